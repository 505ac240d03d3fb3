/*
 * Gives Toothpick a way to build GetCardsUseCase around a CardRepository resolved from the
 * requesting scope; with all flags false it stays unscoped, so each request builds a new one.
 */
package com.brisavik.prinefen.main.domain.usecases;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetCardsUseCase__Factory implements Factory<GetCardsUseCase> {

	@Override
	public GetCardsUseCase createInstance(Scope scope) {
		// The scope is left as given, so lookup starts at the caller's scope.
		scope = getTargetScope(scope);
		repositories.CardRepository param1 = scope.getInstance(repositories.CardRepository.class);
		GetCardsUseCase getCardsUseCase = new GetCardsUseCase(param1);
		return getCardsUseCase;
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
