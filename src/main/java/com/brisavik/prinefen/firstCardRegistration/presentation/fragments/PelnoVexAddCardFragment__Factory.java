/*
 * Makes PelnoVexAddCardFragment instances for Toothpick in two steps: it calls the no-argument
 * constructor, then fills the injected fields through the fragment's member injector, using the
 * same scope. getTargetScope returns the caller's scope. All flags are false, so no caching is
 * requested.
 */
package com.brisavik.prinefen.firstCardRegistration.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class PelnoVexAddCardFragment__Factory implements Factory<PelnoVexAddCardFragment> {
  /**
   * One member injector is held per factory and reused for every fragment this factory creates.
   */
  private MemberInjector<PelnoVexAddCardFragment> memberInjector =
      new PelnoVexAddCardFragment__MemberInjector();

  @Override public PelnoVexAddCardFragment createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    PelnoVexAddCardFragment pelnoVexAddCardFragment = new PelnoVexAddCardFragment();
    // Fields are set only after construction, so the constructor cannot rely on injected values.
    memberInjector.inject(pelnoVexAddCardFragment, targetScope);
    return pelnoVexAddCardFragment;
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
