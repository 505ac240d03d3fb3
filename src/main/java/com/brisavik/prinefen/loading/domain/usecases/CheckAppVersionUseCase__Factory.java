/*
 * Lets the Toothpick injector build a CheckAppVersionUseCase by resolving its single AppRepository
 * from the requesting scope. All five flag methods return false, so the injector keeps no instance
 * and each request gets a new one.
 */
package com.brisavik.prinefen.loading.domain.usecases;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CheckAppVersionUseCase__Factory implements Factory<CheckAppVersionUseCase> {

	@Override
	public CheckAppVersionUseCase createInstance(Scope scope) {
		// The target scope is the caller's own scope, left unchanged.
		scope = getTargetScope(scope);
		repositories.AppRepository param1 = scope.getInstance(repositories.AppRepository.class);
		CheckAppVersionUseCase checkAppVersionUseCase = new CheckAppVersionUseCase(param1);
		return checkAppVersionUseCase;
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
