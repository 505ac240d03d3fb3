/*
 * Builds ActivateVirtualCardUseCase objects for Toothpick; createInstance resolves a
 * CardRepository from the requesting scope and hands it to the constructor.
 */
package com.brisavik.prinefen.core.domain.usecases;

import repositories.CardRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ActivateVirtualCardUseCase__Factory implements Factory<ActivateVirtualCardUseCase> {
  @Override
  public ActivateVirtualCardUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CardRepository cardRepository = targetScope.getInstance(repositories.CardRepository.class);
    return new ActivateVirtualCardUseCase(cardRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five annotation flags answer false, so the type is unscoped and Toothpick calls
   * createInstance afresh for every request instead of reusing one.
   */
  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
}
