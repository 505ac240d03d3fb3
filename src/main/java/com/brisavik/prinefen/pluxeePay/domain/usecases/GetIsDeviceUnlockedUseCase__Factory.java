/*
 * Creates a GetIsDeviceUnlockedUseCase around the PluxeePayRepository bound in the requesting
 * scope. The scope passes through unchanged and every annotation flag returns false, so this
 * factory requests no caching or scope binding.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases;

import toothpick.Factory;
import toothpick.Scope;

import repository.PluxeePayRepository;

public final class GetIsDeviceUnlockedUseCase__Factory
    implements Factory<com.brisavik.prinefen.pluxeePay.domain.usecases.GetIsDeviceUnlockedUseCase> {
  @Override
  public com.brisavik.prinefen.pluxeePay.domain.usecases.GetIsDeviceUnlockedUseCase createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Which repository implementation the use case gets depends on the binding for the
    // PluxeePayRepository interface visible from this scope.
    PluxeePayRepository pluxeePayRepository =
        targetScope.getInstance(PluxeePayRepository.class);
    return new com.brisavik.prinefen.pluxeePay.domain.usecases
        .GetIsDeviceUnlockedUseCase(pluxeePayRepository);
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
