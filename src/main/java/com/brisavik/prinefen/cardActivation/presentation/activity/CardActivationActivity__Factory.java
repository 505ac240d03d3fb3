/*
 * Creates a CardActivationActivity with its no-argument constructor, then fills its injected
 * fields through CardActivationActivity__MemberInjector, using the caller's scope for every
 * lookup.
 */
package com.brisavik.prinefen.cardActivation.presentation.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CardActivationActivity__Factory implements Factory<CardActivationActivity> {
  /**
   * One injector instance is held per factory and reused on each createInstance call, since it
   * keeps no per-target state beyond its own base-class injector.
   */
  private MemberInjector<CardActivationActivity> memberInjector = new CardActivationActivity__MemberInjector();

  @Override
  public CardActivationActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CardActivationActivity cardActivationActivity = new CardActivationActivity();

    // Injection runs before the instance is returned, so callers of this factory never receive an
    // activity whose viewModel field is still unset.
    memberInjector.inject(cardActivationActivity, targetScope);

    return cardActivationActivity;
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
