/*
 * Injects a ValidateTopUpConditionsActivity. Base activity fields are filled first through
 * BaseBrisavikActivity__MemberInjector, then viewModel is resolved as TopUpViewModel from the same
 * scope.
 */
package com.brisavik.prinefen.topup.presentation.activities;

import com.brisavik.prinefen.activities.BaseBrisavikActivity;
import com.brisavik.prinefen.activities.BaseBrisavikActivity__MemberInjector;
import com.brisavik.prinefen.topup.presentation.viewmodels.TopUpViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ValidateTopUpConditionsActivity__MemberInjector implements MemberInjector<ValidateTopUpConditionsActivity> {
  /**
   * The base injector is typed to BaseBrisavikActivity, so it fills the inherited fields of this
   * subclass target.
   */
  private MemberInjector<BaseBrisavikActivity> superMemberInjector = new BaseBrisavikActivity__MemberInjector();

  @Override 
  public void inject(ValidateTopUpConditionsActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(TopUpViewModel.class);
  }
}
