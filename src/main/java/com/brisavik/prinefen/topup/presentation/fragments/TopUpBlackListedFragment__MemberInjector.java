/*
 * Fills a TopUpBlackListedFragment's fields. Those of BaseBrisavikFragment come first through its
 * own injector, then viewModel is taken from the scope as TopUpViewModel.
 */
package com.brisavik.prinefen.topup.presentation.fragments;

import com.brisavik.prinefen.fragments.BaseBrisavikFragment;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment__MemberInjector;
import com.brisavik.prinefen.topup.presentation.viewmodels.TopUpViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TopUpBlackListedFragment__MemberInjector implements MemberInjector<TopUpBlackListedFragment> {
  private MemberInjector<BaseBrisavikFragment> superMemberInjector = new BaseBrisavikFragment__MemberInjector();

  @Override 
  public void inject(TopUpBlackListedFragment target, Scope scope) {
    // Inherited fields are set before this class's own field, and both steps use the same scope.
    superMemberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(TopUpViewModel.class);
  }
}
