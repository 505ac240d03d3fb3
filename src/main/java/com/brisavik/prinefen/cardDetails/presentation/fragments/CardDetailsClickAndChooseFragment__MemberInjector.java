/*
 * Fills a CardDetailsClickAndChooseFragment from a Toothpick scope, delegating the inherited
 * BaseBrisavikFragment fields before setting its own CardDetailViewModel.
 */
package com.brisavik.prinefen.cardDetails.presentation.fragments;

import com.brisavik.prinefen.cardDetails.presentation.viewmodels.CardDetailViewModel;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CardDetailsClickAndChooseFragment__MemberInjector implements MemberInjector<CardDetailsClickAndChooseFragment> {
  private MemberInjector<BaseBrisavikFragment> superMemberInjector = new BaseBrisavikFragment__MemberInjector();

  @Override
  public void inject(CardDetailsClickAndChooseFragment target, Scope scope) {
    // The base injector is typed to BaseBrisavikFragment and handles the inherited fields, leaving
    // this subclass's field to the next line.
    this.superMemberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(CardDetailViewModel.class);
  }
}
