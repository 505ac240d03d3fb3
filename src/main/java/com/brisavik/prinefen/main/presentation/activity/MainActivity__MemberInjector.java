/*
 * Provides field injection for MainActivity: after MainActivity__Factory constructs the activity,
 * it calls inject, and the four fields are read from the same scope the base injector used.
 */
package com.brisavik.prinefen.main.presentation.activity;

import com.brisavik.prinefen.activities.BaseBrisavikActivity;
import com.brisavik.prinefen.activities.BaseBrisavikActivity__MemberInjector;
import com.brisavik.prinefen.main.presentation.viewmodel.MainViewModel;
import com.brisavik.prinefen.pluxeePay.presentation.viewmodel.PluxeePayViewModel;

import managers.NetworkManager2;
import storage.PersistenceManager;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills MainActivity's injected fields from the scope, starting with those declared on
 * BaseBrisavikActivity.
 */
public final class MainActivity__MemberInjector implements MemberInjector<MainActivity> {
  private MemberInjector<BaseBrisavikActivity> superMemberInjector =
      new BaseBrisavikActivity__MemberInjector();

  @Override public void inject(MainActivity target, Scope scope) {
    // Base fields are filled before this class's own, so both levels draw from one scope; if any
    // lookup throws, the fields assigned before it stay set.
    superMemberInjector.inject(target, scope);
    target.mPersistenceManager = scope.getInstance(PersistenceManager.class);
    target.mNetworkManager = scope.getInstance(NetworkManager2.class);
    target.viewModel = scope.getInstance(MainViewModel.class);
    target.pluxeePayViewModel = scope.getInstance(PluxeePayViewModel.class);
  }
}
