/*
 * Builds CardDetailsPaymentFragment objects for the Toothpick dependency-injection library.
 * createInstance calls the no-argument constructor, then hands the new fragment to
 * CardDetailsPaymentFragment__MemberInjector, which fills its injected fields from the scope the
 * request came from. All five annotation flags return false, so Toothpick neither ties the
 * fragment to a scope nor keeps it as a singleton.
 */
package com.brisavik.prinefen.cardDetails.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CardDetailsPaymentFragment__Factory implements Factory<CardDetailsPaymentFragment> {
  /**
   * A single injector is held per factory and reused for every fragment this factory creates.
   */
  private MemberInjector<CardDetailsPaymentFragment> memberInjector =
      (MemberInjector<CardDetailsPaymentFragment>) new CardDetailsPaymentFragment__MemberInjector();

  @Override public CardDetailsPaymentFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    CardDetailsPaymentFragment cardDetailsPaymentFragment =
        new CardDetailsPaymentFragment();
    // Fields are injected only after the constructor returns, so they are not yet set while the
    // constructor runs.
    memberInjector.inject(cardDetailsPaymentFragment, scope);
    return cardDetailsPaymentFragment;
  }

  /**
   * The caller's scope is returned unchanged, so lookups happen where the request was made, not in
   * a parent or the root.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
