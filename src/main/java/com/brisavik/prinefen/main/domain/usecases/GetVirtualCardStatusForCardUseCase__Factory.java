/*
 * Builds GetVirtualCardStatusForCardUseCase for Toothpick with one BrisavikPayHelper taken from
 * the requesting scope, the same dependency that GetBrisavikPayStatusUseCase uses. No scope or
 * singleton flag is set, so a fresh use case comes back on every lookup.
 */
package com.brisavik.prinefen.main.domain.usecases;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetVirtualCardStatusForCardUseCase__Factory implements Factory<GetVirtualCardStatusForCardUseCase> {

	@Override
	public GetVirtualCardStatusForCardUseCase createInstance(Scope scope) {
		scope = getTargetScope(scope);
		com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper param1 = scope.getInstance(com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper.class);
		GetVirtualCardStatusForCardUseCase getVirtualCardStatusForCardUseCase = new GetVirtualCardStatusForCardUseCase(param1);
		return getVirtualCardStatusForCardUseCase;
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
