/*
 * Creates an AroundMeBaseViewModel, the largest view model here, by resolving eleven use cases
 * from the target scope and passing them to its constructor. Together they cover the saved map
 * target and zoom level, the current card and universe, affiliates and their categories, the user
 * location, and category filter reset and refresh. There is no field injection. Every annotation
 * method returns false, so the view model is not cached, and each createInstance call builds a new
 * one.
 */
package com.brisavik.prinefen.aroundMe.presentation.viewmodels;

import com.brisavik.prinefen.aroundMe.domain.useCases.GetAffiliatesCategoriesUseCase;
import com.brisavik.prinefen.aroundMe.domain.useCases.GetAffiliatesUseCase;
import com.brisavik.prinefen.aroundMe.domain.useCases.GetCurrentUniverseUseCase;
import com.brisavik.prinefen.aroundMe.domain.useCases.GetLatestMapTargetUseCase;
import com.brisavik.prinefen.aroundMe.domain.useCases.GetLatestMapZoomLevelUseCase;
import com.brisavik.prinefen.aroundMe.domain.useCases.RefreshCategoriesUseCase;
import com.brisavik.prinefen.aroundMe.domain.useCases.ResetCategoryFiltersUseCase;
import com.brisavik.prinefen.aroundMe.domain.useCases.SaveLatestMapTargetUseCase;
import com.brisavik.prinefen.aroundMe.domain.useCases.SaveLatestMapZoomLevelUseCase;
import com.brisavik.prinefen.aroundMe.domain.useCases.SetUserLocationUseCase;
import com.brisavik.prinefen.core.domain.usecases.GetCurrentCardUseCase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class AroundMeBaseViewModel__Factory implements Factory<AroundMeBaseViewModel> {
  @Override public AroundMeBaseViewModel createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    final GetLatestMapTargetUseCase getLatestMapTargetUseCase = targetScope.getInstance(GetLatestMapTargetUseCase.class);
    // The local names do not always match the types: getLatestMapZoomUseCase holds a
    // GetLatestMapZoomLevelUseCase, and invalidateCategoriesUseCase holds a
    // RefreshCategoriesUseCase. The class passed to getInstance is what decides which binding is
    // used.
    final GetLatestMapZoomLevelUseCase getLatestMapZoomUseCase = targetScope.getInstance(GetLatestMapZoomLevelUseCase.class);
    final GetCurrentCardUseCase getCurrentCardUseCase = targetScope.getInstance(GetCurrentCardUseCase.class);
    final GetAffiliatesUseCase getAffiliatesUseCase = targetScope.getInstance(GetAffiliatesUseCase.class);
    final SetUserLocationUseCase setUserLocationUseCase = targetScope.getInstance(SetUserLocationUseCase.class);
    // RefreshCategoriesUseCase and GetAffiliatesCategoriesUseCase are both resolved from the same
    // targetScope. Whether they share any underlying state depends on how that scope binds them.
    final RefreshCategoriesUseCase invalidateCategoriesUseCase = targetScope.getInstance(RefreshCategoriesUseCase.class);
    final GetCurrentUniverseUseCase getCurrentUniverseUseCase = targetScope.getInstance(GetCurrentUniverseUseCase.class);
    final SaveLatestMapTargetUseCase saveLatestMapTargetUseCase = targetScope.getInstance(SaveLatestMapTargetUseCase.class);
    final ResetCategoryFiltersUseCase resetCategoryFiltersUseCase = targetScope.getInstance(ResetCategoryFiltersUseCase.class);
    final SaveLatestMapZoomLevelUseCase saveLatestMapZoomLevelUseCase = targetScope.getInstance(SaveLatestMapZoomLevelUseCase.class);
    final GetAffiliatesCategoriesUseCase getAffiliatesCategoriesUseCase = targetScope.getInstance(GetAffiliatesCategoriesUseCase.class);
    // The eleven arguments are passed by position in the order of the lookups above, which must
    // match the constructor. A reordering in the view model's constructor must be mirrored here.
    AroundMeBaseViewModel instance = new AroundMeBaseViewModel(getLatestMapTargetUseCase, getLatestMapZoomUseCase, getCurrentCardUseCase, getAffiliatesUseCase, setUserLocationUseCase, invalidateCategoriesUseCase, getCurrentUniverseUseCase, saveLatestMapTargetUseCase, resetCategoryFiltersUseCase, saveLatestMapZoomLevelUseCase, getAffiliatesCategoriesUseCase);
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
   * Keeps the given scope, so all eleven lookups go to the scope the caller used.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
