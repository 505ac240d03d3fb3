/*
 * Supplies Toothpick with a new AuthService built from the Android Application object, resolved in
 * whichever scope asks for it; no scope or singleton flag is set, so nothing is cached.
 */
package com.brisavik.prinefen.core.data.datasource.local;

import toothpick.Factory;
import toothpick.Scope;

// Generated code from Toothpick. Do not modify!
public final class AuthService__Factory implements Factory<com.brisavik.prinefen.core.data.datasource.local.AuthService> {

  @Override public com.brisavik.prinefen.core.data.datasource.local.AuthService createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Application has to be bound in this scope or one of its parents for this lookup to succeed.
    android.app.Application application = (android.app.Application) targetScope.getInstance(android.app.Application.class);
    return new com.brisavik.prinefen.core.data.datasource.local.AuthService(application);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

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
