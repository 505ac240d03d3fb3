/*
 * Injects a PluxeePayInitialisationFragment in two steps that share one scope: the base dialog
 * injector handles the BaseDialogFragment fields, then viewModel is resolved.
 */
package com.brisavik.prinefen.pluxeePay.presentation.fragments;

import com.brisavik.prinefen.core.presentation.fragments.BaseDialogFragment;
import com.brisavik.prinefen.core.presentation.fragments.BaseDialogFragment__MemberInjector;
import com.brisavik.prinefen.pluxeePay.presentation.viewmodel.PluxeePayViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PluxeePayInitialisationFragment__MemberInjector implements MemberInjector<PluxeePayInitialisationFragment> {
  private MemberInjector<BaseDialogFragment> superMemberInjector = new BaseDialogFragment__MemberInjector();

  @Override
  public void inject(PluxeePayInitialisationFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // Resolves the root-scoped singleton view model, the same object that the fix and standalone
    // fragments receive.
    target.viewModel = scope.getInstance(PluxeePayViewModel.class);
  }
}
