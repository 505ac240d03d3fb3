package com.brisavik.prinefen.core.data.datasource.local;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for BrisavikDatastoreImpl. It has no scope or singleton flag, so each injection
 * in the current scope gets a new instance.
 */
public final class BrisavikDatastoreImpl__Factory implements Factory<BrisavikDatastoreImpl> {
  @Override
  public BrisavikDatastoreImpl createInstance(Scope scope) {
    Application application = getTargetScope(scope).getInstance(Application.class);
    return new BrisavikDatastoreImpl(application);
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    // The current scope is used as-is, so the Application must be reachable from whichever scope
    // requests this instance.
    return currentScope;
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
  public boolean hasReleasableAnnotation() {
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
}
