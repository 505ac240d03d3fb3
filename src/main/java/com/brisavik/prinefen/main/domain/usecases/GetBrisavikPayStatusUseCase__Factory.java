/*
 * Creates GetBrisavikPayStatusUseCase instances for Toothpick, passing the constructor a
 * BrisavikPayHelper looked up in the requesting scope. Since no flag is true, the use case itself
 * is not cached; the helper's lifetime is set by its own binding.
 */
package com.brisavik.prinefen.main.domain.usecases;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetBrisavikPayStatusUseCase__Factory implements Factory<GetBrisavikPayStatusUseCase> {

	@Override
	public GetBrisavikPayStatusUseCase createInstance(Scope scope) {
		scope = getTargetScope(scope);
		// GetVirtualCardStatusForCardUseCase asks for the same helper type.
		com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper param1 = scope.getInstance(com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper.class);
		GetBrisavikPayStatusUseCase getBrisavikPayStatusUseCase = new GetBrisavikPayStatusUseCase(param1);
		return getBrisavikPayStatusUseCase;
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
