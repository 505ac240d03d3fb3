/*
 * Builds TopUpPendingFragment objects for Toothpick. createInstance constructs the fragment, then
 * lets the paired member injector fill both the inherited fields and the fragment's own fields
 * from the caller's scope before returning it.
 */
package com.brisavik.prinefen.topup.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TopUpPendingFragment__Factory implements Factory<TopUpPendingFragment> {
  private MemberInjector<TopUpPendingFragment> memberInjector = new TopUpPendingFragment__MemberInjector();

  @Override 
  public TopUpPendingFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TopUpPendingFragment topUpPendingFragment = new TopUpPendingFragment();
    // Injection must follow construction because the injector writes into an existing object; the
    // fragment is returned only once its fields are set.
    memberInjector.inject(topUpPendingFragment, targetScope);
    return topUpPendingFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
