/*
 * Sets the fragment's baseViewModelFactory field to the ViewModelFactory obtained from the given
 * scope, so that field must be reachable from this package.
 */
package com.brisavik.prinefen.fragments;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseBrisavikFragment__MemberInjector implements MemberInjector<com.brisavik.prinefen.fragments.BaseBrisavikFragment> {

  @Override
  public void inject(com.brisavik.prinefen.fragments.BaseBrisavikFragment target, Scope scope) {
    target.baseViewModelFactory = scope.getInstance(com.brisavik.prinefen.core.presentation.viewmodel.ViewModelFactory.class);
  }

}
