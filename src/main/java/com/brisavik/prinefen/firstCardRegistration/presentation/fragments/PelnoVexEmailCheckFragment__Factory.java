/*
 * Builds PelnoVexEmailCheckFragment instances for Toothpick by constructing the fragment and then
 * running its member injector with the caller's scope. getTargetScope hands back the scope
 * unchanged. Because every annotation flag is false, the factory asks for no caching.
 */
package com.brisavik.prinefen.firstCardRegistration.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class PelnoVexEmailCheckFragment__Factory implements Factory<PelnoVexEmailCheckFragment> {
  /**
   * One injector instance is kept in this field and shared by every createInstance call on this
   * factory.
   */
  private MemberInjector<PelnoVexEmailCheckFragment> memberInjector =
      new PelnoVexEmailCheckFragment__MemberInjector();

  @Override public PelnoVexEmailCheckFragment createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    PelnoVexEmailCheckFragment pelnoVexEmailCheckFragment = new PelnoVexEmailCheckFragment();
    // Injection runs after the constructor returns, so code in the constructor cannot see injected
    // values.
    memberInjector.inject(pelnoVexEmailCheckFragment, targetScope);
    return pelnoVexEmailCheckFragment;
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
