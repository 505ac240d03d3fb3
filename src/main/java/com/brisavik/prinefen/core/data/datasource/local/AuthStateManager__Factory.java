/*
 * Creates AuthStateManager for Toothpick from the Android Application object. Unlike the other
 * factories here, it targets the root scope and reports scope and singleton annotations, so one
 * instance lives in the root scope and is shared by every child scope.
 */
package com.brisavik.prinefen.core.data.datasource.local;

import toothpick.Factory;
import toothpick.Scope;

// Generated code from Toothpick. Do not modify!
public final class AuthStateManager__Factory implements Factory<com.brisavik.prinefen.core.data.datasource.local.AuthStateManager> {

  @Override public com.brisavik.prinefen.core.data.datasource.local.AuthStateManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    android.app.Application application = (android.app.Application) targetScope.getInstance(android.app.Application.class);
    return new com.brisavik.prinefen.core.data.datasource.local.AuthStateManager(application);
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Construction is redirected to the root scope whatever scope made the request, so the
    // Application binding must be reachable from the root.
    return scope.getRootScope();
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
