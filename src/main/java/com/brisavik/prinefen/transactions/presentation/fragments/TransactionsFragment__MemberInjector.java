/*
 * Fills a TransactionsFragment's injected fields: the base injector handles what
 * BaseBrisavikFragment declares, then viewModelFactory is read from the same scope.
 */
package com.brisavik.prinefen.transactions.presentation.fragments;

import com.brisavik.prinefen.core.presentation.viewmodel.ViewModelFactory;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Runs the BaseBrisavikFragment injector first, then sets this fragment's viewModelFactory.
 */
@SuppressWarnings("rawtypes")
public final class TransactionsFragment__MemberInjector implements MemberInjector<TransactionsFragment> {
  /**
   * Created once with this injector and reused on every inject call.
   */
  private MemberInjector<BaseBrisavikFragment> superMemberInjector = new BaseBrisavikFragment__MemberInjector();

  @Override
  @SuppressWarnings({"unchecked", "ReferenceEquality"})
  public void inject(TransactionsFragment target, Scope scope) {
    // Skipping this leaves BaseBrisavikFragment's own injected fields unset.
    this.superMemberInjector.inject(target, scope);
    target.viewModelFactory = scope.getInstance(ViewModelFactory.class);
  }
}
