/*
 * Lets a Toothpick scope build OffersRepositoryImpl: createInstance resolves the one constructor
 * argument, and the flag methods tell the scope how to treat the result.
 */
package com.brisavik.prinefen.cardDetails.data.repository;

import com.brisavik.prinefen.models.SessionManager;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for OffersRepositoryImpl. It is unscoped, so each request creates a new
 * repository around the SessionManager resolved from the caller's scope.
 */
public final class OffersRepositoryImpl__Factory implements Factory<OffersRepositoryImpl> {

  @Override
  public OffersRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The SessionManager is whatever the requesting scope resolves, so if SessionManager itself is
    // cached in a scope, repositories built from that scope share it even though each repository
    // is new.
    SessionManager sessionManager2 = targetScope.getInstance(SessionManager.class);
    OffersRepositoryImpl offersRepositoryImpl = new OffersRepositoryImpl(sessionManager2);
    return offersRepositoryImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
