/*
 * Populates a PluxeePayStandaloneFragment from a Toothpick scope, running BaseDialogFragment's
 * injector for the inherited fields before assigning viewModel.
 */
package com.brisavik.prinefen.pluxeePay.presentation.fragments;

import com.brisavik.prinefen.core.presentation.fragments.BaseDialogFragment;
import com.brisavik.prinefen.core.presentation.fragments.BaseDialogFragment__MemberInjector;
import com.brisavik.prinefen.pluxeePay.presentation.viewmodel.PluxeePayViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PluxeePayStandaloneFragment__MemberInjector implements MemberInjector<PluxeePayStandaloneFragment> {
  private MemberInjector<BaseDialogFragment> superMemberInjector = new BaseDialogFragment__MemberInjector();

  @Override
  public void inject(PluxeePayStandaloneFragment target, Scope scope) {
    // Parent fields are injected first, so if that step throws, viewModel is left unset and the
    // fragment is only partly injected.
    superMemberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(PluxeePayViewModel.class);
  }
}
