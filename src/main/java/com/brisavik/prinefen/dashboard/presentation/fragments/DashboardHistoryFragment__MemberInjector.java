/*
 * Injects a history fragment by running the base fragment injector for inherited fields, then
 * assigning the dashboard view model from the same scope.
 */
package com.brisavik.prinefen.dashboard.presentation.fragments;

import com.brisavik.prinefen.dashboard.presentation.viewmodels.DashboardViewModel;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DashboardHistoryFragment__MemberInjector implements MemberInjector<DashboardHistoryFragment> {
  private MemberInjector<BaseBrisavikFragment> superMemberInjector = new BaseBrisavikFragment__MemberInjector();

  @Override
  public void inject(DashboardHistoryFragment target, Scope scope) {
    // Inherited fields are filled first; without this call they would stay unset while the
    // subclass field was set.
    this.superMemberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(DashboardViewModel.class);
  }
}
