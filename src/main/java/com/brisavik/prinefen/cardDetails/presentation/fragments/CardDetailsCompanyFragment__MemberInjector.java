/*
 * Sets a CardDetailsCompanyFragment's injected fields, the base fragment's first through its own
 * injector and then the CardDetailViewModel.
 */
package com.brisavik.prinefen.cardDetails.presentation.fragments;

import com.brisavik.prinefen.cardDetails.presentation.viewmodels.CardDetailViewModel;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CardDetailsCompanyFragment__MemberInjector implements MemberInjector<CardDetailsCompanyFragment> {
  private MemberInjector<BaseBrisavikFragment> superMemberInjector = new BaseBrisavikFragment__MemberInjector();

  @Override
  public void inject(CardDetailsCompanyFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // Resolved from the same scope that was passed to the base injector, so both levels read one
    // scope chain.
    target.viewModel = scope.getInstance(CardDetailViewModel.class);
  }
}
