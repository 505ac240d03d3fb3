/*
 * Injects HelpQuickAccessDialogFragment by first running BaseDialogFragment's injector for the
 * inherited fields. It then assigns the fragment's HelpQuickAccessDialogViewModel from the same
 * scope.
 */
package com.brisavik.prinefen.help.presentation.fragment;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HelpQuickAccessDialogFragment__MemberInjector implements MemberInjector<HelpQuickAccessDialogFragment> {

  private MemberInjector<com.brisavik.prinefen.core.presentation.fragments.BaseDialogFragment> superMemberInjector = new com.brisavik.prinefen.core.presentation.fragments.BaseDialogFragment__MemberInjector();

  @Override
  public void inject(HelpQuickAccessDialogFragment target, Scope scope) {
    // Runs first so that parent-class fields are set before the subclass field.
    superMemberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(com.brisavik.prinefen.help.presentation.viewModel.HelpQuickAccessDialogViewModel.class);
  }

}
