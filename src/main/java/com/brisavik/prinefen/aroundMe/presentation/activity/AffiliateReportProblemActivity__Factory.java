/*
 * Creates AffiliateReportProblemActivity objects for Toothpick. createInstance constructs the
 * activity with no arguments, then runs AffiliateReportProblemActivity__MemberInjector against the
 * target scope. The five annotation methods all return false, so no instance is cached, and each
 * call builds a fresh activity.
 */
package com.brisavik.prinefen.aroundMe.presentation.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class AffiliateReportProblemActivity__Factory implements Factory<AffiliateReportProblemActivity> {
  private MemberInjector<AffiliateReportProblemActivity> memberInjector =
      new AffiliateReportProblemActivity__MemberInjector();

  @Override public AffiliateReportProblemActivity createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    AffiliateReportProblemActivity instance = new AffiliateReportProblemActivity();
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * Returns the given scope unchanged, so the member injector resolves dependencies in the
   * caller's scope and not in a parent or child scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
