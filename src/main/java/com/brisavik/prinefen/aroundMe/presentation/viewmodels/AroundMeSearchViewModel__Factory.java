/*
 * Builds an AroundMeSearchViewModel by resolving six use cases from the target scope and passing
 * them to its constructor. They handle affiliate search, reading the category filter state,
 * checking whether any category filter exists, listing categories, setting the user location and
 * getting the current universe. All dependencies arrive through the constructor. Each annotation
 * method returns false, so nothing is cached and each call makes a new view model.
 */
package com.brisavik.prinefen.aroundMe.presentation.viewmodels;

import com.brisavik.prinefen.aroundMe.domain.useCases.GetAffiliateCategoryFilterStateUseCase;
import com.brisavik.prinefen.aroundMe.domain.useCases.GetAffiliatesCategoriesUseCase;
import com.brisavik.prinefen.aroundMe.domain.useCases.GetCurrentUniverseUseCase;
import com.brisavik.prinefen.aroundMe.domain.useCases.GetHasAffiliateCategoryFilterUseCase;
import com.brisavik.prinefen.aroundMe.domain.useCases.SearchAffiliatesUseCase;
import com.brisavik.prinefen.aroundMe.domain.useCases.SetUserLocationUseCase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class AroundMeSearchViewModel__Factory implements Factory<AroundMeSearchViewModel> {
  @Override public AroundMeSearchViewModel createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    final SearchAffiliatesUseCase searchAffiliatesUseCase = targetScope.getInstance(SearchAffiliatesUseCase.class);
    // GetAffiliateCategoryFilterStateUseCase and GetAffiliatesCategoriesUseCase are also requested
    // by AroundMeFilterViewModel__Factory. SetUserLocationUseCase and GetCurrentUniverseUseCase
    // are also requested by AroundMeBaseViewModel__Factory. Whether the view models share one
    // instance of each depends on the scope's bindings.
    final GetAffiliateCategoryFilterStateUseCase getAffiliateCategoryFilterStateUseCase = targetScope.getInstance(GetAffiliateCategoryFilterStateUseCase.class);
    final GetHasAffiliateCategoryFilterUseCase getHasAffiliateCategoryFilterUseCase = targetScope.getInstance(GetHasAffiliateCategoryFilterUseCase.class);
    final GetAffiliatesCategoriesUseCase getAffiliatesCategoriesUseCase = targetScope.getInstance(GetAffiliatesCategoriesUseCase.class);
    final SetUserLocationUseCase setUserLocationUseCase = targetScope.getInstance(SetUserLocationUseCase.class);
    final GetCurrentUniverseUseCase getCurrentUniverseUseCase = targetScope.getInstance(GetCurrentUniverseUseCase.class);
    // The six arguments are positional, in the order of the lookups above. When the constructor
    // changes, both the lookups and this argument list must be updated together.
    AroundMeSearchViewModel instance = new AroundMeSearchViewModel(searchAffiliatesUseCase, getAffiliateCategoryFilterStateUseCase, getHasAffiliateCategoryFilterUseCase, getAffiliatesCategoriesUseCase, setUserLocationUseCase, getCurrentUniverseUseCase);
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
