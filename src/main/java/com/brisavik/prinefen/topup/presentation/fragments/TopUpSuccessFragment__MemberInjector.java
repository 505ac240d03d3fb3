/*
 * Fills a TopUpSuccessFragment's fields. BaseBrisavikFragment's fields are set through that
 * class's injector first, then mViewModel is set from the scope.
 */
package com.brisavik.prinefen.topup.presentation.fragments;

import com.brisavik.prinefen.fragments.BaseBrisavikFragment;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment__MemberInjector;
import com.brisavik.prinefen.topup.presentation.viewmodels.TopUpViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TopUpSuccessFragment__MemberInjector implements MemberInjector<TopUpSuccessFragment> {
  private MemberInjector<BaseBrisavikFragment> superMemberInjector = new BaseBrisavikFragment__MemberInjector();

  @Override 
  public void inject(TopUpSuccessFragment target, Scope scope) {
    // The base injector runs first, so the inherited fields are already set when mViewModel is
    // assigned.
    superMemberInjector.inject(target, scope);
    target.mViewModel = scope.getInstance(TopUpViewModel.class);
  }
}
