/*
 * Creates an AccountRepositoryImpl wired to the SessionManager found in the requesting scope. With
 * all flags false and the caller's scope as target, each request builds a new repository instead
 * of reusing one.
 */
package com.brisavik.prinefen.userAccount.data.repository;

import com.brisavik.prinefen.models.SessionManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class AccountRepositoryImpl__Factory implements Factory<AccountRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public AccountRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If a child scope binds its own SessionManager, that one is used instead of the parent's.
    SessionManager sessionManager = targetScope.getInstance(SessionManager.class);
    return new AccountRepositoryImpl(
        sessionManager);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
