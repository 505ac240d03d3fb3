/*
 * Creates FaqTopicsActivity objects for Toothpick by calling the no-argument constructor and then
 * running FaqTopicsActivity__MemberInjector on the result with the given scope. All flags are
 * false, so Toothpick caches nothing and each call returns a new activity.
 */
package com.brisavik.prinefen.faq.presentation.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FaqTopicsActivity__Factory implements Factory<FaqTopicsActivity> {
  private MemberInjector<FaqTopicsActivity> memberInjector =
      new FaqTopicsActivity__MemberInjector();

  @Override
  public FaqTopicsActivity createInstance(Scope scope) {
    scope = getTargetScope(scope);
    FaqTopicsActivity activity =
        new FaqTopicsActivity();
    // The activity's fields stay unset until this call returns, so the constructor cannot rely on
    // them.
    memberInjector.inject(activity, scope);
    return activity;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
