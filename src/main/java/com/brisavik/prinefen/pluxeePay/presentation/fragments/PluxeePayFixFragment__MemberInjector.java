/*
 * Sets the injectable fields of a PluxeePayFixFragment from a Toothpick scope: first the inherited
 * BaseDialogFragment fields, through that class's injector, then viewModel.
 */
package com.brisavik.prinefen.pluxeePay.presentation.fragments;

import com.brisavik.prinefen.core.presentation.fragments.BaseDialogFragment;
import com.brisavik.prinefen.core.presentation.fragments.BaseDialogFragment__MemberInjector;
import com.brisavik.prinefen.pluxeePay.presentation.viewmodel.PluxeePayViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PluxeePayFixFragment__MemberInjector implements MemberInjector<PluxeePayFixFragment> {
  private MemberInjector<BaseDialogFragment> superMemberInjector = new BaseDialogFragment__MemberInjector();

  @Override
  public void inject(PluxeePayFixFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // The view model's factory targets the root scope as a singleton, so this field holds the
    // instance shared with the other two fragments here.
    target.viewModel = scope.getInstance(PluxeePayViewModel.class);
  }
}
