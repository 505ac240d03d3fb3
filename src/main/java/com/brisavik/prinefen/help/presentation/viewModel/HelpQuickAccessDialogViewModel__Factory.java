/*
 * Builds the quick-access dialog's view model from three use cases resolved in the requesting
 * scope: GetHasPinForCurrentCardUseCase, GetIsLawAndOrderUseCase and GetRemoteConfigStringUseCase.
 * No caching flag is set, so each request gets a new view model.
 */
package com.brisavik.prinefen.help.presentation.viewModel;

import toothpick.Factory;
import toothpick.Scope;

public final class HelpQuickAccessDialogViewModel__Factory implements Factory<com.brisavik.prinefen.help.presentation.viewModel.HelpQuickAccessDialogViewModel> {

  @Override
  public com.brisavik.prinefen.help.presentation.viewModel.HelpQuickAccessDialogViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The argument order must match the constructor's parameters: the PIN use case first, then the
    // law-and-order use case, then the remote-config string use case.
    return new com.brisavik.prinefen.help.presentation.viewModel.HelpQuickAccessDialogViewModel(
    targetScope.getInstance(com.brisavik.prinefen.core.domain.usecases.GetHasPinForCurrentCardUseCase.class)
    , targetScope.getInstance(com.brisavik.prinefen.help.domain.useCases.GetIsLawAndOrderUseCase.class)
    , targetScope.getInstance(com.brisavik.prinefen.core.domain.usecases.GetRemoteConfigStringUseCase.class)
    );
  }

  /**
   * Returns the incoming scope, so all three use cases come from the caller's scope.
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
