/*
 * Injects a TopUpThresholdActivity. The fields of BaseBrisavikActivity are set first, then
 * viewModel is looked up as TopUpViewModel in the same scope.
 */
package com.brisavik.prinefen.topup.presentation.activities;

import com.brisavik.prinefen.activities.BaseBrisavikActivity;
import com.brisavik.prinefen.activities.BaseBrisavikActivity__MemberInjector;
import com.brisavik.prinefen.topup.presentation.viewmodels.TopUpViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TopUpThresholdActivity__MemberInjector implements MemberInjector<TopUpThresholdActivity> {
  private MemberInjector<BaseBrisavikActivity> superMemberInjector = new BaseBrisavikActivity__MemberInjector();

  @Override 
  public void inject(TopUpThresholdActivity target, Scope scope) {
    // The base injector runs before the subclass field is set; if it were skipped, the inherited
    // fields would stay unset.
    superMemberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(TopUpViewModel.class);
  }
}
