/*
 * Builds a BaseBottomSheetViewModel around a TagPageUseCase taken from the requesting scope. The
 * view model is unscoped, so each bottom sheet that asks for one, for example through
 * BaseBottomSheetDialogFragment__MemberInjector, gets a separate instance.
 */
package com.brisavik.prinefen.core.presentation.viewmodel;

import com.brisavik.prinefen.core.domain.usecases.TagPageUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final  class BaseBottomSheetViewModel__Factory implements Factory<BaseBottomSheetViewModel> {

  @Override
  @SuppressWarnings("unchecked")
  public BaseBottomSheetViewModel createInstance(Scope scope) {
    // TagPageUseCase is itself unscoped, so this lookup also builds a new use case each time.
    TagPageUseCase tagPageUseCase = getTargetScope(scope).getInstance(TagPageUseCase.class);
    return new BaseBottomSheetViewModel(tagPageUseCase);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
