/*
 * Creates DeepLinkActivity instances for Toothpick. createInstance builds the activity with its
 * no-argument constructor, then has DeepLinkActivity__MemberInjector fill its fields from the
 * scope the caller passed.
 */
package com.brisavik.prinefen.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeepLinkActivity__Factory implements Factory<DeepLinkActivity> {
  private MemberInjector<DeepLinkActivity> memberInjector = new DeepLinkActivity__MemberInjector();

  @Override public DeepLinkActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DeepLinkActivity deepLinkActivity = new DeepLinkActivity();
    memberInjector.inject(deepLinkActivity, targetScope);
    return deepLinkActivity;
  }

  /**
   * Returns the given scope unchanged, so injection draws from exactly the caller's scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every annotation flag here returns false, so the class reports no singleton, releasable or
   * scope annotation.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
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
}
