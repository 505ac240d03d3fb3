/*
 * Fills LoadingActivity's injected fields from a Toothpick scope, first those of its base class,
 * then its own view model.
 */
package com.brisavik.prinefen.loading.presentation.activites;

import com.brisavik.prinefen.loading.presentation.viewmodels.LoadingViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class LoadingActivity__MemberInjector implements MemberInjector<LoadingActivity> {
	private MemberInjector<com.brisavik.prinefen.activities.BaseBrisavikActivity> superMemberInjector = new com.brisavik.prinefen.activities.BaseBrisavikActivity__MemberInjector();

	@Override
	public void inject(LoadingActivity target, Scope scope) {
		superMemberInjector.inject(target, scope);
		// This resolves the root-scoped singleton from LoadingViewModel's factory, so every
		// activity injected this way shares one view model.
		target.viewModel = scope.getInstance(LoadingViewModel.class);
	}

}
