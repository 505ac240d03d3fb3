/*
 * Produces LoadingActivity objects for Toothpick in two steps: the no-argument constructor runs,
 * then a member injector fills the injected fields from the same scope. No scope or singleton flag
 * is set.
 */
package com.brisavik.prinefen.loading.presentation.activites;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class LoadingActivity__Factory implements Factory<LoadingActivity> {
	/**
	 * There is one injector per factory, reused for every activity it creates; it also runs the
	 * base activity's injection.
	 */
	private MemberInjector<LoadingActivity> memberInjector = new com.brisavik.prinefen.loading.presentation.activites.LoadingActivity__MemberInjector();

	@Override
	public LoadingActivity createInstance(Scope scope) {
		scope = getTargetScope(scope);
		LoadingActivity loadingActivity = new LoadingActivity();
		memberInjector.inject(loadingActivity, scope);
		return loadingActivity;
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
