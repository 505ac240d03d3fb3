/*
 * Creates a CookieConsentHelper, which has no dependencies, as one instance shared from the root
 * scope.
 */
package com.brisavik.prinefen.core.presentation.service;

import toothpick.Factory;
import toothpick.Scope;

public final  class CookieConsentHelper__Factory implements Factory<CookieConsentHelper> {

  @Override
  @SuppressWarnings("unchecked")
  public CookieConsentHelper createInstance(Scope scope) {
    return new CookieConsentHelper();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Binding to the root scope means the instance outlives any child scope it was first requested
    // from.
    return scope.getRootScope();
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
