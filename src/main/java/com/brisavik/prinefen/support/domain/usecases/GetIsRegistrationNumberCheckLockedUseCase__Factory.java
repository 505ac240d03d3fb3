/*
 * Creates GetIsRegistrationNumberCheckLockedUseCase instances for Toothpick: createInstance takes
 * the SupportRepository from the requesting scope and passes it to the constructor. None of the
 * annotation flags is set, so the factory adds no caching and returns a new object on each call.
 */
package com.brisavik.prinefen.support.domain.usecases;

import support.SupportRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetIsRegistrationNumberCheckLockedUseCase__Factory implements Factory<GetIsRegistrationNumberCheckLockedUseCase> {

  @Override
  public GetIsRegistrationNumberCheckLockedUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The dependency is looked up by the SupportRepository type, so the scope must bind SupportRepository
    // itself.
    SupportRepository supportRepository = targetScope.getInstance(SupportRepository.class);
    GetIsRegistrationNumberCheckLockedUseCase getIsRegistrationNumberCheckLockedUseCase = new GetIsRegistrationNumberCheckLockedUseCase(supportRepository);
    return getIsRegistrationNumberCheckLockedUseCase;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
     // This is an identity mapping; the dependency lookup in createInstance relies on it returning
     // the same scope.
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
