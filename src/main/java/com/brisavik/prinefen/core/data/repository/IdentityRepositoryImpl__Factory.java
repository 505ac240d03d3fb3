/*
 * Supplies an IdentityRepositoryImpl that combines a SessionManager with an IdentityRepository,
 * both resolved in the requesting scope. All annotation flags are false and the scope is not
 * redirected, so each request produces a distinct instance.
 */
package com.brisavik.prinefen.core.data.repository;

import identity.IdentityRepository;

import com.brisavik.prinefen.models.SessionManager;

import toothpick.Factory;
import toothpick.Scope;

public final class IdentityRepositoryImpl__Factory implements Factory<IdentityRepositoryImpl> {
  @Override
  public IdentityRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SessionManager sm2 = targetScope.getInstance(SessionManager.class);
    // The IdentityRepository resolved here is the one imported from the identity package, a
    // different type from the class this factory builds.
    IdentityRepository iar = targetScope.getInstance(IdentityRepository.class);
    IdentityRepositoryImpl identityRepositoryImpl = new IdentityRepositoryImpl(sm2, iar);
    return identityRepositoryImpl;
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
