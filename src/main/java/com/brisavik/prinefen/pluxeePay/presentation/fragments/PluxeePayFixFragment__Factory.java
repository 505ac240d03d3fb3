/*
 * Creates a PluxeePayFixFragment for Toothpick by calling its no-argument constructor and then
 * handing it, with the caller's own scope, to the paired member injector. Every annotation query
 * answers false, so Toothpick neither caches nor rebinds the fragment, and each request yields a
 * new one.
 */
package com.brisavik.prinefen.pluxeePay.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PluxeePayFixFragment__Factory implements Factory<PluxeePayFixFragment> {
  private MemberInjector<PluxeePayFixFragment> memberInjector = new PluxeePayFixFragment__MemberInjector();

  @Override
  public PluxeePayFixFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PluxeePayFixFragment pluxeePayFixFragment = new PluxeePayFixFragment();
    // Injection follows construction, so the fragment's fields are still unset while its
    // constructor runs.
    memberInjector.inject(pluxeePayFixFragment, targetScope);
    return pluxeePayFixFragment;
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
