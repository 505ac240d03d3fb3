/*
 * Produces TransactionsFragment objects by constructing one with no arguments and then running
 * TransactionsFragment__MemberInjector on it against the caller's scope. No caching flag is set,
 * so each request gets its own fragment.
 */
package com.brisavik.prinefen.transactions.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class TransactionsFragment__Factory implements Factory<TransactionsFragment> {
  /**
   * A single injector is shared by every createInstance call on this factory.
   */
  private MemberInjector<TransactionsFragment> memberInjector = new com.brisavik.prinefen.transactions.presentation.fragments.TransactionsFragment__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public TransactionsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TransactionsFragment transactionsFragment = new TransactionsFragment();
    // Injection happens after the constructor returns, so any code in the constructor sees the
    // injected reference fields as null.
    memberInjector.inject(transactionsFragment, targetScope);
    return transactionsFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The member injector resolves viewModelFactory in this same scope.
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
