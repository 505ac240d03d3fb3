/*
 * Creates ValidateTopUpConditionsActivity objects for Toothpick. The factory calls the no-argument
 * constructor, injects the new activity's fields through the paired member injector using the
 * caller's scope, and returns the result.
 */
package com.brisavik.prinefen.topup.presentation.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ValidateTopUpConditionsActivity__Factory implements Factory<ValidateTopUpConditionsActivity> {
  /**
   * One injector is created per factory and reused for every activity this factory builds.
   */
  private MemberInjector<ValidateTopUpConditionsActivity> memberInjector = new ValidateTopUpConditionsActivity__MemberInjector();

  @Override 
  public ValidateTopUpConditionsActivity createInstance(Scope scope) {
    // getTargetScope returns its argument, so targetScope is simply the scope the caller passed to
    // createInstance.
    Scope targetScope = getTargetScope(scope);
    ValidateTopUpConditionsActivity validateTopUpConditionsActivity = new ValidateTopUpConditionsActivity();
    memberInjector.inject(validateTopUpConditionsActivity, targetScope);
    return validateTopUpConditionsActivity;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
