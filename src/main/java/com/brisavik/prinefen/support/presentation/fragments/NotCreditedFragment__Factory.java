/*
 * Builds NotCreditedFragment through its no-argument constructor and hands it to
 * NotCreditedFragment__MemberInjector, which sets the base fragment fields and the shared
 * SupportViewModel. No annotations are reported, so each request gives a new fragment resolved in
 * the caller's scope.
 */
package com.brisavik.prinefen.support.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotCreditedFragment__Factory implements Factory<com.brisavik.prinefen.support.presentation.fragments.NotCreditedFragment> {
  /**
   * One injector instance, kept for the factory's lifetime and reused on each call.
   */
  private MemberInjector<com.brisavik.prinefen.support.presentation.fragments.NotCreditedFragment> memberInjector = new NotCreditedFragment__MemberInjector();

  @Override
  public com.brisavik.prinefen.support.presentation.fragments.NotCreditedFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.brisavik.prinefen.support.presentation.fragments.NotCreditedFragment notCreditedFragment = new com.brisavik.prinefen.support.presentation.fragments.NotCreditedFragment();
    // Injection finishes before the return, so the fragment is not handed out with viewModel still
    // unset.
    memberInjector.inject(notCreditedFragment, targetScope);
    return notCreditedFragment;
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
