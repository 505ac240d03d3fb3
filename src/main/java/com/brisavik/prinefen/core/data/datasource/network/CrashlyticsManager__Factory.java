/*
 * Builds CrashlyticsManager with its no-argument constructor for Toothpick and binds it to the
 * root scope as a singleton, so all scopes share the instance created on the first request.
 */
package com.brisavik.prinefen.core.data.datasource.network;

import toothpick.Factory;
import toothpick.Scope;

public final class CrashlyticsManager__Factory implements Factory<CrashlyticsManager> {
  @Override
  public CrashlyticsManager createInstance(Scope scope) {
    // No binding is needed from any scope because the constructor takes no arguments.
    return new CrashlyticsManager();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
