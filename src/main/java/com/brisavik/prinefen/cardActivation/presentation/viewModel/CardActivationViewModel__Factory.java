/*
 * Constructs CardActivationViewModel from three use cases, ActivateCardUseCase,
 * ReloadCardDataUseCase and GetCardUseCase, each resolved from the root scope. Unlike the other
 * factories here, it retargets to the root scope and reports scope and singleton annotations, so
 * Toothpick keeps one instance there.
 */
package com.brisavik.prinefen.cardActivation.presentation.viewModel;

import com.brisavik.prinefen.aroundMe.domain.useCases.GetCardUseCase;
import com.brisavik.prinefen.cardActivation.domain.usecases.ActivateCardUseCase;
import com.brisavik.prinefen.core.domain.usecases.ReloadCardDataUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class CardActivationViewModel__Factory implements Factory<CardActivationViewModel> {

  @Override
  public CardActivationViewModel createInstance(Scope scope) {
    // Because targetScope is the root, dependencies come from root bindings even when the request
    // starts in a child scope, and bindings installed only in a child scope are not seen here.
    Scope targetScope = getTargetScope(scope);
    ActivateCardUseCase activateCardUseCase = targetScope.getInstance(ActivateCardUseCase.class);
    ReloadCardDataUseCase reloadCardDataUseCase = targetScope.getInstance(ReloadCardDataUseCase.class);
    GetCardUseCase getCardUseCase = targetScope.getInstance(GetCardUseCase.class);
    CardActivationViewModel cardActivationViewModel = new CardActivationViewModel(activateCardUseCase, reloadCardDataUseCase, getCardUseCase);
    return cardActivationViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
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
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
