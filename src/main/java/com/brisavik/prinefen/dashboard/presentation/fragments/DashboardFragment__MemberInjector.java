/*
 * Injects a dashboard fragment: the base fragment injector handles inherited fields, then the
 * dashboard view model is fetched from the scope.
 */
package com.brisavik.prinefen.dashboard.presentation.fragments;

import com.brisavik.prinefen.dashboard.presentation.viewmodels.DashboardViewModel;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DashboardFragment__MemberInjector implements MemberInjector<DashboardFragment> {
  private MemberInjector<BaseBrisavikFragment> superMemberInjector = new BaseBrisavikFragment__MemberInjector();

  @Override
  public void inject(DashboardFragment target, Scope scope) {
    // Base injection comes first so inherited fields are set before this class's field.
    this.superMemberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(DashboardViewModel.class);
  }
}
