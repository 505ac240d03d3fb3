/*
 * Injects a CardDetailsSupportFragment in two steps. First the BaseBrisavikFragment fields are
 * filled by the base injector, then the fragment's single view model field is set from the given
 * scope.
 */
package com.brisavik.prinefen.cardDetails.presentation.fragments;

import com.brisavik.prinefen.cardDetails.presentation.viewmodels.CardDetailViewModel;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment;
import com.brisavik.prinefen.fragments.BaseBrisavikFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CardDetailsSupportFragment__MemberInjector implements MemberInjector<CardDetailsSupportFragment> {
  private MemberInjector<BaseBrisavikFragment> superMemberInjector =
      new BaseBrisavikFragment__MemberInjector();

  @Override public void inject(CardDetailsSupportFragment target, Scope scope) {
    // The base-class step runs first, so the inherited fields are populated before the subclass
    // field.
    this.superMemberInjector.inject(target, scope);
    // The lookup resolves in the root scope because of CardDetailViewModel__Factory, so this field
    // holds the shared root instance.
    target.viewModel = (CardDetailViewModel) scope.getInstance(CardDetailViewModel.class);
  }
}
