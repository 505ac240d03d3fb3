/*
 * Builds a SetLatestConditionsUseCase for Toothpick from a UserRepository taken from the given
 * scope; unlike the top-up use cases that take a TopUpRepository, it depends on the user
 * repository.
 */
package com.brisavik.prinefen.topup.domain.usecase;

import repositories.UserRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for creating SetLatestConditionsUseCase instances.
 */
public final class SetLatestConditionsUseCase__Factory implements Factory<SetLatestConditionsUseCase> {

  @Override
  public SetLatestConditionsUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    UserRepository userRepository = targetScope.getInstance(UserRepository.class);
    return new SetLatestConditionsUseCase(userRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
    // There is no scope annotation and no singleton flag, so Toothpick builds a fresh instance on
    // every injection.
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
