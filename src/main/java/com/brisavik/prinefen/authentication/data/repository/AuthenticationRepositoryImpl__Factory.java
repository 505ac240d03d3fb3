/*
 * Creates a fresh AuthenticationRepositoryImpl in the scope that asks for it. It passes in an
 * AuthStateManager, a SecuredAuthStateManager, an AuthConfigManager and an AuthService, in that
 * constructor order. Every flag is false and the target is the calling scope, so each request
 * yields a new, unshared repository.
 */
package com.brisavik.prinefen.authentication.data.repository;

import com.brisavik.prinefen.authentication.data.datasource.local.AuthConfigManager;
import com.brisavik.prinefen.core.data.datasource.local.AuthService;
import com.brisavik.prinefen.core.data.datasource.local.AuthStateManager;
import com.brisavik.prinefen.core.data.datasource.local.SecuredAuthStateManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AuthenticationRepositoryImpl__Factory implements Factory<AuthenticationRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public AuthenticationRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // When AuthConfigManager comes from its factory above, it lives in the root scope, so
    // repositories made in different scopes all share that one object.
    AuthenticationRepositoryImpl authenticationRepositoryImpl = new AuthenticationRepositoryImpl(targetScope.getInstance(AuthStateManager.class), targetScope.getInstance(SecuredAuthStateManager.class), targetScope.getInstance(AuthConfigManager.class), targetScope.getInstance(AuthService.class));
    return authenticationRepositoryImpl;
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
