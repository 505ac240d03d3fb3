/*
 * Resolves a CardDetailFragment's injected view models and preferences from one Toothpick scope,
 * reusing the base fragment's injector for the inherited fields.
 */
package com.brisavik.prinefen.cardDetails.presentation.fragments;

import com.brisavik.prinefen.cardDetails.presentation.viewmodels.CardDetailViewModel;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment__MemberInjector;
import com.brisavik.prinefen.persistence.BrisavikPreferences;
import com.brisavik.prinefen.pluxeePay.presentation.viewmodel.PluxeePayViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Sets BaseBrisavikFragment's fields first, then this fragment's three injected fields.
 */
public final class CardDetailFragment__MemberInjector implements MemberInjector<CardDetailFragment> {
  /**
   * Created once with this injector and reused for every target it injects.
   */
  private MemberInjector<BaseBrisavikFragment> superMemberInjector = new BaseBrisavikFragment__MemberInjector();

  @Override
  public void inject(CardDetailFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // CardDetailViewModel is also injected into the carousel, click-and-choose, company and
    // expiration fragments, so the same scope binding decides whether they all share one instance.
    target.viewModel = scope.getInstance(CardDetailViewModel.class);
    target.pluxeePayViewModel = scope.getInstance(PluxeePayViewModel.class);
    target.preferences = scope.getInstance(BrisavikPreferences.class);
  }
}
