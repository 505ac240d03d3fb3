/*
 * Completes SupportFormActivityNew by giving it a ViewModelFactory from the given scope once the
 * base activity's fields are set.
 */
package com.brisavik.prinefen.support.presentation.activity;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injects SupportFormActivityNew's fields, starting with those declared on BaseBrisavikActivity.
 */
public final class SupportFormActivityNew__MemberInjector implements MemberInjector<com.brisavik.prinefen.support.presentation.activity.SupportFormActivityNew> {
  private MemberInjector<com.brisavik.prinefen.activities.BaseBrisavikActivity> superMemberInjector = new com.brisavik.prinefen.activities.BaseBrisavikActivity__MemberInjector();

  @Override
  public void inject(com.brisavik.prinefen.support.presentation.activity.SupportFormActivityNew target, Scope scope) {
    // Runs first so that base-class fields are set before this subclass's own field.
    this.superMemberInjector.inject(target, scope);
    // Unlike SupportFormActivity, this activity receives a ViewModelFactory rather than a
    // SupportViewModel, so injection does not hand it the root-scoped shared view model.
    target.viewModelFactory = (com.brisavik.prinefen.core.presentation.viewmodel.ViewModelFactory) scope.getInstance(com.brisavik.prinefen.core.presentation.viewmodel.ViewModelFactory.class);
  }
}
