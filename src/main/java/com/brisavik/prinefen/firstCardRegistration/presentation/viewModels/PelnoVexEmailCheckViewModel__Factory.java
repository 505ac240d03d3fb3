/*
 * Builds the email-check view model from two use cases, both looked up in the scope passed to
 * createInstance: SendEmailVerificationUseCase and CheckCardsContentUseCase. The false flags keep
 * Toothpick from caching or scoping the result.
 */
package com.brisavik.prinefen.firstCardRegistration.presentation.viewModels;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Creates a fresh PelnoVexEmailCheckViewModel per request; nothing is cached because every
 * annotation flag below is false.
 */
public final class PelnoVexEmailCheckViewModel__Factory implements Factory<com.brisavik.prinefen.firstCardRegistration.presentation.viewModels.PelnoVexEmailCheckViewModel> {

  @Override
  public com.brisavik.prinefen.firstCardRegistration.presentation.viewModels.PelnoVexEmailCheckViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments are resolved left to right, so SendEmailVerificationUseCase is fetched before
    // CheckCardsContentUseCase. Their order must match the view model constructor's parameters.
    com.brisavik.prinefen.firstCardRegistration.presentation.viewModels.PelnoVexEmailCheckViewModel pelnoVexEmailCheckViewModel = new com.brisavik.prinefen.firstCardRegistration.presentation.viewModels.PelnoVexEmailCheckViewModel(
    targetScope.getInstance(com.brisavik.prinefen.firstCardRegistration.domain.usecases.SendEmailVerificationUseCase.class)
    , targetScope.getInstance(com.brisavik.prinefen.firstCardRegistration.domain.usecases.CheckCardsContentUseCase.class)
    );
    return pelnoVexEmailCheckViewModel;
  }

  /**
   * Identity mapping, so no parent scope is consulted.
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
