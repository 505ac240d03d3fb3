/*
 * Creates a GetUserWrapperUseCase for Toothpick by resolving a UserRepository and a CardRepository
 * from the requesting scope and handing both to its constructor. No scope or singleton flag is
 * set, so instances are not cached.
 */
package com.brisavik.prinefen.loading.domain.usecases;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetUserWrapperUseCase__Factory implements Factory<GetUserWrapperUseCase> {

	@Override
	public GetUserWrapperUseCase createInstance(Scope scope) {
		scope = getTargetScope(scope);
		repositories.UserRepository param1 = scope.getInstance(repositories.UserRepository.class);
		// Argument order matters: the user repository is the first constructor argument and the
		// card repository the second.
		repositories.CardRepository param2 = scope.getInstance(repositories.CardRepository.class);
		GetUserWrapperUseCase getUserWrapperUseCase = new GetUserWrapperUseCase(param1, param2);
		return getUserWrapperUseCase;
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
