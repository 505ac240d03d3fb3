/*
 * Assembles a BaseActivityViewModel for Toothpick from six use cases resolved in the requesting
 * scope and passed to its constructor. No caching flag is set, so every request yields a new view
 * model, while the use cases it receives are whatever the scope's bindings supply; the tagging use
 * case factories shown build new instances each time.
 */
package com.brisavik.prinefen.core.presentation.viewmodel;

import com.brisavik.prinefen.authentication.domain.usecases.GetIsServiceErrorUseCase;
import com.brisavik.prinefen.authentication.domain.usecases.SetIsServiceErrorUseCase;
import com.brisavik.prinefen.core.domain.usecases.LogCrashUseCase;
import com.brisavik.prinefen.core.domain.usecases.TagButtonClickUseCase;
import com.brisavik.prinefen.core.domain.usecases.TagEventUseCase;
import com.brisavik.prinefen.core.domain.usecases.TagPageUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final  class BaseActivityViewModel__Factory implements Factory<BaseActivityViewModel> {

  @Override
  @SuppressWarnings("unchecked")
  public BaseActivityViewModel createInstance(Scope scope) {
    // Computed once and reused for all six lookups; since it is the caller's scope, a view model
    // requested from a child scope sees bindings added there as well as those inherited from
    // parents.
    Scope targetScope = getTargetScope(scope);
    GetIsServiceErrorUseCase getIsServiceErrorUseCase = targetScope.getInstance(GetIsServiceErrorUseCase.class);
    SetIsServiceErrorUseCase setIsServiceErrorUseCase = targetScope.getInstance(SetIsServiceErrorUseCase.class);
    TagPageUseCase tagPageUseCase = targetScope.getInstance(TagPageUseCase.class);
    TagEventUseCase tagEventUseCase = targetScope.getInstance(TagEventUseCase.class);
    TagButtonClickUseCase tagButtonClickUseCase = targetScope.getInstance(TagButtonClickUseCase.class);
    LogCrashUseCase logCrashUseCase = targetScope.getInstance(LogCrashUseCase.class);
    // Arguments are positional and each has a distinct type, so a reordering of the constructor's
    // parameters shows up as a compile error here rather than as a silent mix-up.
    return new BaseActivityViewModel(getIsServiceErrorUseCase, setIsServiceErrorUseCase, tagPageUseCase, tagEventUseCase, tagButtonClickUseCase, logCrashUseCase);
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
