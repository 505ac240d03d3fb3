/*
 * Creates PartnersFragment objects for Toothpick. createInstance constructs the fragment with no
 * arguments and then calls PartnersFragment__MemberInjector on the caller's scope. The annotation
 * queries all return false, so each request yields a new fragment.
 */
package com.brisavik.prinefen.aroundMe.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class PartnersFragment__Factory implements Factory<PartnersFragment> {
  private MemberInjector<PartnersFragment> memberInjector =
      new PartnersFragment__MemberInjector();

  @Override public PartnersFragment createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    PartnersFragment instance = new PartnersFragment();
    // Injection comes after construction, so the fragment's constructor runs with viewModel still
    // unset.
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
