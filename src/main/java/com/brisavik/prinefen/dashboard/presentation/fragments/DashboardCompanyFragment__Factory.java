/*
 * Builds the company fragment through its no-argument constructor and then has the paired member
 * injector fill its fields from the requesting scope. The object must exist before injection,
 * since the injector only writes into it. With every annotation flag false, the fragment gets no
 * singleton, releasable or scope handling.
 */
package com.brisavik.prinefen.dashboard.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DashboardCompanyFragment__Factory implements Factory<DashboardCompanyFragment> {
  private MemberInjector<DashboardCompanyFragment> memberInjector = new DashboardCompanyFragment__MemberInjector();

  @Override
  public DashboardCompanyFragment createInstance(Scope scope) {
    // The target scope is the caller's own, so the injected view model comes from that scope or
    // its ancestors.
    Scope toothpickparentscope = getTargetScope(scope);
    DashboardCompanyFragment dashboardCompanyFragment = new DashboardCompanyFragment();
    memberInjector.inject(dashboardCompanyFragment, toothpickparentscope);
    return dashboardCompanyFragment;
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
