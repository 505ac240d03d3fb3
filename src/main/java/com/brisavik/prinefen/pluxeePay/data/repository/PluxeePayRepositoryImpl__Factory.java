/*
 * Builds a PluxeePayRepositoryImpl from the SessionManager and BrisavikPayHelper bound in the
 * requesting scope. getTargetScope returns that scope unchanged and all five annotation flags
 * return false, so nothing in this factory asks Toothpick to cache or scope the repository.
 */
package com.brisavik.prinefen.pluxeePay.data.repository;

import com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper;

import com.brisavik.prinefen.models.SessionManager;

import toothpick.Factory;
import toothpick.Scope;

public final class PluxeePayRepositoryImpl__Factory
    implements Factory<com.brisavik.prinefen.pluxeePay.data.repository.PluxeePayRepositoryImpl> {
  @Override
  public com.brisavik.prinefen.pluxeePay.data.repository.PluxeePayRepositoryImpl createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SessionManager sessionManager2 =
        targetScope.getInstance(SessionManager.class);
    // Resolved after SessionManager; both are passed to the constructor in this order.
    BrisavikPayHelper brisavikPayHelper =
        targetScope.getInstance(BrisavikPayHelper.class);
    return new com.brisavik.prinefen.pluxeePay.data.repository
        .PluxeePayRepositoryImpl(sessionManager2, brisavikPayHelper);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the argument means dependencies resolve from the requesting scope and its parents,
    // rather than being forced up to the root.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
