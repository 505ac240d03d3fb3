/*
 * Creates the success-screen view model and hands it the core GetCardsUseCase taken from the
 * requesting scope. The flag methods report no scope, singleton or releasable annotation, so
 * Toothpick neither caches nor releases the result.
 */
package com.brisavik.prinefen.firstCardRegistration.presentation.viewModels;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Supplies a new PelnoVexSuccessViewModel on every request, never a shared one, since no
 * scope or singleton annotation is reported.
 */
public final class PelnoVexSuccessViewModel__Factory implements Factory<com.brisavik.prinefen.firstCardRegistration.presentation.viewModels.PelnoVexSuccessViewModel> {

  @Override
  public com.brisavik.prinefen.firstCardRegistration.presentation.viewModels.PelnoVexSuccessViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // GetCardsUseCase comes from the core domain package, so the scope passed in must be able to
    // supply that shared use case, not only feature-level ones.
    com.brisavik.prinefen.firstCardRegistration.presentation.viewModels.PelnoVexSuccessViewModel pelnoVexSuccessViewModel = new com.brisavik.prinefen.firstCardRegistration.presentation.viewModels.PelnoVexSuccessViewModel(
    targetScope.getInstance(com.brisavik.prinefen.core.domain.usecases.GetCardsUseCase.class)
    );
    return pelnoVexSuccessViewModel;
  }

  /**
   * Passes the scope through unchanged, so createInstance resolves against the caller's own scope.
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
