/*
 * Builds a GetPluxeePayPaymentStatusUseCase from the PluxeePayRepository in the requesting scope.
 * With the incoming scope as target and all five annotation flags false, the factory asks
 * Toothpick for neither singleton nor scoped caching of the use case.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases;

import toothpick.Factory;
import toothpick.Scope;

import repository.PluxeePayRepository;

public final class GetPluxeePayPaymentStatusUseCase__Factory
    implements Factory<com.brisavik.prinefen.pluxeePay.domain.usecases
        .GetPluxeePayPaymentStatusUseCase> {
  @Override
  public com.brisavik.prinefen.pluxeePay.domain.usecases.GetPluxeePayPaymentStatusUseCase
      createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolving by interface type leaves the choice of repository implementation to the bindings
    // visible from this scope.
    PluxeePayRepository pluxeePayRepository =
        targetScope.getInstance(PluxeePayRepository.class);
    return new com.brisavik.prinefen.pluxeePay.domain
        .usecases.GetPluxeePayPaymentStatusUseCase(pluxeePayRepository);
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
