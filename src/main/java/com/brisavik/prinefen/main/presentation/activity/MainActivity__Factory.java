/*
 * Creates MainActivity instances for Toothpick: createInstance calls the no-argument constructor,
 * then passes the new activity and the same scope to MainActivity__MemberInjector, which fills its
 * fields.
 */
package com.brisavik.prinefen.main.presentation.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainActivity__Factory implements Factory<MainActivity> {
  private MemberInjector<MainActivity> memberInjector = new MainActivity__MemberInjector();

  @Override public MainActivity createInstance(Scope scope) {
    scope = getTargetScope(scope);
    MainActivity mainActivity = new MainActivity();
    memberInjector.inject(mainActivity, scope);
    return mainActivity;
  }
  /**
   * Every annotation flag is false and getTargetScope returns its argument, so the activity is
   * built in the requesting scope and no instance is kept for reuse.
   */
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
