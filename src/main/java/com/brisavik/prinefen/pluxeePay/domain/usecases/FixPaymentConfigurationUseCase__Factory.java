/*
 * Creates a FixPaymentConfigurationUseCase around the PluxeePayRepository bound in the requesting
 * scope. getTargetScope does not climb to the root, and all five annotation flags return false, so
 * no caching is requested by this factory.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases;

import toothpick.Factory;
import toothpick.Scope;

import repository.PluxeePayRepository;

public final class FixPaymentConfigurationUseCase__Factory
    implements Factory<com.brisavik.prinefen.pluxeePay.domain.usecases
        .FixPaymentConfigurationUseCase> {
  @Override
  public com.brisavik.prinefen.pluxeePay.domain.usecases.FixPaymentConfigurationUseCase
      createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Which repository implementation arrives here depends on the binding for the
    // PluxeePayRepository interface in this scope or its parents.
    PluxeePayRepository pluxeePayRepository =
        targetScope.getInstance(PluxeePayRepository.class);
    return new com.brisavik.prinefen.pluxeePay.domain
        .usecases.FixPaymentConfigurationUseCase(pluxeePayRepository);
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
