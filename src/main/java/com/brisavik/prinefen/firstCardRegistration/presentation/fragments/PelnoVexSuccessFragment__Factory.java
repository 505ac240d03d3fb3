/*
 * Builds PelnoVexSuccessFragment instances for Toothpick by calling the constructor and then
 * injecting fields through the fragment's member injector, using the caller's scope.
 * getTargetScope performs no redirection. All flags are false, so the factory asks for no
 * singleton or scoped instance.
 */
package com.brisavik.prinefen.firstCardRegistration.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class PelnoVexSuccessFragment__Factory implements Factory<PelnoVexSuccessFragment> {
  private MemberInjector<PelnoVexSuccessFragment> memberInjector =
      new PelnoVexSuccessFragment__MemberInjector();

  @Override public PelnoVexSuccessFragment createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    PelnoVexSuccessFragment pelnoVexSuccessFragment = new PelnoVexSuccessFragment();
    // Injection happens after construction, so the constructor cannot rely on injected values.
    memberInjector.inject(pelnoVexSuccessFragment, targetScope);
    return pelnoVexSuccessFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
