/*
 * Sets the fields of a BaseAroundMeFragment from a Toothpick scope. It first applies the
 * BaseBrisavikFragment injector for the inherited fields, then resolves an AroundMeBaseViewModel.
 */
package com.brisavik.prinefen.aroundMe.presentation.fragments;

import com.brisavik.prinefen.aroundMe.presentation.viewmodels.AroundMeBaseViewModel;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class BaseAroundMeFragment__MemberInjector implements MemberInjector<BaseAroundMeFragment> {
  private MemberInjector<BaseBrisavikFragment> superMemberInjector =
      new BaseBrisavikFragment__MemberInjector();

  @Override public void inject(BaseAroundMeFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // The target is typed as BaseAroundMeFragment, so any object of that type passed in gets
    // viewModel set, and the field must be visible within this package.
    target.viewModel = scope.getInstance(AroundMeBaseViewModel.class);
  }
}
