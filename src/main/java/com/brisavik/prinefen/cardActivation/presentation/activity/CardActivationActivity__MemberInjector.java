/*
 * Supplies the activity's viewModel from the given scope and hands the same scope to the base
 * class injector, so both levels resolve against one scope chain.
 */
package com.brisavik.prinefen.cardActivation.presentation.activity;

import com.brisavik.prinefen.activities.BaseBrisavikActivity;
import com.brisavik.prinefen.activities.BaseBrisavikActivity__MemberInjector;
import com.brisavik.prinefen.cardActivation.presentation.viewModel.CardActivationViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills CardActivationActivity's injected fields, starting with those declared on
 * BaseBrisavikActivity.
 */
public final class CardActivationActivity__MemberInjector implements MemberInjector<CardActivationActivity> {
  private MemberInjector<BaseBrisavikActivity> superMemberInjector = new BaseBrisavikActivity__MemberInjector();

  @Override
  public void inject(CardActivationActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // CardActivationViewModel__Factory targets the root scope and reports a singleton annotation,
    // so when that factory builds the view model, this lookup yields one instance shared across
    // activities rather than one per activity.
    target.viewModel = scope.getInstance(CardActivationViewModel.class);
  }
}
