/*
 * Builds the deals fragment with its no-argument constructor and passes it to the paired member
 * injector along with the requesting scope. Injection can only follow construction, because the
 * injector fills fields on an existing object. All annotation flags return false, so no singleton,
 * releasable or scope binding applies.
 */
package com.brisavik.prinefen.dashboard.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DashboardDealsFragment__Factory implements Factory<DashboardDealsFragment> {
  private MemberInjector<DashboardDealsFragment> memberInjector = new DashboardDealsFragment__MemberInjector();

  @Override
  public DashboardDealsFragment createInstance(Scope scope) {
    // The scope is returned unchanged, so fields are injected from the scope that asked for the
    // fragment.
    Scope toothpickparentscope = getTargetScope(scope);
    DashboardDealsFragment dashboardDealsFragment = new DashboardDealsFragment();
    memberInjector.inject(dashboardDealsFragment, toothpickparentscope);
    return dashboardDealsFragment;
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
