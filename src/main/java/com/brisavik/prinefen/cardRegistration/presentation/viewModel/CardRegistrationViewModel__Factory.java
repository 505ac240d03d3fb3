/*
 * Builds a CardRegistrationViewModel for Toothpick by looking up its two use cases in the
 * requesting scope and passing them to the constructor. Every annotation query returns false, so
 * the view model is neither scoped nor cached, and each request through this factory constructs a
 * new instance.
 */
package com.brisavik.prinefen.cardRegistration.presentation.viewModel;

import toothpick.Factory;
import toothpick.Scope;

// Generated code from Toothpick. Do not modify!
public final class CardRegistrationViewModel__Factory implements Factory<com.brisavik.prinefen.cardRegistration.presentation.viewModel.CardRegistrationViewModel> {

  @Override public com.brisavik.prinefen.cardRegistration.presentation.viewModel.CardRegistrationViewModel createInstance(Scope scope) {
    // Dependencies are resolved in the same scope the caller passed, since getTargetScope returns
    // it unchanged.
    Scope targetScope = getTargetScope(scope);
    com.brisavik.prinefen.cardRegistration.domain.usecases.RegisterCardUseCase registerCardUseCase = (com.brisavik.prinefen.cardRegistration.domain.usecases.RegisterCardUseCase) targetScope.getInstance(com.brisavik.prinefen.cardRegistration.domain.usecases.RegisterCardUseCase.class);
    com.brisavik.prinefen.core.domain.usecases.ReloadCardDataUseCase reloadCardDataUseCase = (com.brisavik.prinefen.core.domain.usecases.ReloadCardDataUseCase) targetScope.getInstance(com.brisavik.prinefen.core.domain.usecases.ReloadCardDataUseCase.class);
    // Argument order follows the constructor: the registration use case first, then the card data
    // reload use case.
    return new com.brisavik.prinefen.cardRegistration.presentation.viewModel.CardRegistrationViewModel(registerCardUseCase, reloadCardDataUseCase);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
