/*
 * Fills a NewsOrDealsListActivity's injected members from a Toothpick scope: the base-class
 * injector runs first, then viewModelFactory is resolved as a ViewModelFactory.
 */
package com.brisavik.prinefen.newsDealDonation.presentation.activity;

import com.brisavik.prinefen.activities.BaseBrisavikActivity;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injects the activity's own fields after the BaseBrisavikActivity fields.
 */
public final class NewsOrDealsListActivity__MemberInjector implements MemberInjector<NewsOrDealsListActivity> {
  private MemberInjector<BaseBrisavikActivity> superMemberInjector = new com.brisavik.prinefen.activities.BaseBrisavikActivity__MemberInjector();

  @Override
  public void inject(NewsOrDealsListActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // Resolved from the scope passed in, so the activity receives whatever binding that scope
    // holds.
    target.viewModelFactory = scope.getInstance(com.brisavik.prinefen.core.presentation.viewmodel.ViewModelFactory.class);
  }
}
