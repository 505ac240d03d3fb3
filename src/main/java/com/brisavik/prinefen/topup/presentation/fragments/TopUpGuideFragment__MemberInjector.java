/*
 * Injects a TopUpGuideFragment. Fields inherited from BaseBrisavikFragment are set first through
 * that class's injector, then viewModel is set from the scope.
 */
package com.brisavik.prinefen.topup.presentation.fragments;

import com.brisavik.prinefen.fragments.BaseBrisavikFragment;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment__MemberInjector;
import com.brisavik.prinefen.topup.presentation.viewmodels.TopUpViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TopUpGuideFragment__MemberInjector implements MemberInjector<TopUpGuideFragment> {
  private MemberInjector<BaseBrisavikFragment> superMemberInjector = new BaseBrisavikFragment__MemberInjector();

  @Override 
  public void inject(TopUpGuideFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // viewModel is the only field beyond the inherited ones, resolved by the TopUpViewModel type
    // in the given scope.
    target.viewModel = scope.getInstance(TopUpViewModel.class);
  }
}
