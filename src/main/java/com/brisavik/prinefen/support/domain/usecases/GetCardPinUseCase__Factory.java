/*
 * Builds a GetCardPinUseCase for Toothpick by resolving its single SupportRepository dependency
 * from the scope it is called with and constructing the use case around it.
 */
package com.brisavik.prinefen.support.domain.usecases;

import support.SupportRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetCardPinUseCase__Factory implements Factory<GetCardPinUseCase> {

  @Override
  public GetCardPinUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The dependency is looked up by the SupportRepository type, so the scope must bind SupportRepository
    // itself.
    SupportRepository supportRepository = targetScope.getInstance(SupportRepository.class);
    // Each call creates a new use case object, which matches the all-false singleton and scope
    // flags below.
    GetCardPinUseCase getCardPinUseCase = new GetCardPinUseCase(supportRepository);
    return getCardPinUseCase;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
     // There is no separate target scope: lookups run against the same scope that was passed to
     // createInstance.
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
