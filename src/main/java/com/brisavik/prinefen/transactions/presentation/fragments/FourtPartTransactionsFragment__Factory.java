/*
 * Creates FourtPartTransactionsFragment instances for Toothpick: it calls the no-argument
 * constructor, then hands the new object to the member injector, which fills its injected fields
 * from the caller's scope. All flags are false, so every request returns a new fragment.
 */
package com.brisavik.prinefen.transactions.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class FourtPartTransactionsFragment__Factory implements Factory<FourtPartTransactionsFragment> {
  /**
   * One injector serves every fragment this factory builds; it keeps no per-fragment state.
   */
  private MemberInjector<FourtPartTransactionsFragment> memberInjector = new com.brisavik.prinefen.transactions.presentation.fragments.FourtPartTransactionsFragment__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public FourtPartTransactionsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FourtPartTransactionsFragment fourtPartTransactionsFragment = new FourtPartTransactionsFragment();
    // Fields are filled only after construction, so the fragment's constructor cannot rely on
    // viewModelFactory or the base-class injected fields.
    memberInjector.inject(fourtPartTransactionsFragment, targetScope);
    return fourtPartTransactionsFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
