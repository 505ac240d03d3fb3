/*
 * Creates SupportFormActivityNew with its no-argument constructor, then fills its injected fields
 * through SupportFormActivityNew__MemberInjector using the scope it was asked in. No flag is set,
 * so each call produces a fresh, unscoped activity object.
 */
package com.brisavik.prinefen.support.presentation.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SupportFormActivityNew__Factory implements Factory<com.brisavik.prinefen.support.presentation.activity.SupportFormActivityNew> {
  /**
   * One injector per factory, reused by every createInstance call.
   */
  private MemberInjector<com.brisavik.prinefen.support.presentation.activity.SupportFormActivityNew> memberInjector = new SupportFormActivityNew__MemberInjector();

  @Override
  public com.brisavik.prinefen.support.presentation.activity.SupportFormActivityNew createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.brisavik.prinefen.support.presentation.activity.SupportFormActivityNew supportFormActivityNew = new com.brisavik.prinefen.support.presentation.activity.SupportFormActivityNew();
    // Fields are injected only after construction, so the activity's constructor cannot rely on
    // them.
    memberInjector.inject(supportFormActivityNew, targetScope);
    return supportFormActivityNew;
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
    return scope;
  }
}
