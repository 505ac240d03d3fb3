/*
 * Builds the history fragment with its no-argument constructor and then lets the paired member
 * injector fill its fields from the requesting scope. The object must exist before injection,
 * since the injector only assigns into it. Each annotation flag returns false, so no singleton,
 * releasable or scope binding is recorded for the fragment.
 */
package com.brisavik.prinefen.dashboard.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DashboardHistoryFragment__Factory implements Factory<DashboardHistoryFragment> {
  private MemberInjector<DashboardHistoryFragment> memberInjector = new DashboardHistoryFragment__MemberInjector();

  @Override
  public DashboardHistoryFragment createInstance(Scope scope) {
    // Because the target scope is the caller's own, the view model is resolved from that scope or
    // its ancestors.
    Scope toothpickparentscope = getTargetScope(scope);
    DashboardHistoryFragment dashboardHistoryFragment = new DashboardHistoryFragment();
    memberInjector.inject(dashboardHistoryFragment, toothpickparentscope);
    return dashboardHistoryFragment;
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
