/*
 * Builds CardDetailsClickAndChooseFragment with its no-argument constructor, then injects its
 * fields through CardDetailsClickAndChooseFragment__MemberInjector using the caller's scope,
 * returning a new, uncached fragment every time.
 */
package com.brisavik.prinefen.cardDetails.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CardDetailsClickAndChooseFragment__Factory implements Factory<CardDetailsClickAndChooseFragment> {
  /**
   * Held in a field so that the injector, and the base-fragment injector it creates, are allocated
   * once per factory instead of once per fragment.
   */
  private MemberInjector<CardDetailsClickAndChooseFragment> memberInjector = new CardDetailsClickAndChooseFragment__MemberInjector();

  @Override
  public CardDetailsClickAndChooseFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CardDetailsClickAndChooseFragment cardDetailsClickAndChooseFragment = new CardDetailsClickAndChooseFragment();

    memberInjector.inject(cardDetailsClickAndChooseFragment, targetScope);

    return cardDetailsClickAndChooseFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * Not scoped, so Toothpick does not cache the fragment.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
