/*
 * Provides a ViewModelFactory built from the Application instance, held as a singleton in the root
 * scope.
 */
package com.brisavik.prinefen.core.presentation.viewmodel;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

public final  class ViewModelFactory__Factory implements Factory<ViewModelFactory> {

  @Override
  @SuppressWarnings("unchecked")
  public ViewModelFactory createInstance(Scope scope) {
    // The Application must be bound in the root scope, because the lookup is made there even when
    // the request comes from a child scope.
    android.app.Application application = getTargetScope(scope).getInstance(android.app.Application.class);
    return new ViewModelFactory(application);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
