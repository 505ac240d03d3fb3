/*
 * Constructs the add-card view model by pulling its single AttachCardUseCase dependency from the
 * scope it is handed. The flag methods tell Toothpick that the result is neither scoped, singleton
 * nor releasable.
 */
package com.brisavik.prinefen.firstCardRegistration.presentation.viewModels;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new PelnoVexAddCardViewModel each time it is asked; with no scope or singleton
 * annotation, Toothpick keeps no instance.
 */
public final class PelnoVexAddCardViewModel__Factory implements Factory<com.brisavik.prinefen.firstCardRegistration.presentation.viewModels.PelnoVexAddCardViewModel> {

  @Override
  public com.brisavik.prinefen.firstCardRegistration.presentation.viewModels.PelnoVexAddCardViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The use case is resolved in the same scope that was passed to createInstance, because
    // getTargetScope returns that scope unchanged.
    com.brisavik.prinefen.firstCardRegistration.presentation.viewModels.PelnoVexAddCardViewModel pelnoVexAddCardViewModel = new com.brisavik.prinefen.firstCardRegistration.presentation.viewModels.PelnoVexAddCardViewModel(
    targetScope.getInstance(com.brisavik.prinefen.firstCardRegistration.domain.usecases.AttachCardUseCase.class)
    );
    return pelnoVexAddCardViewModel;
  }

  /**
   * Returning the caller's scope means dependencies come from wherever the lookup started, not
   * from some annotated parent scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

}
