/*
 * Builds a GetRandomMessageUseCase for the Toothpick injector from one
 * CompanyPersonalizationRepository found in the requesting scope. Because every flag is false, the
 * use case is neither scoped nor a singleton.
 */
package com.brisavik.prinefen.loading.domain.usecases;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetRandomMessageUseCase__Factory implements Factory<GetRandomMessageUseCase> {

	@Override
	public GetRandomMessageUseCase createInstance(Scope scope) {
		// Resolution starts at the caller's scope, which is returned unchanged.
		scope = getTargetScope(scope);
		// The repository is resolved first, since the constructor takes it as its only argument.
		repositories.CompanyPersonalizationRepository param1 = scope.getInstance(repositories.CompanyPersonalizationRepository.class);
		GetRandomMessageUseCase getRandomMessageUseCase = new GetRandomMessageUseCase(param1);
		return getRandomMessageUseCase;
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
