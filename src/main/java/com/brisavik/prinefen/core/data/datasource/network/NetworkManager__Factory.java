/*
 * Assembles NetworkManager for Toothpick from four collaborators looked up in the root scope and
 * marks it as a root singleton. The authenticator, the interceptor and the config manager come
 * from their own root-singleton factories, so NetworkManager shares those instances with any other
 * class that injects them.
 */
package com.brisavik.prinefen.core.data.datasource.network;

import com.brisavik.prinefen.core.data.datasource.managers.RemoteConfigManager;
import com.brisavik.prinefen.core.data.datasource.network.oauth2.AuthAuthenticator;

import app.di.HttpClientFactory;

import toothpick.Factory;
import toothpick.Scope;

public final class NetworkManager__Factory implements Factory<NetworkManager> {
  @Override
  public NetworkManager createInstance(Scope scope) {
    // Computed once and reused for all four lookups, so each dependency must be bound in the root
    // scope or be reachable from it.
    Scope targetScope = getTargetScope(scope);
    AuthAuthenticator authAuthenticator = targetScope.getInstance(AuthAuthenticator.class);
    HttpCodeCheckInterceptor httpCodeCheckInterceptor = targetScope.getInstance(HttpCodeCheckInterceptor.class);
    RemoteConfigManager remoteConfigManager = targetScope.getInstance(RemoteConfigManager.class);
    HttpClientFactory httpClientFactory = targetScope.getInstance(HttpClientFactory.class);
    return new NetworkManager(authAuthenticator, httpCodeCheckInterceptor, remoteConfigManager, httpClientFactory);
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
