/*
 * Builds AirshipManager from a PersistenceManager taken from the root scope, and marks it as a
 * scoped singleton so Toothpick keeps one shared instance there.
 */
package com.brisavik.prinefen.models;

import storage.PersistenceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class AirshipManager__Factory implements Factory<AirshipManager> {
  @Override public AirshipManager createInstance(Scope scope) {
    scope = getTargetScope(scope);
    PersistenceManager persistenceManager = scope.getInstance(PersistenceManager.class);
    AirshipManager airshipManager = new AirshipManager(persistenceManager);
    return airshipManager;
  }
  @Override public Scope getTargetScope(Scope scope) {
    // Resolving in the root scope means the PersistenceManager also comes from the root, whichever
    // child scope made the request.
    return scope.getRootScope();
  }
  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
  @Override public boolean hasScopeAnnotation() {
    return true;
  }
  @Override public boolean hasSingletonAnnotation() {
    return true;
  }
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
