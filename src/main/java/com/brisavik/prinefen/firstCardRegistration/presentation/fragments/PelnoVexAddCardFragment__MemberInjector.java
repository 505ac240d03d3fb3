/*
 * Injects a PelnoVexAddCardFragment's fields from a Toothpick scope. It runs the
 * BaseBrisavikFragment injector first, then assigns viewModelFactory, and both steps use the same
 * scope.
 */
package com.brisavik.prinefen.firstCardRegistration.presentation.fragments;

import com.brisavik.prinefen.core.presentation.viewmodel.ViewModelFactory;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills the fragment's injected fields, including those declared on BaseBrisavikFragment.
 */
@SuppressWarnings("ALL")
public final class PelnoVexAddCardFragment__MemberInjector implements MemberInjector<PelnoVexAddCardFragment> {
  private MemberInjector<BaseBrisavikFragment> superMemberInjector = new BaseBrisavikFragment__MemberInjector();

  @Override public void inject(PelnoVexAddCardFragment target, Scope scope) {
    // Running the base injector first means the inherited fields are already set before the
    // subclass field is assigned.
    superMemberInjector.inject(target, scope);
    target.viewModelFactory= scope.getInstance(ViewModelFactory.class);
  }
}
