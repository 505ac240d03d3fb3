/*
 * Constructs a new AuthenticationService for each Toothpick request from an AuthManager and an
 * AnalyticsRepository, both resolved in the requesting scope. No singleton or scope flag is
 * reported, so instances are not shared between injection points.
 */
package com.brisavik.prinefen.authentication.presentation.service;

import app.auth2.AuthManager;
import repositories.AnalyticsRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AuthenticationService__Factory implements Factory<AuthenticationService> {
  @Override
  @SuppressWarnings("unchecked")
  public AuthenticationService createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments follow the constructor's order, AuthManager first and AnalyticsRepository second.
    AuthenticationService authenticationService = new AuthenticationService(targetScope.getInstance(AuthManager.class), targetScope.getInstance(AnalyticsRepository.class))
    ;
    return authenticationService;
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
