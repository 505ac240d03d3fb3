/*
 * Produces CardRegistrationActivity objects for Toothpick. The factory constructs the activity
 * with no arguments and then lets CardRegistrationActivity__MemberInjector set its fields from the
 * requesting scope. With every annotation flag false, Toothpick treats the activity as unscoped
 * and does not reuse earlier instances.
 */
package com.brisavik.prinefen.cardRegistration.presentation.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CardRegistrationActivity__Factory implements Factory<CardRegistrationActivity> {
  /**
   * The injector is created once per factory and applied to every activity that this factory
   * builds.
   */
  private MemberInjector<CardRegistrationActivity> memberInjector =
      (MemberInjector<CardRegistrationActivity>) new CardRegistrationActivity__MemberInjector();

  @Override public CardRegistrationActivity createInstance(Scope scope) {
    scope = getTargetScope(scope);
    CardRegistrationActivity cardRegistrationActivity =
        new CardRegistrationActivity();
    // Fields are set after construction, so the activity's constructor cannot rely on them.
    memberInjector.inject(cardRegistrationActivity, scope);
    return cardRegistrationActivity;
  }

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
