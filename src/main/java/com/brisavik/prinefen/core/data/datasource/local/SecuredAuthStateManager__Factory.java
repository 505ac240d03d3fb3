/*
 * Creates a SecuredAuthStateManager from the Application instance. Resolution is always done in
 * the root scope, and the scope and singleton flags make Toothpick keep a single instance there.
 */
package com.brisavik.prinefen.core.data.datasource.local;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

public final class SecuredAuthStateManager__Factory implements Factory<SecuredAuthStateManager> {
  @Override
  public SecuredAuthStateManager createInstance(Scope scope) {
    Application application = getTargetScope(scope).getInstance(Application.class);
    return new SecuredAuthStateManager(application);
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    // The root scope is used whatever scope requests the manager, so child scopes share its
    // instance.
    return currentScope.getRootScope();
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
