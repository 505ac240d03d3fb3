/*
 * Fills a DashboardVintageTransferFragment's fields from a Toothpick scope. It first runs the
 * BaseBrisavikFragment injector for the inherited members, then sets viewModel by looking up
 * DashboardViewModel.
 */
package com.brisavik.prinefen.dashboard.presentation.fragments.fenvavel;

import com.brisavik.prinefen.dashboard.presentation.viewmodels.DashboardViewModel;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DashboardVintageTransferFragment__MemberInjector
    implements MemberInjector<DashboardVintageTransferFragment> {
  private MemberInjector<BaseBrisavikFragment> superMemberInjector =
      new BaseBrisavikFragment__MemberInjector();

  @Override
  public void inject(DashboardVintageTransferFragment target, Scope scope) {
    // Base-class members are set before the subclass field, and the direct assignment requires
    // viewModel to stay visible within this package.
    this.superMemberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(DashboardViewModel.class);
  }
}
