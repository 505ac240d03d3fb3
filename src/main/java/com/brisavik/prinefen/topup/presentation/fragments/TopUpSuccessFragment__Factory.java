/*
 * Creates TopUpSuccessFragment objects for Toothpick. The no-argument constructor runs, the paired
 * member injector fills the fields from the scope returned by getTargetScope, and the injected
 * fragment is returned.
 */
package com.brisavik.prinefen.topup.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TopUpSuccessFragment__Factory implements Factory<TopUpSuccessFragment> {
  private MemberInjector<TopUpSuccessFragment> memberInjector = new TopUpSuccessFragment__MemberInjector();

  @Override 
  public TopUpSuccessFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TopUpSuccessFragment topUpSuccessFragment = new TopUpSuccessFragment();
    memberInjector.inject(topUpSuccessFragment, targetScope);
    return topUpSuccessFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags return false, so Toothpick treats the fragment as unscoped and does not keep it
   * between createInstance calls.
   */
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
