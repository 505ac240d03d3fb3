package com.brisavik.prinefen.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds ValidateBrisavikPayConditionsActivity instances using the caller's scope.
 */
public final class ValidateBrisavikPayConditionsActivity__Factory implements Factory<ValidateBrisavikPayConditionsActivity> {
  private MemberInjector<ValidateBrisavikPayConditionsActivity> memberInjector = new ValidateBrisavikPayConditionsActivity__MemberInjector();

  @Override public ValidateBrisavikPayConditionsActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ValidateBrisavikPayConditionsActivity validateBrisavikPayConditionsActivity = new ValidateBrisavikPayConditionsActivity();
    // The member injector also runs the BaseBrisavikActivity injector, so the returned activity has
    // both the base fields and its own fields set.
    memberInjector.inject(validateBrisavikPayConditionsActivity, targetScope);
    return validateBrisavikPayConditionsActivity;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All annotation flags are false, meaning each createInstance call produces a new, unscoped and
   * non-releasable instance.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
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
}
