/*
 * Produces CardDetailsCompanyFragment instances for Toothpick: each call constructs a fragment,
 * injects it through CardDetailsCompanyFragment__MemberInjector in the caller's scope, and returns
 * it.
 */
package com.brisavik.prinefen.cardDetails.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CardDetailsCompanyFragment__Factory implements Factory<CardDetailsCompanyFragment> {
  private MemberInjector<CardDetailsCompanyFragment> memberInjector = new CardDetailsCompanyFragment__MemberInjector();

  @Override
  public CardDetailsCompanyFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CardDetailsCompanyFragment cardDetailsCompanyFragment = new CardDetailsCompanyFragment();

    // Injection happens on the new object before any other code holds a reference to it, so no
    // caller can see an unset viewModel.
    memberInjector.inject(cardDetailsCompanyFragment, targetScope);

    return cardDetailsCompanyFragment;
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
   * With these flags all false, the fragment is neither scoped nor kept as a singleton.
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
