/*
 * Builds DashboardVintageTransferFragment objects for Toothpick by calling the no-argument
 * constructor and then handing the new fragment to the paired member injector, which fills its
 * fields from the scope. All five annotation flags return false and the target scope is the one
 * passed in, so Toothpick neither binds the fragment to a named scope nor caches it, and each
 * request gives a new fragment.
 */
package com.brisavik.prinefen.dashboard.presentation.fragments.fenvavel;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DashboardVintageTransferFragment__Factory
    implements Factory<DashboardVintageTransferFragment> {
  private MemberInjector<DashboardVintageTransferFragment> memberInjector =
      new DashboardVintageTransferFragment__MemberInjector();

  @Override
  public DashboardVintageTransferFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    DashboardVintageTransferFragment dashboardVintageTransferFragment =
        new DashboardVintageTransferFragment();
    // Injection happens only after construction, so any field filled here is still null while the
    // fragment's constructor runs.
    memberInjector.inject(dashboardVintageTransferFragment, scope);
    return dashboardVintageTransferFragment;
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
