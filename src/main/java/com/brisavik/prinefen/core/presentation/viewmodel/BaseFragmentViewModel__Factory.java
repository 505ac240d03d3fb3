/*
 * Creates a BaseFragmentViewModel from four use cases for page, button-click and event tagging and
 * crash logging, each resolved from the requesting scope. Unlike the activity view model factory
 * it takes no service-error use cases. Nothing is cached, so BaseDialogFragment__MemberInjector
 * and any other injection point receive a new instance per injection.
 */
package com.brisavik.prinefen.core.presentation.viewmodel;

import com.brisavik.prinefen.core.domain.usecases.LogCrashUseCase;
import com.brisavik.prinefen.core.domain.usecases.TagButtonClickUseCase;
import com.brisavik.prinefen.core.domain.usecases.TagEventUseCase;
import com.brisavik.prinefen.core.domain.usecases.TagPageUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final  class BaseFragmentViewModel__Factory implements Factory<BaseFragmentViewModel> {

  @Override
  @SuppressWarnings("unchecked")
  public BaseFragmentViewModel createInstance(Scope scope) {
    // One target scope shared by all four lookups keeps them consistent; since it is the caller's
    // scope, bindings in a fragment scope take effect.
    Scope targetScope = getTargetScope(scope);
    TagPageUseCase tagPageUseCase = targetScope.getInstance(TagPageUseCase.class);
    TagButtonClickUseCase tagButtonClickUseCase = targetScope.getInstance(TagButtonClickUseCase.class);
    LogCrashUseCase logCrashUseCase = targetScope.getInstance(LogCrashUseCase.class);
    TagEventUseCase tagEventUseCase = targetScope.getInstance(TagEventUseCase.class);
    // Lookup order matches the constructor's parameter order, and the four types differ, so a
    // swapped argument fails to compile.
    return new BaseFragmentViewModel(tagPageUseCase, tagButtonClickUseCase, logCrashUseCase, tagEventUseCase);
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
