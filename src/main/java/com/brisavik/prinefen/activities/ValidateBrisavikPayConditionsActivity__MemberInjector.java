/*
 * Chains field injection for ValidateBrisavikPayConditionsActivity onto
 * BaseBrisavikActivity__MemberInjector, resolving every dependency from the one scope passed in.
 */
package com.brisavik.prinefen.activities;

import com.brisavik.prinefen.pluxeePay.presentation.viewmodel.PluxeePayViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injects the fields inherited from BaseBrisavikActivity, then sets this activity's own viewModel.
 */
public final class ValidateBrisavikPayConditionsActivity__MemberInjector implements MemberInjector<ValidateBrisavikPayConditionsActivity> {
  private MemberInjector<BaseBrisavikActivity> superMemberInjector = new BaseBrisavikActivity__MemberInjector();

  @Override public void inject(ValidateBrisavikPayConditionsActivity target, Scope scope) {
    // Runs first and with the same scope, so the inherited fields are set before this class's own
    // field.
    superMemberInjector.inject(target, scope);
    // PluxeePayViewModel is requested from the scope a second time here, after the base injector
    // already requested it for pluxeePayViewmodel.
    target.viewModel = scope.getInstance(PluxeePayViewModel.class);
  }
}
