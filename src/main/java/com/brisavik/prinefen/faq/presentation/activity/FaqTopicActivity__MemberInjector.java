/*
 * Fills a FaqTopicActivity's fields from a Toothpick scope. It first injects the members inherited
 * from BaseBrisavikActivity, then sets viewmodel to the scope's FaqViewModel.
 */
package com.brisavik.prinefen.faq.presentation.activity;

import com.brisavik.prinefen.activities.BaseBrisavikActivity;
import com.brisavik.prinefen.activities.BaseBrisavikActivity__MemberInjector;
import com.brisavik.prinefen.faq.presentation.viewmodel.FaqViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FaqTopicActivity__MemberInjector implements MemberInjector<FaqTopicActivity> {
  private MemberInjector<BaseBrisavikActivity> superMemberInjector =
      new BaseBrisavikActivity__MemberInjector();

  @Override
  public void inject(FaqTopicActivity target, Scope scope) {
    // The base-class injection runs first, so the inherited fields are ready before the activity's
    // own field is set.
    this.superMemberInjector.inject(target, scope);
    target.viewmodel = scope.getInstance(FaqViewModel.class);
  }
}
