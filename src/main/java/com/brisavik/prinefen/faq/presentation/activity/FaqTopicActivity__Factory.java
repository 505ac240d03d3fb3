/*
 * Creates FaqTopicActivity objects for Toothpick by calling the no-argument constructor and then
 * running FaqTopicActivity__MemberInjector on the result with the caller's scope. All flags are
 * false, so every call returns a new activity.
 */
package com.brisavik.prinefen.faq.presentation.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FaqTopicActivity__Factory implements Factory<FaqTopicActivity> {
  private MemberInjector<FaqTopicActivity> memberInjector =
      new FaqTopicActivity__MemberInjector();

  @Override
  public FaqTopicActivity createInstance(Scope scope) {
    scope = getTargetScope(scope);
    FaqTopicActivity activity =
        new FaqTopicActivity();
    // Fields are injected after construction, so the viewmodel field is still null while the
    // constructor runs.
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
