/*
 * Creates a CardDetailsExpirationFragment and injects its base fields, view model and preferences
 * through CardDetailsExpirationFragment__MemberInjector, all resolved against the requesting
 * scope.
 */
package com.brisavik.prinefen.cardDetails.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CardDetailsExpirationFragment__Factory implements Factory<CardDetailsExpirationFragment> {
  /**
   * There is one injector per factory, and it carries no state about any fragment, so it is shared
   * across calls.
   */
  private MemberInjector<CardDetailsExpirationFragment> memberInjector = new CardDetailsExpirationFragment__MemberInjector();

  @Override
  public CardDetailsExpirationFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CardDetailsExpirationFragment cardDetailsExpirationFragment = new CardDetailsExpirationFragment();

    memberInjector.inject(cardDetailsExpirationFragment, targetScope);

    return cardDetailsExpirationFragment;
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
   * Unscoped and not a singleton, so every request builds a separate fragment.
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
