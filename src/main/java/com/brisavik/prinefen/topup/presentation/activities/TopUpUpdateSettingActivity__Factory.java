/*
 * Produces TopUpUpdateSettingActivity instances. createInstance constructs the activity, injects
 * its fields from the target scope through the paired member injector, and returns it.
 */
package com.brisavik.prinefen.topup.presentation.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TopUpUpdateSettingActivity__Factory implements Factory<TopUpUpdateSettingActivity> {
  private MemberInjector<TopUpUpdateSettingActivity> memberInjector = new TopUpUpdateSettingActivity__MemberInjector();

  @Override 
  public TopUpUpdateSettingActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TopUpUpdateSettingActivity topUpUpdateSettingActivity = new TopUpUpdateSettingActivity();
    memberInjector.inject(topUpUpdateSettingActivity, targetScope);
    return topUpUpdateSettingActivity;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * These five flags all return false, marking the class as carrying no scope, singleton or
   * releasable annotation. Toothpick therefore neither pins the class to a scope nor keeps the
   * instance, so every createInstance call builds a new one.
   */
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
