/*
 * Creates a GetIsUserScreenCredentialsGranted whose only dependency is the PluxeePayRepository in
 * the requesting scope. The scope passes through as the target and every annotation flag is false,
 * so the factory itself requests no singleton or scoped caching.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases;

import toothpick.Factory;
import toothpick.Scope;

import repository.PluxeePayRepository;

public final class GetIsUserScreenCredentialsGranted__Factory
    implements Factory<com.brisavik.prinefen.pluxeePay.domain.usecases
        .GetIsUserScreenCredentialsGranted> {
  @Override
  public com.brisavik.prinefen.pluxeePay.domain.usecases.GetIsUserScreenCredentialsGranted
      createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookup is by the PluxeePayRepository interface in the scope the request arrived on, since
    // getTargetScope returns its argument.
    PluxeePayRepository pluxeePayRepository =
        targetScope.getInstance(PluxeePayRepository.class);
    return new com.brisavik.prinefen.pluxeePay.domain
        .usecases.GetIsUserScreenCredentialsGranted(pluxeePayRepository);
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
