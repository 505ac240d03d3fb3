/*
 * Builds MaintenanceDialogViewModel by fetching its two use cases, remaining time and reload
 * timestamp, from the caller's scope and passing them to the constructor;
 * MaintenanceDialogFragment__MemberInjector asks the scope for this view model to fill the
 * fragment's viewModel field.
 */
package com.brisavik.prinefen.maintenance.presentation.viewModel;

import com.brisavik.prinefen.maintenance.domain.usecases.GetMaintenanceRemainingTimeUseCase;
import com.brisavik.prinefen.maintenance.domain.usecases.SetMaintenanceReloadTimestampUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class MaintenanceDialogViewModel__Factory implements Factory<MaintenanceDialogViewModel> {
  @Override public MaintenanceDialogViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The two lookups run in constructor order; if the first throws, the second is never attempted
    // and nothing is built.
    GetMaintenanceRemainingTimeUseCase getMaintenanceRemainingTimeUseCase = scope.getInstance(GetMaintenanceRemainingTimeUseCase.class);
    SetMaintenanceReloadTimestampUseCase setMaintenanceReloadTimestampUseCase = scope.getInstance(SetMaintenanceReloadTimestampUseCase.class);
    MaintenanceDialogViewModel maintenanceDialogViewModel = new MaintenanceDialogViewModel(getMaintenanceRemainingTimeUseCase, setMaintenanceReloadTimestampUseCase);
    return maintenanceDialogViewModel;
  }
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
  /**
   * All flags are false, so each request yields a new view model.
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
