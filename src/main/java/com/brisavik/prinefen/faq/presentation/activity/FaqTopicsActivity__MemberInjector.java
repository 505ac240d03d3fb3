/*
 * Fills a FaqTopicsActivity's fields from a Toothpick scope. It first runs the
 * BaseBrisavikActivity injector, then sets faqViewmodel from the scope's FaqViewModel.
 */
package com.brisavik.prinefen.faq.presentation.activity;

import com.brisavik.prinefen.activities.BaseBrisavikActivity;
import com.brisavik.prinefen.activities.BaseBrisavikActivity__MemberInjector;
import com.brisavik.prinefen.faq.presentation.viewmodel.FaqViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FaqTopicsActivity__MemberInjector implements MemberInjector<FaqTopicsActivity> {
  private MemberInjector<BaseBrisavikActivity> superMemberInjector =
      new BaseBrisavikActivity__MemberInjector();

  @Override
  public void inject(FaqTopicsActivity target, Scope scope) {
    // The parent-class members are injected before faqViewmodel, which keeps the same
    // base-then-subclass order used by the other member injectors.
    this.superMemberInjector.inject(target, scope);
    target.faqViewmodel = scope.getInstance(FaqViewModel.class);
  }
}
