/*
 * Injects a CardRegistrationActivity. The BaseBrisavikActivity fields are filled through the base
 * injector first, then the activity's registration view model is set from the same scope.
 */
package com.brisavik.prinefen.cardRegistration.presentation.activity;

import com.brisavik.prinefen.activities.BaseBrisavikActivity;
import com.brisavik.prinefen.activities.BaseBrisavikActivity__MemberInjector;
import com.brisavik.prinefen.cardRegistration.presentation.viewModel.CardRegistrationViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CardRegistrationActivity__MemberInjector implements MemberInjector<CardRegistrationActivity> {
  private MemberInjector<BaseBrisavikActivity> superMemberInjector =
      new BaseBrisavikActivity__MemberInjector();

  @Override public void inject(CardRegistrationActivity target, Scope scope) {
    // Inherited fields are filled before the subclass field, so both steps see the same scope in
    // the same order.
    this.superMemberInjector.inject(target, scope);
    // Resolved in the scope passed to inject, and CardRegistrationViewModel's own binding decides
    // whether the instance is shared.
    target.cardRegistrationViewModel = (CardRegistrationViewModel) scope.getInstance(CardRegistrationViewModel.class);
  }
}
