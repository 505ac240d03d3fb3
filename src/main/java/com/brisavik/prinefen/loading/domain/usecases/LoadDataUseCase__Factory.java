/*
 * Assembles a LoadDataUseCase for Toothpick from five collaborators resolved in the requesting
 * scope: the card, card refresh source, user, company personalization and card transaction
 * repositories. All flags are false, so it is unscoped and rebuilt on every lookup.
 */
package com.brisavik.prinefen.loading.domain.usecases;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class LoadDataUseCase__Factory implements Factory<LoadDataUseCase> {

	@Override
	public LoadDataUseCase createInstance(Scope scope) {
		scope = getTargetScope(scope);
		// All five lookups run before construction and are passed by position, so their order must
		// match the constructor's parameter list; two of these types are also requested by
		// GetUserWrapperUseCase.
		repositories.CardRepository param1 = scope.getInstance(repositories.CardRepository.class);
		repositories.CardRefreshSource param2 = scope.getInstance(repositories.CardRefreshSource.class);
		repositories.UserRepository param3 = scope.getInstance(repositories.UserRepository.class);
		repositories.CompanyPersonalizationRepository param4 = scope.getInstance(repositories.CompanyPersonalizationRepository.class);
		repositories.CardTransactionRepository param5 = scope.getInstance(repositories.CardTransactionRepository.class);
		LoadDataUseCase loadDataUseCase = new LoadDataUseCase(param1, param2, param3, param4, param5);
		return loadDataUseCase;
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
