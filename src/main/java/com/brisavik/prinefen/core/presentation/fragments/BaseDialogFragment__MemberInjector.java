/*
 * Sets baseFragmentViewModel on a constructed BaseDialogFragment from the given scope; code
 * reading that field must run after inject.
 */
package com.brisavik.prinefen.core.presentation.fragments;

import com.brisavik.prinefen.core.presentation.viewmodel.BaseFragmentViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final  class BaseDialogFragment__MemberInjector implements MemberInjector<BaseDialogFragment> {

  @Override
  @SuppressWarnings("unchecked")
  public void inject(BaseDialogFragment target, Scope scope) {
    target.baseFragmentViewModel = scope.getInstance(BaseFragmentViewModel.class);
  }
}
