/*
 * Produces a BusinessRepositoryImpl for Toothpick by resolving a NetworkManager2, a SessionManager
 * and a RemoteConfigManager from the requesting scope, in that order, and handing them to the
 * constructor. No scope, singleton or releasable flag is set and the target scope is the caller's,
 * so each request gets its own instance.
 */
package com.brisavik.prinefen.core.data.repository;

import com.brisavik.prinefen.core.data.datasource.managers.RemoteConfigManager;

import managers.NetworkManager2;
import com.brisavik.prinefen.models.SessionManager;

import toothpick.Factory;
import toothpick.Scope;

public final class BusinessRepositoryImpl__Factory implements Factory<BusinessRepositoryImpl> {
  @Override
  public BusinessRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NetworkManager2 nm2 = targetScope.getInstance(NetworkManager2.class);
    SessionManager sm2 = targetScope.getInstance(SessionManager.class);
    RemoteConfigManager rcm = targetScope.getInstance(RemoteConfigManager.class);
    // If any of the three lookups fails, the exception propagates and no repository is created.
    BusinessRepositoryImpl businessRepositoryImpl = new BusinessRepositoryImpl(nm2, sm2, rcm);
    return businessRepositoryImpl;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
