/*
 * Fills the injected fields of a CardDetailsPaymentFragment from a Toothpick scope. The fields
 * declared on BaseBrisavikFragment are filled first, through that class's own injector, and then
 * the fragment's two view models.
 */
package com.brisavik.prinefen.cardDetails.presentation.fragments;

import com.brisavik.prinefen.cardDetails.presentation.viewmodels.CardDetailViewModel;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment__MemberInjector;
import com.brisavik.prinefen.pluxeePay.presentation.viewmodel.PluxeePayViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CardDetailsPaymentFragment__MemberInjector implements MemberInjector<CardDetailsPaymentFragment> {
  private MemberInjector<BaseBrisavikFragment> superMemberInjector =
      new BaseBrisavikFragment__MemberInjector();

  @Override public void inject(CardDetailsPaymentFragment target, Scope scope) {
    // Parent-class fields are filled before the subclass's fields, which matches the order in
    // which Java builds the object.
    this.superMemberInjector.inject(target, scope);
    // CardDetailViewModel's factory targets the root scope and reports a singleton annotation, so
    // this fragment gets the same instance that CardDetailsSupportFragment receives.
    target.viewModel = (CardDetailViewModel) scope.getInstance(CardDetailViewModel.class);
    // This lookup uses the same scope, and PluxeePayViewModel's own binding decides how long the
    // instance lives.
    target.pluxeePayViewModel = (PluxeePayViewModel) scope.getInstance(PluxeePayViewModel.class);
  }
}
