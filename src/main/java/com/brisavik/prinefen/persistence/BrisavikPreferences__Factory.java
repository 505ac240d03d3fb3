/*
 * Supplies Toothpick with a BrisavikPreferences built from the Application instance, and looks
 * that dependency up in the root scope instead of the scope the request came in on.
 */
package com.brisavik.prinefen.persistence;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds BrisavikPreferences once per root scope, because both scope and singleton flags return
 * true.
 */
public final class BrisavikPreferences__Factory implements Factory<com.brisavik.prinefen.persistence.BrisavikPreferences> {
  @Override public com.brisavik.prinefen.persistence.BrisavikPreferences createInstance(Scope scope) {
    // The Application is resolved from the same root scope that owns the cached instance, so a
    // child scope's bindings are never used for it.
    Scope targetScope = getTargetScope(scope);
    Application application = targetScope.getInstance(Application.class);
    return new com.brisavik.prinefen.persistence.BrisavikPreferences(application);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
