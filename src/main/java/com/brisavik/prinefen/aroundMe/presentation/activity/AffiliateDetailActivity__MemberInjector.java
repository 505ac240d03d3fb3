/*
 * Fills the injectable fields of an AffiliateDetailActivity from a Toothpick scope. The
 * BaseBrisavikActivity injector runs first for the inherited fields, and then viewModel is set.
 */
package com.brisavik.prinefen.aroundMe.presentation.activity;

import com.brisavik.prinefen.activities.BaseBrisavikActivity;
import com.brisavik.prinefen.activities.BaseBrisavikActivity__MemberInjector;
import com.brisavik.prinefen.aroundMe.presentation.viewmodels.AroundMeDetailsViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class AffiliateDetailActivity__MemberInjector implements MemberInjector<AffiliateDetailActivity> {
  private MemberInjector<BaseBrisavikActivity> superMemberInjector =
      new BaseBrisavikActivity__MemberInjector();

  @Override public void inject(AffiliateDetailActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // The field is assigned directly from this class, so viewModel must stay visible within this
    // package. If getInstance throws, the inherited fields are already set.
    target.viewModel = scope.getInstance(AroundMeDetailsViewModel.class);
  }
}
