package com.brisavik.prinefen.support.domain.usecases;

import support.Accumulator;

import toothpick.Factory;
import toothpick.Scope;

/**
 * All flags are false, so a new GetIsRegistrationNumberCheckLockedUseCase is built on every
 * request.
 */
public final class GetIsRegistrationNumberCheckLockedUseCase__Factory implements Factory<GetIsRegistrationNumberCheckLockedUseCase> {

  @Override
  public GetIsRegistrationNumberCheckLockedUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The dependency is looked up by the Accumulator type, so the scope must bind Accumulator
    // itself.
    Accumulator supportRepository = targetScope.getInstance(Accumulator.class);
    GetIsRegistrationNumberCheckLockedUseCase getIsRegistrationNumberCheckLockedUseCase = new GetIsRegistrationNumberCheckLockedUseCase(supportRepository);
    return getIsRegistrationNumberCheckLockedUseCase;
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
