/*
 * Lets Toothpick construct a BrisavikPayRepositoryImpl, whose only dependency is a
 * BrisavikPayHelper.
 */
package com.brisavik.prinefen.core.data.repository;

import com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Creates a fresh BrisavikPayRepositoryImpl per request, wrapping the helper resolved from the
 * caller's scope.
 */
public final class BrisavikPayRepositoryImpl__Factory implements Factory<BrisavikPayRepositoryImpl> {
  @Override
  public BrisavikPayRepositoryImpl createInstance(Scope scope) {
    // getTargetScope hands back its argument unchanged, so the helper lookup runs in whichever
    // scope asked for the repository and binds the repository to that scope's helper.
    Scope targetScope = getTargetScope(scope);
    BrisavikPayHelper sph = targetScope.getInstance(BrisavikPayHelper.class);
    BrisavikPayRepositoryImpl brisavikPayRepositoryImpl = new BrisavikPayRepositoryImpl(sph);
    return brisavikPayRepositoryImpl;
  }

  /**
   * All five annotation queries answer false, so Toothpick is given no flag to keep the result in
   * any scope.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
