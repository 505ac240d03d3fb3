/*
 * Fills a card details fragment from a Toothpick scope: the base fragment injector sets the
 * inherited fields first, then the dashboard view model and the pay view model are assigned
 * directly.
 */
package com.brisavik.prinefen.dashboard.presentation.fragments;

import com.brisavik.prinefen.dashboard.presentation.viewmodels.DashboardViewModel;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment__MemberInjector;
import com.brisavik.prinefen.pluxeePay.presentation.viewmodel.PluxeePayViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DashboardCardDetailsFragment__MemberInjector implements MemberInjector<DashboardCardDetailsFragment> {
  private MemberInjector<BaseBrisavikFragment> superMemberInjector = new BaseBrisavikFragment__MemberInjector();

  @Override
  public void inject(DashboardCardDetailsFragment target, Scope scope) {
    // Running the base injector first leaves inherited fields set before this class's own;
    // skipping it would leave them unset.
    this.superMemberInjector.inject(target, scope);
    // Direct assignment requires these fields to be visible from this package.
    target.viewModel = scope.getInstance(DashboardViewModel.class);
    target.pluxeePayViewModel = scope.getInstance(PluxeePayViewModel.class);
  }
}
