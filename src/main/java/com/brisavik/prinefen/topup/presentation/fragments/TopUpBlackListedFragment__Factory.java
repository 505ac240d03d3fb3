/*
 * Builds TopUpBlackListedFragment objects for Toothpick. It calls the no-argument constructor,
 * then injects fields from the caller's scope with the paired member injector, and returns the
 * fragment fully injected.
 */
package com.brisavik.prinefen.topup.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TopUpBlackListedFragment__Factory implements Factory<TopUpBlackListedFragment> {
  private MemberInjector<TopUpBlackListedFragment> memberInjector = new TopUpBlackListedFragment__MemberInjector();

  @Override 
  public TopUpBlackListedFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TopUpBlackListedFragment topUpBlackListedFragment = new TopUpBlackListedFragment();
    // Fields are assigned only after construction, so any code in the fragment's constructor sees
    // them as null.
    memberInjector.inject(topUpBlackListedFragment, targetScope);
    return topUpBlackListedFragment;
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
