/*
 * Tells Toothpick how to build RemoteConfigManager with its no-argument constructor. The instance
 * is tied to the root scope and marked as a singleton, so every scope that asks for it gets the
 * one shared object.
 */
package com.brisavik.prinefen.core.data.datasource.managers;

import toothpick.Factory;
import toothpick.Scope;

public final class RemoteConfigManager__Factory implements Factory<RemoteConfigManager> {
  @Override
  public RemoteConfigManager createInstance(Scope scope) {
    // No bindings are looked up because the constructor takes no arguments.
    return new RemoteConfigManager();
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
