/*
 * Tells Toothpick how to provide PaperPersistenceManager: a plain no-argument construction, with
 * getTargetScope redirecting to the root scope and the scope and singleton flags true, so one
 * instance is created there and shared by every child scope.
 */
package com.brisavik.prinefen.persistence;

import toothpick.Factory;
import toothpick.Scope;

public final class PaperPersistenceManager__Factory implements Factory<PaperPersistenceManager> {
  @Override
  public PaperPersistenceManager createInstance(Scope scope) {
    return new PaperPersistenceManager();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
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
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
