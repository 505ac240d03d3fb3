/*
 * Fills the injectable fields of a SuccessActivationCardFragment from a Toothpick scope, first
 * delegating the fields declared on BaseDialogFragment and then assigning the fragment's own view
 * model.
 */
package com.brisavik.prinefen.cardRegistration.presentation.fragments;

import com.brisavik.prinefen.cardActivation.presentation.viewModel.CardActivationViewModel;
import com.brisavik.prinefen.core.presentation.fragments.BaseDialogFragment;
import com.brisavik.prinefen.core.presentation.fragments.BaseDialogFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

// Generated code from Toothpick. Do not modify!
public final class SuccessActivationCardFragment__MemberInjector implements MemberInjector<SuccessActivationCardFragment> {
  /**
   * Handles the inherited BaseDialogFragment fields, so this class only assigns what the fragment
   * itself declares.
   */
  private MemberInjector<BaseDialogFragment> superMemberInjector = new BaseDialogFragment__MemberInjector();

  @Override public void inject(SuccessActivationCardFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(CardActivationViewModel.class);
  }

}
