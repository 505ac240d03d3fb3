/*
 * Fills an AuthenticationActivity's fields from a Toothpick scope. It first runs the
 * BaseBrisavikActivity injector for inherited fields, then sets viewModel to an
 * AuthenticationViewModel from the same scope.
 */
package com.brisavik.prinefen.authentication.presentation.activity;

import com.brisavik.prinefen.activities.BaseBrisavikActivity;
import com.brisavik.prinefen.activities.BaseBrisavikActivity__MemberInjector;
import com.brisavik.prinefen.authentication.presentation.viewModel.AuthenticationViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AuthenticationActivity__MemberInjector implements MemberInjector<AuthenticationActivity> {
  private MemberInjector<BaseBrisavikActivity> superMemberInjector = new BaseBrisavikActivity__MemberInjector();

  @Override
  public void inject(AuthenticationActivity target, Scope scope) {
    // Runs first so fields declared in the base activity are filled too; omitting it would leave
    // them unset.
    this.superMemberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(AuthenticationViewModel.class);
  }
}
