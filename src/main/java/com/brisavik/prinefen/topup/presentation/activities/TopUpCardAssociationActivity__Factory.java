/*
 * Builds a TopUpCardAssociationActivity for a Toothpick scope. createInstance calls the
 * no-argument constructor, then hands the new object to the paired member injector, which fills
 * its fields from that same scope before the activity is returned.
 */
package com.brisavik.prinefen.topup.presentation.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TopUpCardAssociationActivity__Factory implements Factory<TopUpCardAssociationActivity> {
  private MemberInjector<TopUpCardAssociationActivity> memberInjector = new TopUpCardAssociationActivity__MemberInjector();

  @Override 
  public TopUpCardAssociationActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TopUpCardAssociationActivity topUpCardAssociationActivity = new TopUpCardAssociationActivity();
    // Injection runs only after construction, so the activity's constructor must not rely on
    // injected fields; they stay null until this call returns.
    memberInjector.inject(topUpCardAssociationActivity, targetScope);
    return topUpCardAssociationActivity;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags return false, so Toothpick treats the class as unscoped and keeps no instance:
   * every createInstance call yields a new activity.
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
