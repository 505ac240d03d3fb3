/*
 * Builds GetMaintenanceRemainingTimeUseCase for Toothpick by fetching a FirebaseRepository and an
 * AppRepository from the caller's scope and passing them, in that order, to its constructor;
 * MaintenanceDialogViewModel__Factory asks the scope for this use case.
 */
package com.brisavik.prinefen.maintenance.domain.usecases;

import repositories.AppRepository;
import repositories.FirebaseRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetMaintenanceRemainingTimeUseCase__Factory implements Factory<GetMaintenanceRemainingTimeUseCase> {
  @Override public GetMaintenanceRemainingTimeUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    FirebaseRepository firebaseRepository = scope.getInstance(FirebaseRepository.class);
    AppRepository appRepository = scope.getInstance(AppRepository.class);
    GetMaintenanceRemainingTimeUseCase getMaintenanceRemainingTimeUseCase = new GetMaintenanceRemainingTimeUseCase(firebaseRepository, appRepository);
    return getMaintenanceRemainingTimeUseCase;
  }
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
  /**
   * All five flags return false, so the use case is unscoped and each request builds a new one;
   * the repositories it gets are whatever the scope binds.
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
