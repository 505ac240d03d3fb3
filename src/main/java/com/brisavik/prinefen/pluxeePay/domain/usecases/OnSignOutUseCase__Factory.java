package com.brisavik.prinefen.pluxeePay.domain.usecases;

import toothpick.Factory;
import toothpick.Scope;

import repository.PluxeePayRepository;

/**
 * Builds a fresh OnSignOutUseCase per request around the PluxeePayRepository of the requesting
 * scope.
 */
public final class OnSignOutUseCase__Factory
    implements Factory<com.brisavik.prinefen.pluxeePay.domain.usecases.OnSignOutUseCase> {
  @Override
  public com.brisavik.prinefen.pluxeePay.domain.usecases.OnSignOutUseCase createInstance(
      Scope scope) {
    // getTargetScope hands back its argument, so the lookup happens in the caller's scope.
    Scope targetScope = getTargetScope(scope);
    PluxeePayRepository pluxeePayRepository =
        targetScope.getInstance(PluxeePayRepository.class);
    return new com.brisavik.prinefen.pluxeePay.domain.usecases.OnSignOutUseCase(
        pluxeePayRepository);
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
   * All flags are false, so there is no singleton and no scope binding.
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
