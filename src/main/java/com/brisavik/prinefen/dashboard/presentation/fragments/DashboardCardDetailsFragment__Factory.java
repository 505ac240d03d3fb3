/*
 * Builds the card details fragment with its no-argument constructor, then fills its fields through
 * the paired member injector using the scope the request came from. Construction has to come first
 * because the injector writes into an existing object. All flags return false, so no singleton,
 * releasable or scope binding is recorded for the fragment.
 */
package com.brisavik.prinefen.dashboard.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DashboardCardDetailsFragment__Factory implements Factory<DashboardCardDetailsFragment> {
  /**
   * One injector instance serves every fragment this factory creates.
   */
  private MemberInjector<DashboardCardDetailsFragment> memberInjector = new DashboardCardDetailsFragment__MemberInjector();

  @Override
  public DashboardCardDetailsFragment createInstance(Scope scope) {
    Scope toothpickparentscope = getTargetScope(scope);
    DashboardCardDetailsFragment dashboardCardDetailsFragment = new DashboardCardDetailsFragment();
    memberInjector.inject(dashboardCardDetailsFragment, toothpickparentscope);
    return dashboardCardDetailsFragment;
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
