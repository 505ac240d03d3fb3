package com.brisavik.prinefen.pluxeePay.domain.usecases;

import toothpick.Factory;
import toothpick.Scope;

import repositories.UserRepository;

/**
 * Unlike the other use cases here, this one needs a UserRepository, not the PluxeePayRepository.
 * It is rebuilt on every request.
 */
public final class ValidateConditionsUseCase__Factory
    implements Factory<com.brisavik.prinefen.pluxeePay.domain.usecases.ValidateConditionsUseCase> {
  @Override
  public com.brisavik.prinefen.pluxeePay.domain.usecases.ValidateConditionsUseCase createInstance(
      Scope scope) {
    // The UserRepository is resolved in the requesting scope.
    Scope targetScope = getTargetScope(scope);
    UserRepository userRepository =
        targetScope.getInstance(UserRepository.class);
    return new com.brisavik.prinefen.pluxeePay.domain.usecases.ValidateConditionsUseCase(
        userRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * Every flag is false, so no instance is kept between injections.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
