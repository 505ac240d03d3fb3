package com.brisavik.prinefen.firstCardRegistration.presentation.fragments;

import com.brisavik.prinefen.core.presentation.viewmodel.ViewModelFactory;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injects BaseBrisavikFragment fields first, then the fragment's own viewModelFactory.
 */
@SuppressWarnings("ALL")
public final class PelnoVexEmailCheckPendingFragment__MemberInjector implements MemberInjector<PelnoVexEmailCheckPendingFragment> {
  private MemberInjector<BaseBrisavikFragment> superMemberInjector = new BaseBrisavikFragment__MemberInjector();

  @Override public void inject(PelnoVexEmailCheckPendingFragment target, Scope scope) {
    // Skipping this call would leave fields declared on BaseBrisavikFragment uninjected.
    superMemberInjector.inject(target, scope);
    target.viewModelFactory= scope.getInstance(ViewModelFactory.class);
  }
}
