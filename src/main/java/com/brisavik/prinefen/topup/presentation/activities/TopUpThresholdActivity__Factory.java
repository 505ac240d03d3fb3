/*
 * Creates TopUpThresholdActivity objects for Toothpick. The no-argument constructor runs first,
 * then TopUpThresholdActivity__MemberInjector fills the fields from the scope that getTargetScope
 * returns, and the injected activity is handed back.
 */
package com.brisavik.prinefen.topup.presentation.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TopUpThresholdActivity__Factory implements Factory<TopUpThresholdActivity> {
  private MemberInjector<TopUpThresholdActivity> memberInjector = new TopUpThresholdActivity__MemberInjector();

  @Override 
  public TopUpThresholdActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TopUpThresholdActivity topUpThresholdActivity = new TopUpThresholdActivity();
    memberInjector.inject(topUpThresholdActivity, targetScope);
    return topUpThresholdActivity;
  }

  /**
   * Returns the caller's scope unchanged, so the activity's dependencies resolve from whichever
   * scope asked for it rather than from a fixed one. Each factory in this package uses the same
   * rule.
   */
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
