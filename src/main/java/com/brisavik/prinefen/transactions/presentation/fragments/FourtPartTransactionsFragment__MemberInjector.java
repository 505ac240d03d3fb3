/*
 * Sets the injected fields of a FourtPartTransactionsFragment, delegating base-class fields to the
 * BaseBrisavikFragment injector and then assigning viewModelFactory from the given scope.
 */
package com.brisavik.prinefen.transactions.presentation.fragments;

import com.brisavik.prinefen.core.presentation.viewmodel.ViewModelFactory;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills the fields declared in BaseBrisavikFragment first, then this class's own field.
 */
@SuppressWarnings("rawtypes")
public final class FourtPartTransactionsFragment__MemberInjector implements MemberInjector<FourtPartTransactionsFragment> {
  private MemberInjector<BaseBrisavikFragment> superMemberInjector = new BaseBrisavikFragment__MemberInjector();

  @Override
  @SuppressWarnings({"unchecked", "ReferenceEquality"})
  public void inject(FourtPartTransactionsFragment target, Scope scope) {
    // Without this call the fields declared in BaseBrisavikFragment would stay unset on this
    // fragment.
    this.superMemberInjector.inject(target, scope);
    // Resolved in the scope passed in, which the factory supplies as the caller's own scope.
    target.viewModelFactory = scope.getInstance(ViewModelFactory.class);
  }
}
