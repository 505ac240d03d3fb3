/*
 * Sets the injectable fields of a TopUpUpdateSettingActivity. BaseBrisavikActivity's fields are
 * delegated to that class's injector before viewModel is assigned from the scope.
 */
package com.brisavik.prinefen.topup.presentation.activities;

import com.brisavik.prinefen.activities.BaseBrisavikActivity;
import com.brisavik.prinefen.activities.BaseBrisavikActivity__MemberInjector;
import com.brisavik.prinefen.topup.presentation.viewmodels.TopUpViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TopUpUpdateSettingActivity__MemberInjector implements MemberInjector<TopUpUpdateSettingActivity> {
  private MemberInjector<BaseBrisavikActivity> superMemberInjector = new BaseBrisavikActivity__MemberInjector();

  @Override 
  public void inject(TopUpUpdateSettingActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // getInstance resolves TopUpViewModel through the scope passed to inject, which is the scope
    // the factory received, unchanged.
    target.viewModel = scope.getInstance(TopUpViewModel.class);
  }
}
