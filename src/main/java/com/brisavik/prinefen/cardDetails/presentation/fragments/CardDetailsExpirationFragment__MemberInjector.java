/*
 * Fills a CardDetailsExpirationFragment from a Toothpick scope, inherited base fields first and
 * then its CardDetailViewModel and BrisavikPreferences.
 */
package com.brisavik.prinefen.cardDetails.presentation.fragments;

import com.brisavik.prinefen.cardDetails.presentation.viewmodels.CardDetailViewModel;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment__MemberInjector;
import com.brisavik.prinefen.persistence.BrisavikPreferences;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CardDetailsExpirationFragment__MemberInjector implements MemberInjector<CardDetailsExpirationFragment> {
  private MemberInjector<BaseBrisavikFragment> superMemberInjector = new BaseBrisavikFragment__MemberInjector();

  @Override
  public void inject(CardDetailsExpirationFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(CardDetailViewModel.class);
    // This preferences lookup matches the one in CardDetailFragment's injector, so both fragments
    // get BrisavikPreferences from the same binding when they are injected from the same scope.
    target.preferences = scope.getInstance(BrisavikPreferences.class);
  }
}
