/*
 * Wraps the PluxeePayRepository from the requesting scope in a new GetIsNfcActiveUseCase.
 * getTargetScope does not move to the root and all five annotation flags are false, so the factory
 * asks for no caching.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases;

import toothpick.Factory;
import toothpick.Scope;

import repository.PluxeePayRepository;

public final class GetIsNfcActiveUseCase__Factory
    implements Factory<com.brisavik.prinefen.pluxeePay.domain.usecases.GetIsNfcActiveUseCase> {
  @Override
  public com.brisavik.prinefen.pluxeePay.domain.usecases.GetIsNfcActiveUseCase createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup is by interface, so the scope's binding chooses the implementation handed to the
    // constructor.
    PluxeePayRepository pluxeePayRepository =
        targetScope.getInstance(PluxeePayRepository.class);
    return new com.brisavik.prinefen.pluxeePay.domain.usecases
        .GetIsNfcActiveUseCase(pluxeePayRepository);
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
