/*
 * Builds AffiliateDetailActivity objects for Toothpick: createInstance calls the no-argument
 * constructor, then passes the new object to AffiliateDetailActivity__MemberInjector so its fields
 * are filled from the same scope. Every annotation query answers false, so Toothpick treats the
 * type as unscoped and not singleton.
 */
package com.brisavik.prinefen.aroundMe.presentation.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class AffiliateDetailActivity__Factory implements Factory<AffiliateDetailActivity> {
  private MemberInjector<AffiliateDetailActivity> memberInjector =
      new AffiliateDetailActivity__MemberInjector();

  @Override public AffiliateDetailActivity createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    AffiliateDetailActivity instance = new AffiliateDetailActivity();
    // Injection runs only after the constructor returns, so nothing in the activity's constructor
    // can use injected fields yet.
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
