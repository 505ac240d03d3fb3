/*
 * Creates a CardRepositoryImpl from a SessionManager, a NetworkManager2, a UserRepository and a
 * SodexoDatastore, all resolved through Toothpick. Unlike the per-request factories, it reports
 * scope and singleton annotations and targets the root scope, so one repository is meant to serve
 * the whole scope tree.
 */
package com.brisavik.prinefen.core.data.repository;

import datasource.SodexoDatastore;
import repositories.UserRepository;

import managers.NetworkManager2;
import com.brisavik.prinefen.models.SessionManager;

import toothpick.Factory;
import toothpick.Scope;

public final class CardRepositoryImpl__Factory implements Factory<CardRepositoryImpl> {
  @Override
  public CardRepositoryImpl createInstance(Scope scope) {
    // Lookups go to the root scope rather than the caller's, so bindings that exist only in a
    // child scope are not seen here.
    Scope targetScope = getTargetScope(scope);
    SessionManager sm2 = targetScope.getInstance(SessionManager.class);
    NetworkManager2 nm2 = targetScope.getInstance(NetworkManager2.class);
    UserRepository ur = targetScope.getInstance(UserRepository.class);
    SodexoDatastore ds = targetScope.getInstance(SodexoDatastore.class);
    CardRepositoryImpl cardRepositoryImpl = new CardRepositoryImpl(sm2, nm2, ur, ds);
    return cardRepositoryImpl;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}
