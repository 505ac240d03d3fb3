/*
 * Supplies GetVirtualCardStatusFlowUseCase to Toothpick, constructing it with a
 * BrisavikPayRepository taken from the scope passed to createInstance.
 */
package com.brisavik.prinefen.core.domain.usecases;

import repositories.BrisavikPayRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetVirtualCardStatusFlowUseCase__Factory implements Factory<GetVirtualCardStatusFlowUseCase> {
  @Override
  public GetVirtualCardStatusFlowUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // BrisavikPayRepository comes from the requesting scope or a parent of it, which must bind this
    // type.
    BrisavikPayRepository brisavikPayRepository = targetScope.getInstance(BrisavikPayRepository.class);
    return new GetVirtualCardStatusFlowUseCase(brisavikPayRepository);
  }

  /**
   * Returns the requesting scope itself, since the class carries no scope annotation that would
   * pin it to a named scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Each flag answers false, so Toothpick neither caches nor releases the result and builds a new
   * one per injection.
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
