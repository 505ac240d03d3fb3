/*
 * Injects a MapFiltersActivity. The BaseBrisavikActivity injector sets the inherited fields first,
 * and then viewModel receives an AroundMeFilterViewModel from the scope.
 */
package com.brisavik.prinefen.aroundMe.presentation.activity;

import com.brisavik.prinefen.activities.BaseBrisavikActivity;
import com.brisavik.prinefen.activities.BaseBrisavikActivity__MemberInjector;
import com.brisavik.prinefen.aroundMe.presentation.viewmodels.AroundMeFilterViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class MapFiltersActivity__MemberInjector implements MemberInjector<MapFiltersActivity> {
  private MemberInjector<BaseBrisavikActivity> superMemberInjector =
      new BaseBrisavikActivity__MemberInjector();

  @Override public void inject(MapFiltersActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // Toothpick builds that view model through AroundMeFilterViewModel__Factory, which supplies
    // its three category use cases.
    target.viewModel = scope.getInstance(AroundMeFilterViewModel.class);
  }
}
