/*
 * Fills HelpActivity's fields in two steps: first the inherited fields, using
 * BaseBrisavikActivity's injector, then the activity's own HelpViewModel, taken from the same
 * scope.
 */
package com.brisavik.prinefen.help.presentation.activity;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injects HelpActivity's fields, including those declared on BaseBrisavikActivity.
 */
public final class HelpActivity__MemberInjector implements MemberInjector<HelpActivity> {

  private MemberInjector<com.brisavik.prinefen.activities.BaseBrisavikActivity> superMemberInjector = new com.brisavik.prinefen.activities.BaseBrisavikActivity__MemberInjector();

  @Override
  public void inject(HelpActivity target, Scope scope) {
    // Base fields go first, so the inherited fields are already populated by the time viewModel is
    // assigned.
    superMemberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(com.brisavik.prinefen.help.presentation.viewModel.HelpViewModel.class);
  }

}
