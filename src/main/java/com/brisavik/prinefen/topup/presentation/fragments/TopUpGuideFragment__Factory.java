/*
 * Creates TopUpGuideFragment instances for Toothpick. The no-argument constructor runs, then the
 * paired member injector fills the fragment's fields from the caller's scope before it is
 * returned.
 */
package com.brisavik.prinefen.topup.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TopUpGuideFragment__Factory implements Factory<TopUpGuideFragment> {
  private MemberInjector<TopUpGuideFragment> memberInjector = new TopUpGuideFragment__MemberInjector();

  @Override 
  public TopUpGuideFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TopUpGuideFragment topUpGuideFragment = new TopUpGuideFragment();
    memberInjector.inject(topUpGuideFragment, targetScope);
    return topUpGuideFragment;
  }

  /**
   * Because the argument is returned unchanged, the fragment's dependencies come from whichever
   * scope requested it.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every annotation flag false, the fragment is unscoped and not retained, so each request
   * builds a fresh one.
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
