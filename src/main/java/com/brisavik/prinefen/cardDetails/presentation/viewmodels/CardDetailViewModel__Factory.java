/*
 * Creates the CardDetailViewModel for Toothpick by resolving eighteen dependencies, made up of use
 * cases plus AuthenticationService, and passing them to its constructor. getTargetScope redirects
 * every request to the root scope, and the scope and singleton flags return true, so Toothpick
 * keeps one view model there that both card-detail fragment injectors receive. The dependencies
 * are looked up in the root scope as well, so bindings that exist only in a child scope are not
 * visible to this factory.
 */
package com.brisavik.prinefen.cardDetails.presentation.viewmodels;

import com.brisavik.prinefen.authentication.presentation.service.AuthenticationService;
import com.brisavik.prinefen.cardDetails.domain.useCases.BlockCardTemporarilyUseCase;
import com.brisavik.prinefen.dashboard.domain.usecase.GetCompanyPersonalizationUseCase;
import com.brisavik.prinefen.cardDetails.domain.useCases.SaveCardPaymentInfoUseCase;
import com.brisavik.prinefen.cardDetails.domain.useCases.UnlinkCardUseCase;
import com.brisavik.prinefen.cardDetails.domain.useCases.ValidateClickAndChooseUseCase;
import com.brisavik.prinefen.core.domain.usecases.CheckCardStatusUseCase;
import com.brisavik.prinefen.core.domain.usecases.GetLatestConditionsWithOffersUseCase;
import com.brisavik.prinefen.core.domain.usecases.GetRemoteConfigBooleanUseCase;
import com.brisavik.prinefen.core.domain.usecases.GetRemoteConfigStringUseCase;
import com.brisavik.prinefen.core.domain.usecases.GetVirtualCardStatusUseCase;
import com.brisavik.prinefen.core.domain.usecases.IsPhysicalCardActivableUseCase;
import com.brisavik.prinefen.core.domain.usecases.IsVirtualCardActivableUseCase;
import com.brisavik.prinefen.core.domain.usecases.LogCrashUseCase;
import com.brisavik.prinefen.core.domain.usecases.SetCurrentCardUseCase;
import com.brisavik.prinefen.core.domain.usecases.TagPageUseCase;
import com.brisavik.prinefen.loading.domain.usecases.GetUserWrapperUseCase;
import com.brisavik.prinefen.thisIsTheEnd.domain.usecases.GetPopinTypeToShowUseCase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CardDetailViewModel__Factory implements Factory<CardDetailViewModel> {
  @Override public CardDetailViewModel createInstance(Scope scope) {
    // The scope is reassigned first so that every lookup below runs in the root scope, the same
    // scope where the singleton is kept.
    scope = getTargetScope(scope);
    // All lookups finish before the constructor runs, so if any lookup fails, no partially built
    // view model is left behind.
    UnlinkCardUseCase unlinkCardUseCase = scope.getInstance(com.brisavik.prinefen.cardDetails.domain.useCases.UnlinkCardUseCase.class);
    SetCurrentCardUseCase setCurrentCardUseCase = scope.getInstance(com.brisavik.prinefen.core.domain.usecases.SetCurrentCardUseCase.class);
    AuthenticationService authenticationService = scope.getInstance(com.brisavik.prinefen.authentication.presentation.service.AuthenticationService.class);
    CheckCardStatusUseCase checkCardStatusUseCase = scope.getInstance(com.brisavik.prinefen.core.domain.usecases.CheckCardStatusUseCase.class);
    GetUserWrapperUseCase getUserWrapperUseCase = scope.getInstance(com.brisavik.prinefen.loading.domain.usecases.GetUserWrapperUseCase.class);
    SaveCardPaymentInfoUseCase saveCardPaymentInfo = scope.getInstance(com.brisavik.prinefen.cardDetails.domain.useCases.SaveCardPaymentInfoUseCase.class);
    BlockCardTemporarilyUseCase blockCardTemporarilyUseCase = scope.getInstance(com.brisavik.prinefen.cardDetails.domain.useCases.BlockCardTemporarilyUseCase.class);
    GetVirtualCardStatusUseCase getVirtualCardStatusUseCase = scope.getInstance(com.brisavik.prinefen.core.domain.usecases.GetVirtualCardStatusUseCase.class);
    GetRemoteConfigBooleanUseCase getRemoteConfigBooleanUseCase = scope.getInstance(com.brisavik.prinefen.core.domain.usecases.GetRemoteConfigBooleanUseCase.class);
    GetRemoteConfigStringUseCase getRemoteConfigStringUseCase = scope.getInstance(com.brisavik.prinefen.core.domain.usecases.GetRemoteConfigStringUseCase.class);
    IsVirtualCardActivableUseCase isVirtualCardActivableUseCase = scope.getInstance(com.brisavik.prinefen.core.domain.usecases.IsVirtualCardActivableUseCase.class);
    ValidateClickAndChooseUseCase validateClickAndChooseUseCase = scope.getInstance(com.brisavik.prinefen.cardDetails.domain.useCases.ValidateClickAndChooseUseCase.class);
    IsPhysicalCardActivableUseCase isPhysicalCardActivableUseCase = scope.getInstance(com.brisavik.prinefen.core.domain.usecases.IsPhysicalCardActivableUseCase.class);
    GetLatestConditionsWithOffersUseCase getLatestConditionsWithOffersUseCase = scope.getInstance(com.brisavik.prinefen.core.domain.usecases.GetLatestConditionsWithOffersUseCase.class);
    TagPageUseCase tagPageUseCase = scope.getInstance(com.brisavik.prinefen.core.domain.usecases.TagPageUseCase.class);
    GetCompanyPersonalizationUseCase getCompanyPersonalizationUseCase = scope.getInstance(com.brisavik.prinefen.dashboard.domain.usecase.GetCompanyPersonalizationUseCase.class);
    LogCrashUseCase logCrashUseCase = scope.getInstance(com.brisavik.prinefen.core.domain.usecases.LogCrashUseCase.class);
    GetPopinTypeToShowUseCase getPopinToTypeToShowUseCase = scope.getInstance(com.brisavik.prinefen.thisIsTheEnd.domain.usecases.GetPopinTypeToShowUseCase.class);
    // Every argument has a distinct type, so a reordered constructor signature shows up as a
    // compile error here rather than as a silent swap of dependencies.
    return new CardDetailViewModel(unlinkCardUseCase, setCurrentCardUseCase, authenticationService, checkCardStatusUseCase, getUserWrapperUseCase, saveCardPaymentInfo, blockCardTemporarilyUseCase, getVirtualCardStatusUseCase, getRemoteConfigBooleanUseCase, getRemoteConfigStringUseCase, isVirtualCardActivableUseCase, validateClickAndChooseUseCase, isPhysicalCardActivableUseCase, getLatestConditionsWithOffersUseCase, tagPageUseCase, getCompanyPersonalizationUseCase, logCrashUseCase, getPopinToTypeToShowUseCase);
  }

  /**
   * The caller's scope is ignored. A request made from a fragment's scope is answered from that
   * scope's root, so all fragments under one root share the same view model.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  /**
   * Both releasable flags are false, so the cached singleton is not dropped when the scope is
   * released and lasts as long as the root scope.
   */
  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * Together with hasSingletonAnnotation, this flag makes Toothpick cache the first instance in
   * the target scope and return that instance for later requests.
   */
  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }
}
