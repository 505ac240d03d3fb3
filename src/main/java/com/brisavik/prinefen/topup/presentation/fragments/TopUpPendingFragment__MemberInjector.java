/*
 * Injects a TopUpPendingFragment. The inherited BaseBrisavikFragment fields are set first, then
 * two fields of its own come from the same scope: mViewModel as TopUpViewModel and mNetworkManager
 * as NetworkManager2.
 */
package com.brisavik.prinefen.topup.presentation.fragments;

import com.brisavik.prinefen.fragments.BaseBrisavikFragment;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment__MemberInjector;
import com.brisavik.prinefen.topup.presentation.viewmodels.TopUpViewModel;

import managers.NetworkManager2;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TopUpPendingFragment__MemberInjector implements MemberInjector<TopUpPendingFragment> {
  private MemberInjector<BaseBrisavikFragment> superMemberInjector = new BaseBrisavikFragment__MemberInjector();

  @Override 
  public void inject(TopUpPendingFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.mViewModel = scope.getInstance(TopUpViewModel.class);
    // mNetworkManager is resolved by the NetworkManager2 class, so the fragment receives whatever
    // the scope binds to that type.
    target.mNetworkManager = scope.getInstance(NetworkManager2.class);
  }
}
