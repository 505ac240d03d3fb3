/*
 * Creates HelpQuickAccessDialogFragment through its no-argument constructor and runs its member
 * injector on it before returning. Callers therefore receive a fragment whose injected fields,
 * including those inherited from BaseDialogFragment, are already set. The flag methods report no
 * scope or singleton annotation, so each call yields a new fragment.
 */
package com.brisavik.prinefen.help.presentation.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HelpQuickAccessDialogFragment__Factory implements Factory<HelpQuickAccessDialogFragment> {

  private MemberInjector<HelpQuickAccessDialogFragment> memberInjector = new HelpQuickAccessDialogFragment__MemberInjector();

  @Override
  public HelpQuickAccessDialogFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    HelpQuickAccessDialogFragment helpQuickAccessDialogFragment = new HelpQuickAccessDialogFragment();
    // Injection uses the scope returned by getTargetScope, which is the caller's own.
    memberInjector.inject(helpQuickAccessDialogFragment, targetScope);
    return helpQuickAccessDialogFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

}
