/*
 * Injects an AffiliateSearchActivity. After the base activity fields are set, it hands the
 * activity a ViewModelFactory rather than a ready view model.
 */
package com.brisavik.prinefen.aroundMe.presentation.activity;

import com.brisavik.prinefen.activities.BaseBrisavikActivity;
import com.brisavik.prinefen.activities.BaseBrisavikActivity__MemberInjector;
import com.brisavik.prinefen.core.presentation.viewmodel.ViewModelFactory;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class AffiliateSearchActivity__MemberInjector implements MemberInjector<AffiliateSearchActivity> {
  private MemberInjector<BaseBrisavikActivity> superMemberInjector =
      new BaseBrisavikActivity__MemberInjector();

  @Override public void inject(AffiliateSearchActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // The activity gets the factory object itself, so whatever view model it builds comes from
    // that factory and not directly from the scope.
    target.viewModelFactory = scope.getInstance(ViewModelFactory.class);
  }
}
