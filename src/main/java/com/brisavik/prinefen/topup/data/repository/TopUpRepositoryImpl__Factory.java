/*
 * Builds a TopUpRepositoryImpl for Toothpick by resolving a NetworkManager2 from the given scope
 * and handing it to the constructor. getTargetScope returns that scope unchanged, so the lookup
 * happens where injection was requested. Every annotation flag is false, so Toothpick keeps no
 * single instance and builds a new repository for each injection.
 */
package com.brisavik.prinefen.topup.data.repository;

import managers.NetworkManager2;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for creating TopUpRepositoryImpl instances.
 */
public final class TopUpRepositoryImpl__Factory implements Factory<TopUpRepositoryImpl> {

  @Override
  public TopUpRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NetworkManager2 networkManager2 = targetScope.getInstance(NetworkManager2.class);
    return new TopUpRepositoryImpl(networkManager2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
