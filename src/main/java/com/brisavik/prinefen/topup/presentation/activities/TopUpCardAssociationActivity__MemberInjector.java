/*
 * Fills the injectable fields of a TopUpCardAssociationActivity. The fields declared in
 * BaseBrisavikActivity are set first through that class's own injector, then the two view model
 * fields are set from the given scope.
 */
package com.brisavik.prinefen.topup.presentation.activities;

import com.brisavik.prinefen.activities.BaseBrisavikActivity;
import com.brisavik.prinefen.activities.BaseBrisavikActivity__MemberInjector;
import com.brisavik.prinefen.topup.presentation.viewmodels.TopUpViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TopUpCardAssociationActivity__MemberInjector implements MemberInjector<TopUpCardAssociationActivity> {
  private MemberInjector<BaseBrisavikActivity> superMemberInjector = new BaseBrisavikActivity__MemberInjector();

  @Override 
  public void inject(TopUpCardAssociationActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // Each field gets its own getInstance lookup, so mViewModel and viewmodel refer to one object
    // only if the scope binds TopUpViewModel to a single instance.
    target.mViewModel = scope.getInstance(TopUpViewModel.class);
    target.viewmodel = scope.getInstance(TopUpViewModel.class);
  }
}
