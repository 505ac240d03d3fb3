package com.brisavik.prinefen.userAccount.presentation.fragment;

import com.brisavik.prinefen.fragments.BaseBrisavikFragment;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment__MemberInjector;
import com.brisavik.prinefen.userAccount.presentation.viewmodel.AccountViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class AccountFragment__MemberInjector implements MemberInjector<AccountFragment> {
  private MemberInjector<BaseBrisavikFragment> superMemberInjector = new BaseBrisavikFragment__MemberInjector();

  @Override
  public void inject(AccountFragment target, Scope scope) {
    // Base fragment members are injected first, so viewModel is set only after
    // BaseBrisavikFragment's injection has finished.
    this.superMemberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(AccountViewModel.class);
  }
}
