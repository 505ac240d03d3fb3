/*
 * Fills a MaintenanceDialogFragment's fields: BaseDialogFragment__MemberInjector handles the
 * inherited ones, then viewModel is taken from the same scope.
 */
package com.brisavik.prinefen.maintenance.presentation.fragment;

import com.brisavik.prinefen.core.presentation.fragments.BaseDialogFragment;
import com.brisavik.prinefen.core.presentation.fragments.BaseDialogFragment__MemberInjector;
import com.brisavik.prinefen.maintenance.presentation.viewModel.MaintenanceDialogViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MaintenanceDialogFragment__MemberInjector implements MemberInjector<MaintenanceDialogFragment> {
  private MemberInjector<BaseDialogFragment> superMemberInjector =
      new BaseDialogFragment__MemberInjector();

  @Override public void inject(MaintenanceDialogFragment target, Scope scope) {
    // The base class injector runs first, so the base dialog fields are set before the view model
    // is looked up.
    superMemberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(MaintenanceDialogViewModel.class);
  }
}
