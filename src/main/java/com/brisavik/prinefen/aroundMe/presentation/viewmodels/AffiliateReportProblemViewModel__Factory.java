/*
 * Builds an AffiliateReportProblemViewModel through its constructor. createInstance asks the
 * target scope for five use cases, covering the current card, the stored and fetched affiliate
 * details, user information and sending help requests, and passes them into the constructor. No
 * member injector is used, so the constructor is the only route for dependencies. Because every
 * annotation query is false, each call creates a new view model.
 */
package com.brisavik.prinefen.aroundMe.presentation.viewmodels;

import com.brisavik.prinefen.aroundMe.domain.useCases.FetchAffiliateDetailsUseCase;
import com.brisavik.prinefen.aroundMe.domain.useCases.GetAffiliateDetailUseCase;
import com.brisavik.prinefen.core.domain.usecases.GetCurrentCardUseCase;
import com.brisavik.prinefen.core.domain.usecases.GetUserInformationsUseCase;
import com.brisavik.prinefen.support.domain.usecases.SendAffiliateHelpRequestUseCase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class AffiliateReportProblemViewModel__Factory implements Factory<AffiliateReportProblemViewModel> {
  @Override public AffiliateReportProblemViewModel createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    // The five lookups all finish before construction, so if any of them throws, no view model is
    // created.
    final GetCurrentCardUseCase getCurrentCardUseCase = targetScope.getInstance(GetCurrentCardUseCase.class);
    final GetAffiliateDetailUseCase getAffiliateDetailUseCase = targetScope.getInstance(GetAffiliateDetailUseCase.class);
    final GetUserInformationsUseCase getUserInformationsUseCase = targetScope.getInstance(GetUserInformationsUseCase.class);
    final FetchAffiliateDetailsUseCase fetchAffiliateDetailsUseCase = targetScope.getInstance(FetchAffiliateDetailsUseCase.class);
    final SendAffiliateHelpRequestUseCase sendAffiliateHelpRequestUseCase = targetScope.getInstance(SendAffiliateHelpRequestUseCase.class);
    // The arguments are positional and must follow the constructor's parameter order. Adding a use
    // case means adding a lookup here and a constructor argument in the matching place.
    AffiliateReportProblemViewModel instance = new AffiliateReportProblemViewModel(getCurrentCardUseCase, getAffiliateDetailUseCase, getUserInformationsUseCase, fetchAffiliateDetailsUseCase, sendAffiliateHelpRequestUseCase);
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

  /**
   * Returns the caller's scope, so the use cases come from the scope in which the view model was
   * requested.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
