/*
 * Injects a PartnersFragment. The BaseBrisavikFragment injector runs first for the inherited
 * fields, and then viewModel is set from the scope.
 */
package com.brisavik.prinefen.aroundMe.presentation.fragments;

import com.brisavik.prinefen.aroundMe.presentation.viewmodels.AroundMePartnersViewModel;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class PartnersFragment__MemberInjector implements MemberInjector<PartnersFragment> {
  private MemberInjector<BaseBrisavikFragment> superMemberInjector =
      new BaseBrisavikFragment__MemberInjector();

  @Override public void inject(PartnersFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // The scope provides an AroundMePartnersViewModel built through
    // AroundMePartnersViewModel__Factory. If getInstance throws, the inherited fields remain set.
    target.viewModel = scope.getInstance(AroundMePartnersViewModel.class);
  }
}
