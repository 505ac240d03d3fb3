/*
 * Creates a CanStartPaymentUseCase around the PluxeePayRepository bound in the requesting scope.
 * getTargetScope hands back that same scope and all five annotation flags return false, so the
 * factory asks for no caching or scope binding.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases;

import toothpick.Factory;
import toothpick.Scope;

import repository.PluxeePayRepository;

public final class CanStartPaymentUseCase__Factory
    implements Factory<com.brisavik.prinefen.pluxeePay.domain.usecases.CanStartPaymentUseCase> {
  @Override
  public com.brisavik.prinefen.pluxeePay.domain.usecases.CanStartPaymentUseCase createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookup is by the PluxeePayRepository interface, so which implementation the use case
    // receives depends on the scope's bindings.
    PluxeePayRepository pluxeePayRepository =
        targetScope.getInstance(PluxeePayRepository.class);
    return new com.brisavik.prinefen.pluxeePay.domain.usecases.CanStartPaymentUseCase(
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
