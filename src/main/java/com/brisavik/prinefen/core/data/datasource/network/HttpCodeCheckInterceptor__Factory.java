/*
 * Creates the HttpCodeCheckInterceptor singleton for Toothpick and injects the RemoteConfigManager
 * from the root scope. RemoteConfigManager's own factory also targets the root as a singleton, so
 * the interceptor holds the same instance that NetworkManager receives.
 */
package com.brisavik.prinefen.core.data.datasource.network;

import com.brisavik.prinefen.core.data.datasource.managers.RemoteConfigManager;

import toothpick.Factory;
import toothpick.Scope;

public final class HttpCodeCheckInterceptor__Factory implements Factory<HttpCodeCheckInterceptor> {
  @Override
  public HttpCodeCheckInterceptor createInstance(Scope scope) {
    // The lookup goes through getTargetScope, so it always runs against the root, even when a
    // child scope requested the interceptor.
    RemoteConfigManager remoteConfigManager = getTargetScope(scope).getInstance(RemoteConfigManager.class);
    return new HttpCodeCheckInterceptor(remoteConfigManager);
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
