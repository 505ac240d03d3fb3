/*
 * Injects a PelnoVexSuccessFragment from a Toothpick scope. It runs the BaseBrisavikFragment
 * injector for the inherited fields, then sets viewModelFactory from the same scope.
 */
package com.brisavik.prinefen.firstCardRegistration.presentation.fragments;

import com.brisavik.prinefen.core.presentation.viewmodel.ViewModelFactory;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class PelnoVexSuccessFragment__MemberInjector implements MemberInjector<PelnoVexSuccessFragment> {
  private MemberInjector<BaseBrisavikFragment> superMemberInjector = new BaseBrisavikFragment__MemberInjector();

  @Override public void inject(PelnoVexSuccessFragment target, Scope scope) {
    // Without this call, the fields declared on the base fragment would stay unset.
    superMemberInjector.inject(target, scope);
    target.viewModelFactory= scope.getInstance(ViewModelFactory.class);
  }
}
