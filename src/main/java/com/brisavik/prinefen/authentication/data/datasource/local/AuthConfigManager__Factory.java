/*
 * Builds an AuthConfigManager for Toothpick from an Application and a RemoteConfigManager. Both
 * are looked up in the root of whichever scope asks. The flag methods report a singleton, scoped
 * binding, so Toothpick makes the instance once in the root scope and gives that same object to
 * every later request.
 */
package com.brisavik.prinefen.authentication.data.datasource.local;

import android.app.Application;

import com.brisavik.prinefen.core.data.datasource.managers.RemoteConfigManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AuthConfigManager__Factory implements Factory<AuthConfigManager> {
  @Override
  @SuppressWarnings("unchecked")
  public AuthConfigManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AuthConfigManager authConfigManager = new AuthConfigManager(targetScope.getInstance(Application.class), targetScope.getInstance(RemoteConfigManager.class))
    ;
    return authConfigManager;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolving in the root rather than in the caller's scope keeps one shared instance, so both
    // dependencies must be bound in the root scope.
    return scope.getRootScope();
  }
}
