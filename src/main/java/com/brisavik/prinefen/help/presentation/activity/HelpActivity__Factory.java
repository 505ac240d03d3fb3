/*
 * Constructs HelpActivity with its no-argument constructor and then fills its injected fields
 * through HelpActivity__MemberInjector. Construction and field injection happen in that order
 * within one createInstance call.
 */
package com.brisavik.prinefen.help.presentation.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HelpActivity__Factory implements Factory<HelpActivity> {

  /**
   * One injector is created with the factory and reused for every instance it builds.
   */
  private MemberInjector<HelpActivity> memberInjector = new HelpActivity__MemberInjector();

  @Override
  public HelpActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    HelpActivity helpActivity = new HelpActivity();
    // Injects with the caller's scope, since getTargetScope passes it through unchanged.
    memberInjector.inject(helpActivity, targetScope);
    return helpActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

}
