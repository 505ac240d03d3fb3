package app.di;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for PluxeeDatabaseProvider, which AppModule binds as the PluxeeDatabase
 * provider; the Context comes from the requesting scope.
 */
public final class PluxeeDatabaseProvider__Factory implements Factory<PluxeeDatabaseProvider> {
  @Override public PluxeeDatabaseProvider createInstance(Scope scope) {
    // The target is the requesting scope itself, so the Context comes from whichever scope asks.
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    return new PluxeeDatabaseProvider(context);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * With every flag false, the factory makes a new provider on each request, unless the binding
   * itself makes it a singleton.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
