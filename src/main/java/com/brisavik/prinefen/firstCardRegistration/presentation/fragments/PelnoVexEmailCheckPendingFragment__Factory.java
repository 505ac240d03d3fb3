/*
 * Creates PelnoVexEmailCheckPendingFragment instances for Toothpick. It calls the no-argument
 * constructor, then runs the paired member injector, which sets the base fragment's fields and
 * viewModelFactory, using the scope that getTargetScope returns. That scope is the caller's own,
 * and all five flags are false, so the factory requests no caching.
 */
package com.brisavik.prinefen.firstCardRegistration.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class PelnoVexEmailCheckPendingFragment__Factory implements Factory<PelnoVexEmailCheckPendingFragment> {
  /**
   * Created once with the factory and reused for every fragment instance it builds.
   */
  private MemberInjector<PelnoVexEmailCheckPendingFragment> memberInjector =
      new PelnoVexEmailCheckPendingFragment__MemberInjector();

  @Override public PelnoVexEmailCheckPendingFragment createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    PelnoVexEmailCheckPendingFragment pelnoVexEmailCheckPendingFragment = new PelnoVexEmailCheckPendingFragment();
    memberInjector.inject(pelnoVexEmailCheckPendingFragment, targetScope);
    return pelnoVexEmailCheckPendingFragment;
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
