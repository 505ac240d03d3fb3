/*
 * Builds AuthAuthenticator for Toothpick from an AuthService, an AuthStateManager, a
 * SecuredAuthStateManager and an AuthConfigManager, all resolved from the root scope, and marks
 * the result as a root-scoped singleton. NetworkManager's factory requests it, so creating
 * NetworkManager also creates this authenticator if it does not yet exist.
 */
package com.brisavik.prinefen.core.data.datasource.network.oauth2;

import com.brisavik.prinefen.authentication.data.datasource.local.AuthConfigManager;
import com.brisavik.prinefen.core.data.datasource.local.AuthService;
import com.brisavik.prinefen.core.data.datasource.local.AuthStateManager;
import com.brisavik.prinefen.core.data.datasource.local.SecuredAuthStateManager;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthAuthenticator__Factory implements Factory<AuthAuthenticator> {
  @Override
  public AuthAuthenticator createInstance(Scope scope) {
    // Looked up once so that all four dependencies come from the same root scope; the plain and
    // the secured auth state managers are injected side by side.
    Scope targetScope = getTargetScope(scope);
    AuthService authService = targetScope.getInstance(AuthService.class);
    AuthStateManager authStateManager = targetScope.getInstance(AuthStateManager.class);
    SecuredAuthStateManager securedAuthStateManager = targetScope.getInstance(SecuredAuthStateManager.class);
    AuthConfigManager authConfigManager = targetScope.getInstance(AuthConfigManager.class);
    return new AuthAuthenticator(authService, authStateManager, securedAuthStateManager, authConfigManager);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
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
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
