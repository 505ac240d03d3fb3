/*
 * Supplies Toothpick with an AppRepositoryImpl wired to a NetworkManager2, a SessionManager and a
 * SodexoDatastore, all looked up in the requesting scope. No scope or singleton flag is set and
 * getTargetScope returns its argument, so nothing is cached and each call constructs a separate
 * repository.
 */
package com.brisavik.prinefen.core.data.repository;

import datasource.SodexoDatastore;

import managers.NetworkManager2;
import com.brisavik.prinefen.models.SessionManager;

import toothpick.Factory;
import toothpick.Scope;

public final class AppRepositoryImpl__Factory implements Factory<AppRepositoryImpl> {
  @Override
  public AppRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NetworkManager2 nm2 = targetScope.getInstance(NetworkManager2.class);
    SessionManager sm2 = targetScope.getInstance(SessionManager.class);
    SodexoDatastore ds = targetScope.getInstance(SodexoDatastore.class);
    // The arguments follow the constructor's positional order: network manager, then session
    // manager, then datastore.
    AppRepositoryImpl appRepositoryImpl = new AppRepositoryImpl(nm2, sm2, ds);
    return appRepositoryImpl;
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
