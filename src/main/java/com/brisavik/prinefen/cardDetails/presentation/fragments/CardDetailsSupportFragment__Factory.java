/*
 * Creates CardDetailsSupportFragment objects for Toothpick. The fragment is built with its
 * no-argument constructor, and its fields are then injected from the requesting scope by
 * CardDetailsSupportFragment__MemberInjector. Every annotation flag returns false, so Toothpick
 * keeps no cached instance and each request produces a new fragment.
 */
package com.brisavik.prinefen.cardDetails.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CardDetailsSupportFragment__Factory implements Factory<CardDetailsSupportFragment> {
  /**
   * One injector is created with the factory and shared by every createInstance call.
   */
  private MemberInjector<CardDetailsSupportFragment> memberInjector =
      (MemberInjector<CardDetailsSupportFragment>) new CardDetailsSupportFragment__MemberInjector();

  @Override public CardDetailsSupportFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    CardDetailsSupportFragment cardDetailsSupportFragment =
        new CardDetailsSupportFragment();
    // Injection follows construction, so code in the fragment's constructor cannot yet use the
    // injected fields.
    memberInjector.inject(cardDetailsSupportFragment, scope);
    return cardDetailsSupportFragment;
  }

  /**
   * The identity mapping keeps the lookups in whatever scope asked for the fragment.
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
