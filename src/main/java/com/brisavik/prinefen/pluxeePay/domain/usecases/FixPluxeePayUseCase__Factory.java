/*
 * Creates a FixPluxeePayUseCase whose only dependency is the PluxeePayRepository bound in the
 * requesting scope. With every annotation flag false and the scope passed through unchanged, the
 * factory asks Toothpick for no caching.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases;

import toothpick.Factory;
import toothpick.Scope;

import repository.PluxeePayRepository;

public final class FixPluxeePayUseCase__Factory
    implements Factory<com.brisavik.prinefen.pluxeePay.domain.usecases.FixPluxeePayUseCase> {
  @Override
  public com.brisavik.prinefen.pluxeePay.domain.usecases.FixPluxeePayUseCase createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The interface type decides the lookup, so the scope's binding chooses the repository
    // implementation.
    PluxeePayRepository pluxeePayRepository =
        targetScope.getInstance(PluxeePayRepository.class);
    return new com.brisavik.prinefen.pluxeePay.domain.usecases.FixPluxeePayUseCase(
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
