/*
 * Fills the baseViewModel field of an already constructed BaseBottomSheetDialogFragment from the
 * given scope; the field stays unset until inject runs.
 */
package com.brisavik.prinefen.core.presentation.fragments;

import com.brisavik.prinefen.core.presentation.viewmodel.BaseBottomSheetViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final  class BaseBottomSheetDialogFragment__MemberInjector implements MemberInjector<BaseBottomSheetDialogFragment> {

  @Override
  @SuppressWarnings("unchecked")
  public void inject(BaseBottomSheetDialogFragment target, Scope scope) {
    target.baseViewModel = scope.getInstance(BaseBottomSheetViewModel.class);
  }
}
