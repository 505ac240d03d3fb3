/*
 * Creates ReloadUserInformationsUseCase for Toothpick with a UserRepository resolved from the
 * requesting scope, the same type the logged-in and phone factories here use.
 */
package com.brisavik.prinefen.core.domain.usecases;

import repositories.UserRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ReloadUserInformationsUseCase__Factory implements Factory<ReloadUserInformationsUseCase> {
  @Override
  public ReloadUserInformationsUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    UserRepository userRepository = targetScope.getInstance(repositories.UserRepository.class);
    return new ReloadUserInformationsUseCase(userRepository);
  }

  /**
   * Returns the caller's scope, so the instance and its UserRepository lookup both start there.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags are false, so the type is unscoped and each request gets a new instance.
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
