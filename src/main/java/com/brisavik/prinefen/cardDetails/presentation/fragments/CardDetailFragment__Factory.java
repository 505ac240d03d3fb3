/*
 * Creates a CardDetailFragment through its no-argument constructor, then runs
 * CardDetailFragment__MemberInjector on it, so the fragment is returned with its base fields, two
 * view models and preferences already set.
 */
package com.brisavik.prinefen.cardDetails.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CardDetailFragment__Factory implements Factory<CardDetailFragment> {
  private MemberInjector<CardDetailFragment> memberInjector = new CardDetailFragment__MemberInjector();

  @Override
  public CardDetailFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Construction and injection are separate steps because the fragment receives its
    // collaborators through fields rather than constructor arguments.
    CardDetailFragment cardDetailFragment = new CardDetailFragment();

    memberInjector.inject(cardDetailFragment, targetScope);

    return cardDetailFragment;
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
   * Unscoped, so every request yields a new fragment.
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
