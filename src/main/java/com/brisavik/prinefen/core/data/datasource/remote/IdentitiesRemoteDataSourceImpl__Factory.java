/*
 * Creates IdentitiesRemoteDataSourceImpl around a NetworkManager. Unlike the other factories here,
 * it targets the requesting scope and reports no scope or singleton annotation, so Toothpick
 * builds a fresh instance on each request.
 */
package com.brisavik.prinefen.core.data.datasource.remote;

import com.brisavik.prinefen.core.data.datasource.network.NetworkManager;

import toothpick.Factory;
import toothpick.Scope;

public final class IdentitiesRemoteDataSourceImpl__Factory implements Factory<IdentitiesRemoteDataSourceImpl> {
  @Override
  public IdentitiesRemoteDataSourceImpl createInstance(Scope scope) {
    NetworkManager networkManager = getTargetScope(scope).getInstance(NetworkManager.class);
    return new IdentitiesRemoteDataSourceImpl(networkManager);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns the caller's own scope; NetworkManager is still shared because its own factory binds
    // it to the root.
    return scope;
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
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
