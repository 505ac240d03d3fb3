/*
 * Injects NotCreditedFragment by running the base fragment injector and then looking up
 * SupportViewModel itself.
 */
package com.brisavik.prinefen.support.presentation.fragments;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injects NotCreditedFragment's fields. Its superclass injector is BaseBrisavikFragment's, not
 * BaseSupportFragment's, so viewModel is set here directly.
 */
public final class NotCreditedFragment__MemberInjector implements MemberInjector<com.brisavik.prinefen.support.presentation.fragments.NotCreditedFragment> {
  /**
   * Because BaseSupportFragment__MemberInjector is skipped, any field that injector sets must also
   * be set here; at present that is only viewModel.
   */
  private MemberInjector<com.brisavik.prinefen.fragments.BaseBrisavikFragment> superMemberInjector = new com.brisavik.prinefen.fragments.BaseBrisavikFragment__MemberInjector();

  @Override
  public void inject(com.brisavik.prinefen.support.presentation.fragments.NotCreditedFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // Resolves to the root-scoped singleton, the same instance BaseSupportFragment__MemberInjector
    // would assign.
    target.viewModel = (com.brisavik.prinefen.support.presentation.SupportViewModel) scope.getInstance(com.brisavik.prinefen.support.presentation.SupportViewModel.class);
  }
}
