/*
 * Builds a TopUpViewModel for Toothpick by pulling its seven use cases from the root scope and
 * passing them to the constructor in the same order. getTargetScope sends every lookup to the root
 * scope, and the scope and singleton flags both report true, so Toothpick keeps one view model in
 * the root scope rather than building one per request. The two releasable flags are false, so that
 * cached instance is not marked for release.
 */
package com.brisavik.prinefen.topup.presentation.viewmodels;

import com.brisavik.prinefen.core.domain.usecases.GetLatestConditionsWithOffersUseCase;
import com.brisavik.prinefen.topup.domain.usecase.ActivateTopUpUseCase;
import com.brisavik.prinefen.topup.domain.usecase.EnrollCardUseCase;
import com.brisavik.prinefen.topup.domain.usecase.GetTopUpStatusUseCase;
import com.brisavik.prinefen.topup.domain.usecase.SetLatestConditionsUseCase;
import com.brisavik.prinefen.topup.domain.usecase.UpdateTokenStatusUseCase;
import com.brisavik.prinefen.topup.domain.usecase.ValidateTopUpConditionsUseCase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class TopUpViewModel__Factory implements Factory<TopUpViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public TopUpViewModel createInstance(Scope scope) {
    // All lookups below go through the root scope, not the caller's scope, so bindings that exist
    // only in a child scope are not seen here.
    Scope targetScope = getTargetScope(scope);
    GetTopUpStatusUseCase getTopUpStatusUseCase = targetScope.getInstance(com.brisavik.prinefen.topup.domain.usecase.GetTopUpStatusUseCase.class);
    ActivateTopUpUseCase activateTopUpUseCase = targetScope.getInstance(com.brisavik.prinefen.topup.domain.usecase.ActivateTopUpUseCase.class);
    GetLatestConditionsWithOffersUseCase getLatestConditionsWithOffersUseCase = targetScope.getInstance(com.brisavik.prinefen.core.domain.usecases.GetLatestConditionsWithOffersUseCase.class);
    ValidateTopUpConditionsUseCase validateTopUpConditionsUseCase = targetScope.getInstance(com.brisavik.prinefen.topup.domain.usecase.ValidateTopUpConditionsUseCase.class);
    SetLatestConditionsUseCase setLatestConditionsUseCase = targetScope.getInstance(com.brisavik.prinefen.topup.domain.usecase.SetLatestConditionsUseCase.class);
    EnrollCardUseCase enrollCardUseCase = targetScope.getInstance(com.brisavik.prinefen.topup.domain.usecase.EnrollCardUseCase.class);
    UpdateTokenStatusUseCase updateTokenStatusUseCase = targetScope.getInstance(com.brisavik.prinefen.topup.domain.usecase.UpdateTokenStatusUseCase.class);
    // Arguments follow the constructor's parameter order; each is resolved first, so any lookup
    // failure happens before the view model is built.
    return new TopUpViewModel(
        getTopUpStatusUseCase, 
        activateTopUpUseCase, 
        getLatestConditionsWithOffersUseCase, 
        validateTopUpConditionsUseCase, 
        setLatestConditionsUseCase, 
        enrollCardUseCase, 
        updateTokenStatusUseCase);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The same root scope serves every screen scope that asks, which is what lets a single cached
    // instance be shared.
    return scope.getRootScope();
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Together with the scope flag, this makes Toothpick reuse the first built instance on later
    // requests.
    return true;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
