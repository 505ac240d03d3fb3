/*
 * Supplies Toothpick with GetUserUseCase instances, each built around a UserRepository taken from
 * the scope the request arrives in; the false flags leave it unscoped and unshared.
 */
package com.brisavik.prinefen.loading.domain.usecases;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetUserUseCase__Factory implements Factory<GetUserUseCase> {

	@Override
	public GetUserUseCase createInstance(Scope scope) {
		scope = getTargetScope(scope);
		// This is the only dependency; GetUserWrapperUseCase and LoadDataUseCase request the same
		// repository type.
		repositories.UserRepository param1 = scope.getInstance(repositories.UserRepository.class);
		GetUserUseCase getUserUseCase = new GetUserUseCase(param1);
		return getUserUseCase;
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
