/*
 * Supplies Toothpick with AnalyticsManager instances built from a SessionManager and the
 * Application, both looked up in the root scope. The result is marked as a root-scoped singleton,
 * so later requests reuse the first instance created.
 */
package com.brisavik.prinefen.core.data.datasource.network;

import android.app.Application;

import com.brisavik.prinefen.models.SessionManager;

import toothpick.Factory;
import toothpick.Scope;

public final class AnalyticsManager__Factory implements Factory<AnalyticsManager> {
  @Override
  public AnalyticsManager createInstance(Scope scope) {
    // Dependencies are resolved from the root scope, so SessionManager and Application must be
    // bound there, not only in a child scope.
    Scope targetScope = getTargetScope(scope);
    SessionManager sessionManager = targetScope.getInstance(SessionManager.class);
    Application application = targetScope.getInstance(Application.class);
    return new AnalyticsManager(sessionManager, application);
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
    // Returning true here, together with hasScopeAnnotation, makes Toothpick cache the instance in
    // the scope returned by getTargetScope.
    return true;
  }
}
