/*
 * Builds a SetMaintenanceModeUseCase for Toothpick around an AppRepository resolved from the
 * requesting scope, the same dependency type that CheckAppVersionUseCase takes. Every flag returns
 * false, so no instance is kept.
 */
package com.brisavik.prinefen.loading.domain.usecases;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class SetMaintenanceModeUseCase__Factory implements Factory<SetMaintenanceModeUseCase> {

	@Override
	public SetMaintenanceModeUseCase createInstance(Scope scope) {
		scope = getTargetScope(scope);
		// Whether this shares one repository with the version check depends on how AppRepository
		// is bound in the scope.
		repositories.AppRepository param1 = scope.getInstance(repositories.AppRepository.class);
		SetMaintenanceModeUseCase setMaintenanceModeUseCase = new SetMaintenanceModeUseCase(param1);
		return setMaintenanceModeUseCase;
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
	public boolean hasSingletonAnnotation() {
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
}
