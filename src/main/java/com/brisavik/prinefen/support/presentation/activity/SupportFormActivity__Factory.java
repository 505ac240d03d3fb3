/*
 * Creates SupportFormActivity with its no-argument constructor and injects its fields through
 * SupportFormActivity__MemberInjector in the requesting scope. All five flags are false, so the
 * activity itself is never cached, although the SupportViewModel injected into it is the
 * root-scoped singleton.
 */
package com.brisavik.prinefen.support.presentation.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SupportFormActivity__Factory implements Factory<com.brisavik.prinefen.support.presentation.activity.SupportFormActivity> {
  private MemberInjector<com.brisavik.prinefen.support.presentation.activity.SupportFormActivity> memberInjector = new SupportFormActivity__MemberInjector();

  @Override
  public com.brisavik.prinefen.support.presentation.activity.SupportFormActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.brisavik.prinefen.support.presentation.activity.SupportFormActivity supportFormActivity = new com.brisavik.prinefen.support.presentation.activity.SupportFormActivity();
    // Injection resolves against targetScope, yet the SupportViewModel lookup inside still lands
    // in the root scope because of that view model's own factory.
    memberInjector.inject(supportFormActivity, targetScope);
    return supportFormActivity;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns the caller's scope unchanged.
    return scope;
  }
}
