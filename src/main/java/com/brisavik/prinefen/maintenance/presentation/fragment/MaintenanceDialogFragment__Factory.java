/*
 * Creates MaintenanceDialogFragment for Toothpick in two steps: the no-argument constructor runs,
 * then MaintenanceDialogFragment__MemberInjector fills the injected fields, base dialog fields
 * first and then the view model.
 */
package com.brisavik.prinefen.maintenance.presentation.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MaintenanceDialogFragment__Factory implements Factory<MaintenanceDialogFragment> {
  private MemberInjector<MaintenanceDialogFragment> memberInjector = new MaintenanceDialogFragment__MemberInjector();

  @Override public MaintenanceDialogFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    MaintenanceDialogFragment maintenanceDialogFragment = new MaintenanceDialogFragment();
    // Injection happens after construction, so those fields are still unset while the constructor
    // runs and are assigned before the fragment is returned.
    memberInjector.inject(maintenanceDialogFragment, scope);
    return maintenanceDialogFragment;
  }
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
  /**
   * All flags are false, so each request yields a new fragment in the requesting scope.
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
