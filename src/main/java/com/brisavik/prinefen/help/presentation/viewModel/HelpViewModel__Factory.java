/*
 * Creates HelpViewModel with a single GetHasPinForCurrentCardUseCase taken from the given scope.
 * This is the same use case type the quick-access dialog view model receives. Every request yields
 * a new view model, because no scope or singleton flag is set.
 */
package com.brisavik.prinefen.help.presentation.viewModel;

import toothpick.Factory;
import toothpick.Scope;

public final class HelpViewModel__Factory implements Factory<com.brisavik.prinefen.help.presentation.viewModel.HelpViewModel> {

  @Override
  public com.brisavik.prinefen.help.presentation.viewModel.HelpViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The scope resolves the use case before the constructor runs, and the new view model is
    // returned directly.
    return new com.brisavik.prinefen.help.presentation.viewModel.HelpViewModel(
    targetScope.getInstance(com.brisavik.prinefen.core.domain.usecases.GetHasPinForCurrentCardUseCase.class)
    );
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
