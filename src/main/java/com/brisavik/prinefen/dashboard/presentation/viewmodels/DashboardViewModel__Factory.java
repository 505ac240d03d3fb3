/*
 * Creates DashboardViewModel objects for Toothpick by resolving nine use cases and passing them to
 * the constructor. getTargetScope moves every lookup to the root scope. hasScopeAnnotation and
 * hasSingletonAnnotation both return true, which tells Toothpick the class is a scoped singleton
 * and lets it keep one instance in the root scope instead of calling createInstance again. The
 * fragment injector asks for DashboardViewModel by class, so when no explicit binding overrides
 * it, this factory is what supplies the fragment's view model.
 */
package com.brisavik.prinefen.dashboard.presentation.viewmodels;

import com.brisavik.prinefen.core.domain.usecases.GetCardTransactionsUseCase;
import com.brisavik.prinefen.core.domain.usecases.GetRemoteConfigBooleanUseCase;
import com.brisavik.prinefen.core.domain.usecases.GetVirtualCardStatusUseCase;
import com.brisavik.prinefen.core.domain.usecases.IsPhysicalCardActivableUseCase;
import com.brisavik.prinefen.core.domain.usecases.ReloadCardDataUseCase;
import com.brisavik.prinefen.core.domain.usecases.SetCurrentCardUseCase;
import com.brisavik.prinefen.dashboard.domain.usecase.GetCompanyPersonalizationUseCase;
import com.brisavik.prinefen.dashboard.domain.usecase.SetActiveCardIdUseCase;
import com.brisavik.prinefen.loading.domain.usecases.GetUserWrapperUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class DashboardViewModel__Factory implements Factory<DashboardViewModel> {
  @Override
  public DashboardViewModel createInstance(Scope scope) {
    // Swapping in the root scope means the lookups below ignore any bindings made only in a child
    // scope, such as a screen's own scope, even when that child scope made the request.
    scope = getTargetScope(scope);
    // The lookups run one after another; if any type cannot be resolved, getInstance throws and no
    // view model is built.
    GetUserWrapperUseCase getUserWrapperUseCase =
        scope.getInstance(GetUserWrapperUseCase.class);
    IsPhysicalCardActivableUseCase isPhysicalCardActivable =
        scope.getInstance(IsPhysicalCardActivableUseCase.class);
    GetCardTransactionsUseCase getCardTransactionsUseCase =
        scope.getInstance(GetCardTransactionsUseCase.class);
    ReloadCardDataUseCase reloadCardDataUseCase =
        scope.getInstance(ReloadCardDataUseCase.class);
    SetCurrentCardUseCase setCurrentCardUseCase =
        scope.getInstance(SetCurrentCardUseCase.class);
    SetActiveCardIdUseCase setActiveCardIdUseCase =
        scope.getInstance(SetActiveCardIdUseCase.class);
    GetVirtualCardStatusUseCase getVirtualCardStatusUseCase =
        scope.getInstance(GetVirtualCardStatusUseCase.class);
    GetRemoteConfigBooleanUseCase getRemoteConfigBooleanUseCase =
        scope.getInstance(GetRemoteConfigBooleanUseCase.class);
    GetCompanyPersonalizationUseCase getCompanyPersonalizationUseCase =
        scope.getInstance(GetCompanyPersonalizationUseCase.class);
    // The arguments are positional and must match the order of the DashboardViewModel
    // constructor's parameters.
    DashboardViewModel dashboardViewModel =
        new DashboardViewModel(
            getUserWrapperUseCase,
            isPhysicalCardActivable,
            getCardTransactionsUseCase,
            reloadCardDataUseCase,
            setCurrentCardUseCase,
            setActiveCardIdUseCase,
            getVirtualCardStatusUseCase,
            getRemoteConfigBooleanUseCase,
            getCompanyPersonalizationUseCase);
    return dashboardViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * Together with hasScopeAnnotation, this marks the view model as a singleton of the root scope,
   * so every screen that requests it can share the same instance.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
