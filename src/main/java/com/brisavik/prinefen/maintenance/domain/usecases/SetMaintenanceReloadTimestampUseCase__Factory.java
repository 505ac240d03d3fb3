/*
 * Builds SetMaintenanceReloadTimestampUseCase for Toothpick from one AppRepository taken from the
 * caller's scope; MaintenanceDialogViewModel__Factory requests this use case alongside the
 * remaining-time one.
 */
package com.brisavik.prinefen.maintenance.domain.usecases;

import repositories.AppRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class SetMaintenanceReloadTimestampUseCase__Factory implements Factory<SetMaintenanceReloadTimestampUseCase> {
  @Override public SetMaintenanceReloadTimestampUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    AppRepository appRepository = scope.getInstance(AppRepository.class);
    SetMaintenanceReloadTimestampUseCase setMaintenanceReloadTimestampUseCase = new SetMaintenanceReloadTimestampUseCase(appRepository);
    return setMaintenanceReloadTimestampUseCase;
  }
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
  /**
   * No flag is set and getTargetScope returns its argument, so a new use case is made in the
   * requesting scope on each request.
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
