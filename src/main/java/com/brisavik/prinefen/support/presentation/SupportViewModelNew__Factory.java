/*
 * Builds SupportViewModelNew by resolving five support use cases from the scope it is asked in and
 * passing them to the view model's constructor. Every flag method returns false, and
 * getTargetScope hands back the scope it receives. As a result, each request resolves its
 * dependencies in the caller's scope and builds a new view model rather than reusing a cached one.
 */
package com.brisavik.prinefen.support.presentation;

import toothpick.Factory;
import toothpick.Scope;

public final class SupportViewModelNew__Factory implements Factory<com.brisavik.prinefen.support.presentation.SupportViewModelNew> {
  @Override
  public com.brisavik.prinefen.support.presentation.SupportViewModelNew createInstance(Scope scope) {
    // All five lookups below use targetScope, which here is the incoming scope itself, so changing
    // getTargetScope would move where every dependency is looked up.
    Scope targetScope = getTargetScope(scope);
    com.brisavik.prinefen.support.domain.usecases.LoadFormUseCase loadFormUseCase = (com.brisavik.prinefen.support.domain.usecases.LoadFormUseCase) targetScope.getInstance(com.brisavik.prinefen.support.domain.usecases.LoadFormUseCase.class);
    com.brisavik.prinefen.support.domain.usecases.GetPreviousFormIdUseCase getPreviousFormIdUseCase = (com.brisavik.prinefen.support.domain.usecases.GetPreviousFormIdUseCase) targetScope.getInstance(com.brisavik.prinefen.support.domain.usecases.GetPreviousFormIdUseCase.class);
    com.brisavik.prinefen.support.domain.usecases.FetchAffiliatesUseCase fetchAffiliatesUseCase = (com.brisavik.prinefen.support.domain.usecases.FetchAffiliatesUseCase) targetScope.getInstance(com.brisavik.prinefen.support.domain.usecases.FetchAffiliatesUseCase.class);
    com.brisavik.prinefen.support.domain.usecases.FetchAffiliateUseCase fetchAffiliateUseCase = (com.brisavik.prinefen.support.domain.usecases.FetchAffiliateUseCase) targetScope.getInstance(com.brisavik.prinefen.support.domain.usecases.FetchAffiliateUseCase.class);
    com.brisavik.prinefen.support.domain.usecases.ReportHelpRequestUseCase reportHelpRequestUseCase = (com.brisavik.prinefen.support.domain.usecases.ReportHelpRequestUseCase) targetScope.getInstance(com.brisavik.prinefen.support.domain.usecases.ReportHelpRequestUseCase.class);
    // Arguments must follow the SupportViewModelNew constructor's parameter order; each is passed
    // exactly as the scope returned it.
    return new com.brisavik.prinefen.support.presentation.SupportViewModelNew(loadFormUseCase, getPreviousFormIdUseCase, fetchAffiliatesUseCase, fetchAffiliateUseCase, reportHelpRequestUseCase);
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // With no scope annotation, this binding is not tied to any particular scope and is not cached
    // there.
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
