/*
 * Builds the single LoadingViewModel that Toothpick shares app-wide: getTargetScope redirects
 * every request to the root scope, and the scope and singleton flags make the injector keep the
 * first instance there. Its six collaborators, five loading use cases and a CookieConsentHelper,
 * are resolved from that root scope and passed to the constructor in order.
 */
package com.brisavik.prinefen.loading.presentation.viewmodels;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class LoadingViewModel__Factory implements Factory<LoadingViewModel> {

	@Override
	public LoadingViewModel createInstance(Scope scope) {
		// Switching to the root scope means every dependency must be resolvable from the root, not
		// only from the child scope where the request began.
		scope = getTargetScope(scope);
		com.brisavik.prinefen.loading.domain.usecases.LoadDataUseCase param1 = scope.getInstance(com.brisavik.prinefen.loading.domain.usecases.LoadDataUseCase.class);
		com.brisavik.prinefen.loading.domain.usecases.CheckAppVersionUseCase param2 = scope.getInstance(com.brisavik.prinefen.loading.domain.usecases.CheckAppVersionUseCase.class);
		com.brisavik.prinefen.loading.domain.usecases.GetUserUseCase param3 = scope.getInstance(com.brisavik.prinefen.loading.domain.usecases.GetUserUseCase.class);
		com.brisavik.prinefen.loading.domain.usecases.GetRandomMessageUseCase param4 = scope.getInstance(com.brisavik.prinefen.loading.domain.usecases.GetRandomMessageUseCase.class);
		com.brisavik.prinefen.core.presentation.service.CookieConsentHelper param5 = scope.getInstance(com.brisavik.prinefen.core.presentation.service.CookieConsentHelper.class);
		com.brisavik.prinefen.loading.domain.usecases.SetMaintenanceModeUseCase param6 = scope.getInstance(com.brisavik.prinefen.loading.domain.usecases.SetMaintenanceModeUseCase.class);
		LoadingViewModel loadingViewModel = new LoadingViewModel(param1, param2, param3, param4, param5, param6);
		return loadingViewModel;
	}

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope.getRootScope();
	}

	@Override
	public boolean hasProvidesSingletonAnnotation() {
		return false;
	}

	@Override
	public boolean hasScopeAnnotation() {
		// Together with the singleton flag below, this caches the instance in the target scope,
		// which here is the root.
		return true;
	}

	@Override
	public boolean hasSingletonAnnotation() {
		return true;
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
