package com.brisavik.prinefen.core.data.repository;

import app.identity.IdentityRepository;

import managers.SessionManager2;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Creates a fresh IdentityRepositoryImpl per request; no scope or singleton flag is set.
 */
public final class IdentityRepositoryImpl__Factory implements Factory<IdentityRepositoryImpl> {
  @Override
  public IdentityRepositoryImpl createInstance(Scope scope) {
    // Dependencies resolve from the scope passed in, as getTargetScope returns it unchanged.
    Scope targetScope = getTargetScope(scope);
    SessionManager2 sm2 = targetScope.getInstance(SessionManager2.class);
    IdentityRepository iar = targetScope.getInstance(IdentityRepository.class);
    // Takes the session manager first, then the IdentityRepository from app.identity.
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
