/*
 * Creates an AroundMePartnersViewModel from two use cases resolved in the caller's scope,
 * GetPartnersUseCase and FetchPartnersUseCase, in that order. It uses constructor injection only.
 * With every annotation query returning false, Toothpick builds a new view model each time.
 */
package com.brisavik.prinefen.aroundMe.presentation.viewmodels;

import com.brisavik.prinefen.aroundMe.domain.useCases.FetchPartnersUseCase;
import com.brisavik.prinefen.aroundMe.domain.useCases.GetPartnersUseCase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class AroundMePartnersViewModel__Factory implements Factory<AroundMePartnersViewModel> {
  @Override public AroundMePartnersViewModel createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    final GetPartnersUseCase getPartnersUseCase = targetScope.getInstance(GetPartnersUseCase.class);
    final FetchPartnersUseCase fetchPartnersUseCase = targetScope.getInstance(FetchPartnersUseCase.class);
    // Both dependencies are resolved before construction, and the order of the two arguments must
    // match the constructor's parameters.
    AroundMePartnersViewModel instance = new AroundMePartnersViewModel(getPartnersUseCase, fetchPartnersUseCase);
    return instance;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
