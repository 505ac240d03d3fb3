/*
 * Instantiates CardDetailsCarouselFragment and fills its fields with
 * CardDetailsCarouselFragment__MemberInjector before returning it, giving Toothpick a ready
 * fragment for each request.
 */
package com.brisavik.prinefen.cardDetails.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CardDetailsCarouselFragment__Factory implements Factory<CardDetailsCarouselFragment> {
  /**
   * The injector holds no state apart from its own base-class injector, so one copy serves every
   * createInstance call.
   */
  private MemberInjector<CardDetailsCarouselFragment> memberInjector = new CardDetailsCarouselFragment__MemberInjector();

  @Override
  public CardDetailsCarouselFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CardDetailsCarouselFragment cardDetailsCarouselFragment = new CardDetailsCarouselFragment();

    // Injection uses targetScope, which equals the requesting scope, so the fragment's view model
    // comes from that scope's bindings.
    memberInjector.inject(cardDetailsCarouselFragment, targetScope);

    return cardDetailsCarouselFragment;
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
