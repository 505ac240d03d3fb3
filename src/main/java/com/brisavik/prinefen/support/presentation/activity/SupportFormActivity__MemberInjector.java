/*
 * Completes SupportFormActivity by resolving a SupportViewModel from the given scope after the
 * base activity's fields are filled.
 */
package com.brisavik.prinefen.support.presentation.activity;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injects SupportFormActivity's fields, starting with those declared on BaseBrisavikActivity.
 */
public final class SupportFormActivity__MemberInjector implements MemberInjector<com.brisavik.prinefen.support.presentation.activity.SupportFormActivity> {
  private MemberInjector<com.brisavik.prinefen.activities.BaseBrisavikActivity> superMemberInjector = new com.brisavik.prinefen.activities.BaseBrisavikActivity__MemberInjector();

  @Override
  public void inject(com.brisavik.prinefen.support.presentation.activity.SupportFormActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // scope.getInstance yields the single root-scoped SupportViewModel, the same object the
    // support fragments receive; the cast matches the field's type.
    target.viewModel = (com.brisavik.prinefen.support.presentation.SupportViewModel) scope.getInstance(com.brisavik.prinefen.support.presentation.SupportViewModel.class);
  }
}
