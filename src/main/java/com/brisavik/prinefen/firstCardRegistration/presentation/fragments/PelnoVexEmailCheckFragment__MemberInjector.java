/*
 * Fills a PelnoVexEmailCheckFragment from a Toothpick scope. It delegates to the base fragment's
 * injector, then sets viewModelFactory. Both steps resolve from the one scope passed to inject.
 */
package com.brisavik.prinefen.firstCardRegistration.presentation.fragments;

import com.brisavik.prinefen.core.presentation.viewmodel.ViewModelFactory;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injects BaseBrisavikFragment fields, then this fragment's own viewModelFactory.
 */
@SuppressWarnings("ALL")
public final class PelnoVexEmailCheckFragment__MemberInjector implements MemberInjector<PelnoVexEmailCheckFragment> {
  private MemberInjector<BaseBrisavikFragment> superMemberInjector = new BaseBrisavikFragment__MemberInjector();

  @Override public void inject(PelnoVexEmailCheckFragment target, Scope scope) {
    // This must stay before the subclass assignment so that the inherited fields are set first.
    superMemberInjector.inject(target, scope);
    target.viewModelFactory= scope.getInstance(ViewModelFactory.class);
  }
}
