/*
 * Injects an AffiliateReportProblemActivity in two steps, inherited BaseBrisavikActivity fields
 * first and then its own view model. The view model is taken from the scope passed to inject.
 */
package com.brisavik.prinefen.aroundMe.presentation.activity;

import com.brisavik.prinefen.activities.BaseBrisavikActivity;
import com.brisavik.prinefen.activities.BaseBrisavikActivity__MemberInjector;
import com.brisavik.prinefen.aroundMe.presentation.viewmodels.AffiliateReportProblemViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class AffiliateReportProblemActivity__MemberInjector implements MemberInjector<AffiliateReportProblemActivity> {
  private MemberInjector<BaseBrisavikActivity> superMemberInjector =
      new BaseBrisavikActivity__MemberInjector();

  @Override public void inject(AffiliateReportProblemActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // The activity field here is spelled viewmodel in lower case, so renaming it on the activity
    // also means changing this assignment.
    target.viewmodel = scope.getInstance(AffiliateReportProblemViewModel.class);
  }
}
