/*
 * Supplies PluxeePayStandaloneFragment instances to Toothpick by constructing the fragment and
 * injecting it through the matching member injector in the requesting scope. The factory declares
 * no scope and no singleton, so nothing is cached and repeated requests give separate fragments.
 */
package com.brisavik.prinefen.pluxeePay.presentation.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PluxeePayStandaloneFragment__Factory implements Factory<PluxeePayStandaloneFragment> {
  private MemberInjector<PluxeePayStandaloneFragment> memberInjector = new PluxeePayStandaloneFragment__MemberInjector();

  @Override
  public PluxeePayStandaloneFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PluxeePayStandaloneFragment pluxeePayStandaloneFragment = new PluxeePayStandaloneFragment();
    // The same memberInjector object is reused for every fragment this factory builds, and it
    // holds no per-fragment state.
    memberInjector.inject(pluxeePayStandaloneFragment, targetScope);
    return pluxeePayStandaloneFragment;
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
