/*
 * Assembles a UserRepositoryImpl for Toothpick from five services resolved in the requesting
 * scope: NetworkManager2, SessionManager, AuthStateManager, BrisavikPreferences and
 * AnalyticsTracker. Every annotation flag is false and the caller's scope is the target, so each
 * request constructs a fresh repository rather than reusing one.
 */
package com.brisavik.prinefen.core.data.repository;

import com.brisavik.prinefen.core.data.datasource.local.AuthStateManager;
import com.brisavik.prinefen.persistence.BrisavikPreferences;

import managers.AnalyticsTracker;
import managers.NetworkManager2;
import com.brisavik.prinefen.models.SessionManager;

import toothpick.Factory;
import toothpick.Scope;

public final class UserRepositoryImpl__Factory implements Factory<UserRepositoryImpl> {
  @Override
  public UserRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NetworkManager2 nm2 = targetScope.getInstance(NetworkManager2.class);
    SessionManager sessionManager = targetScope.getInstance(SessionManager.class);
    AuthStateManager asm = targetScope.getInstance(AuthStateManager.class);
    BrisavikPreferences prefs = targetScope.getInstance(BrisavikPreferences.class);
    AnalyticsTracker at = targetScope.getInstance(AnalyticsTracker.class);
    // The five values are passed positionally, so their order must match the constructor's
    // parameters. A failed lookup on any earlier line leaves nothing built.
    UserRepositoryImpl userRepositoryImpl = new UserRepositoryImpl(nm2, sessionManager, asm, prefs, at);
    return userRepositoryImpl;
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

  /**
   * Returning the argument rather than the root scope means these dependencies can come from
   * bindings in a child scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
