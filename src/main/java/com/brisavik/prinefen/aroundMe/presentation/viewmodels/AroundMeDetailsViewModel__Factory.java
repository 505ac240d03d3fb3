/*
 * Creates an AroundMeDetailsViewModel by resolving its single dependency, a
 * FetchAffiliateDetailsUseCase, from the caller's scope and passing it to the constructor. Nothing
 * is cached, so each request produces a fresh view model.
 */
package com.brisavik.prinefen.aroundMe.presentation.viewmodels;

import com.brisavik.prinefen.aroundMe.domain.useCases.FetchAffiliateDetailsUseCase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class AroundMeDetailsViewModel__Factory implements Factory<AroundMeDetailsViewModel> {
  @Override public AroundMeDetailsViewModel createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    // The same use case type is also requested by AffiliateReportProblemViewModel__Factory, and
    // the scope's binding decides whether both receive one shared object.
    final FetchAffiliateDetailsUseCase fetchAffiliateDetailsUseCase = targetScope.getInstance(FetchAffiliateDetailsUseCase.class);
    AroundMeDetailsViewModel instance = new AroundMeDetailsViewModel(fetchAffiliateDetailsUseCase);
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
