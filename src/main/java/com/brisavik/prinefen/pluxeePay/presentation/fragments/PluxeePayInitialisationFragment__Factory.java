/*
 * Produces PluxeePayInitialisationFragment objects for Toothpick: a plain constructor call
 * followed by field injection through PluxeePayInitialisationFragment__MemberInjector. Since no
 * singleton, releasable or scope flag is set, each createInstance call returns a distinct
 * fragment.
 */
package com.brisavik.prinefen.pluxeePay.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PluxeePayInitialisationFragment__Factory implements Factory<PluxeePayInitialisationFragment> {
  private MemberInjector<PluxeePayInitialisationFragment> memberInjector = new PluxeePayInitialisationFragment__MemberInjector();

  @Override
  public PluxeePayInitialisationFragment createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so injection resolves against the scope that
    // made the request, not the root.
    Scope targetScope = getTargetScope(scope);
    PluxeePayInitialisationFragment pluxeePayInitialisationFragment = new PluxeePayInitialisationFragment();
    memberInjector.inject(pluxeePayInitialisationFragment, targetScope);
    return pluxeePayInitialisationFragment;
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
