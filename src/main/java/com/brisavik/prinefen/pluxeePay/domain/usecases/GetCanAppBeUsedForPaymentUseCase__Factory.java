/*
 * Builds a GetCanAppBeUsedForPaymentUseCase from the PluxeePayRepository in the requesting scope.
 * getTargetScope returns that scope unchanged and all five annotation flags return false, so
 * nothing here asks for the use case to be cached or tied to a scope.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases;

import toothpick.Factory;
import toothpick.Scope;

import repository.PluxeePayRepository;

public final class GetCanAppBeUsedForPaymentUseCase__Factory
    implements Factory<com.brisavik.prinefen.pluxeePay.domain.usecases
        .GetCanAppBeUsedForPaymentUseCase> {
  @Override
  public com.brisavik.prinefen.pluxeePay.domain.usecases.GetCanAppBeUsedForPaymentUseCase
      createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The repository is resolved by interface from this scope or its parents, never forced to the
    // root.
    PluxeePayRepository pluxeePayRepository =
        targetScope.getInstance(PluxeePayRepository.class);
    return new com.brisavik.prinefen.pluxeePay.domain
        .usecases.GetCanAppBeUsedForPaymentUseCase(pluxeePayRepository);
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
