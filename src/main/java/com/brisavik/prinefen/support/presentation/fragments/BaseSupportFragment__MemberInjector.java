/*
 * Supplies the SupportViewModel to support fragments injected through this injector, after the
 * base fragment's fields are in place.
 */
package com.brisavik.prinefen.support.presentation.fragments;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injects BaseSupportFragment's fields, starting with BaseBrisavikFragment's, then the shared
 * SupportViewModel.
 */
public final class BaseSupportFragment__MemberInjector implements MemberInjector<com.brisavik.prinefen.support.presentation.fragments.BaseSupportFragment> {
  private MemberInjector<com.brisavik.prinefen.fragments.BaseBrisavikFragment> superMemberInjector = new com.brisavik.prinefen.fragments.BaseBrisavikFragment__MemberInjector();

  @Override
  public void inject(com.brisavik.prinefen.support.presentation.fragments.BaseSupportFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // Same lookup as in SupportFormActivity__MemberInjector, so the fragment and
    // SupportFormActivity get one and the same view model instance from the root scope.
    target.viewModel = (com.brisavik.prinefen.support.presentation.SupportViewModel) scope.getInstance(com.brisavik.prinefen.support.presentation.SupportViewModel.class);
  }
}
