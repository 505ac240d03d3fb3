/*
 * Injects a CardDetailsCarouselFragment: base fragment fields first through
 * BaseBrisavikFragment__MemberInjector, then its CardDetailViewModel from the same scope.
 */
package com.brisavik.prinefen.cardDetails.presentation.fragments;

import com.brisavik.prinefen.cardDetails.presentation.viewmodels.CardDetailViewModel;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CardDetailsCarouselFragment__MemberInjector implements MemberInjector<CardDetailsCarouselFragment> {
  private MemberInjector<BaseBrisavikFragment> superMemberInjector = new BaseBrisavikFragment__MemberInjector();

  @Override
  public void inject(CardDetailsCarouselFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // This fragment declares only this one field, and it uses the same CardDetailViewModel lookup
    // as the other card-detail fragments.
    target.viewModel = scope.getInstance(CardDetailViewModel.class);
  }
}
