/*
 * Builds a FixNfcUseCase from the PluxeePayRepository in the requesting scope. Every annotation
 * flag returns false and the target scope is the one passed in, so the factory adds no singleton
 * or scope caching of its own.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases;

import toothpick.Factory;
import toothpick.Scope;

import repository.PluxeePayRepository;

public final class FixNfcUseCase__Factory
    implements Factory<com.brisavik.prinefen.pluxeePay.domain.usecases.FixNfcUseCase> {
  @Override
  public com.brisavik.prinefen.pluxeePay.domain.usecases.FixNfcUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The repository is looked up by its interface, so the implementation comes from the scope's
    // binding.
    PluxeePayRepository pluxeePayRepository =
        targetScope.getInstance(PluxeePayRepository.class);
    return new com.brisavik.prinefen.pluxeePay.domain.usecases.FixNfcUseCase(pluxeePayRepository);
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
