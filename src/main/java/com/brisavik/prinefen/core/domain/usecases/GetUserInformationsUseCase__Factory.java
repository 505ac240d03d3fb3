/*
 * Builds GetUserInformationsUseCase for Toothpick from a SessionManager in the models package
 * instead of a repository.
 */
package com.brisavik.prinefen.core.domain.usecases;

import com.brisavik.prinefen.models.SessionManager;

import toothpick.Factory;
import toothpick.Scope;

public final class GetUserInformationsUseCase__Factory implements Factory<GetUserInformationsUseCase> {
  @Override
  public GetUserInformationsUseCase createInstance(Scope scope) {
    // The target scope is resolved first so the SessionManager lookup and the new use case share
    // one scope; getTargetScope returns the caller's scope unchanged.
    Scope targetScope = getTargetScope(scope);
    // SessionManager must be bound in the caller's scope chain, since the use case receives
    // whatever binding resolves there.
    SessionManager sessionManager2 = targetScope.getInstance(SessionManager.class);
    return new GetUserInformationsUseCase(sessionManager2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags are false, so a new use case is made per request.
   */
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
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
