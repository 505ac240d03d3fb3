/*
 * Builds the main dashboard fragment with its no-argument constructor and has the paired member
 * injector fill its fields from the requesting scope. Construction precedes injection because the
 * injector writes into an existing object. All flags are false, so the fragment is not kept as a
 * singleton or tied to an annotated scope.
 */
package com.brisavik.prinefen.dashboard.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DashboardFragment__Factory implements Factory<DashboardFragment> {
  private MemberInjector<DashboardFragment> memberInjector = new DashboardFragment__MemberInjector();

  @Override
  public DashboardFragment createInstance(Scope scope) {
    Scope toothpickparentscope = getTargetScope(scope);
    // The fragment is created here rather than fetched, so each call returns a newly constructed
    // object.
    DashboardFragment dashboardFragment = new DashboardFragment();
    memberInjector.inject(dashboardFragment, toothpickparentscope);
    return dashboardFragment;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
