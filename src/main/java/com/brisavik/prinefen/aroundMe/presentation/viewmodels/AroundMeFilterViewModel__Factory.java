/*
 * Builds an AroundMeFilterViewModel from three use cases resolved in the caller's scope. One lists
 * the affiliate categories, one reads each category's filter state and one sets that state. These
 * reach the constructor as arguments, with no member injection. The annotation methods all report
 * false, so a new view model is made per request.
 */
package com.brisavik.prinefen.aroundMe.presentation.viewmodels;

import com.brisavik.prinefen.aroundMe.domain.useCases.GetAffiliateCategoryFilterStateUseCase;
import com.brisavik.prinefen.aroundMe.domain.useCases.GetAffiliatesCategoriesUseCase;
import com.brisavik.prinefen.aroundMe.domain.useCases.SetAffiliateCategoryFilterStateUseCase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class AroundMeFilterViewModel__Factory implements Factory<AroundMeFilterViewModel> {
  @Override public AroundMeFilterViewModel createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    // The locals are named getCategoriesUseCase and setCategoryFilterUseCase, although the types
    // are GetAffiliatesCategoriesUseCase and SetAffiliateCategoryFilterStateUseCase.
    final GetAffiliatesCategoriesUseCase getCategoriesUseCase = targetScope.getInstance(GetAffiliatesCategoriesUseCase.class);
    final GetAffiliateCategoryFilterStateUseCase getCategoryFilterStateUseCase = targetScope.getInstance(GetAffiliateCategoryFilterStateUseCase.class);
    final SetAffiliateCategoryFilterStateUseCase setCategoryFilterUseCase = targetScope.getInstance(SetAffiliateCategoryFilterStateUseCase.class);
    // The arguments follow the order of the lookups: categories, then filter state read, then
    // filter state write.
    AroundMeFilterViewModel instance = new AroundMeFilterViewModel(getCategoriesUseCase, getCategoryFilterStateUseCase, setCategoryFilterUseCase);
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
