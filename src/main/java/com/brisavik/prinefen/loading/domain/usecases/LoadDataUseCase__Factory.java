package com.brisavik.prinefen.loading.domain.usecases;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class LoadDataUseCase__Factory implements Factory<LoadDataUseCase> {

	@Override
	public LoadDataUseCase createInstance(Scope scope) {
		scope = getTargetScope(scope);
		data.CardRepository param1 = scope.getInstance(data.CardRepository.class);
		data.CardRefreshSource param2 = scope.getInstance(data.CardRefreshSource.class);
		data.UserRepository param3 = scope.getInstance(data.UserRepository.class);
		data.CompanyPersonalizationRepository param4 = scope.getInstance(data.CompanyPersonalizationRepository.class);
		data.CardTransactionRepository param5 = scope.getInstance(data.CardTransactionRepository.class);
		// The arguments are passed by position. If the constructor is reordered, these lookups
		// must be reordered too, or two types that look alike could be swapped.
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
