/*
 * Builds a ValidateTopUpConditionsUseCase for Toothpick from the UserRepository bound in the scope
 * it is given, the same dependency that SetLatestConditionsUseCase receives.
 */
package com.brisavik.prinefen.topup.domain.usecase;

import repositories.UserRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for creating ValidateTopUpConditionsUseCase instances.
 */
public final class ValidateTopUpConditionsUseCase__Factory implements Factory<ValidateTopUpConditionsUseCase> {

  @Override
  public ValidateTopUpConditionsUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolved from the target scope, which is the incoming scope itself, so a binding in that
    // scope or in one of its parents is used.
    UserRepository userRepository = targetScope.getInstance(UserRepository.class);
    return new ValidateTopUpConditionsUseCase(userRepository);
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
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
