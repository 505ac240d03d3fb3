/*
 * Builds an AnalyticsRepositoryImpl for Toothpick by taking an AnalyticsManager and a
 * CrashlyticsManager from the requesting scope and passing them to its constructor. Every
 * annotation query answers false and the target scope is the caller's own, so each request yields
 * a new, uncached instance.
 */
package com.brisavik.prinefen.core.data.repository;

import com.brisavik.prinefen.core.data.datasource.network.AnalyticsManager;
import com.brisavik.prinefen.core.data.datasource.network.CrashlyticsManager;

import toothpick.Factory;
import toothpick.Scope;

public final class AnalyticsRepositoryImpl__Factory implements Factory<AnalyticsRepositoryImpl> {
  @Override
  public AnalyticsRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The two dependencies are resolved one after another, and if either lookup throws, no
    // repository is built.
    AnalyticsManager am = targetScope.getInstance(AnalyticsManager.class);
    CrashlyticsManager cm = targetScope.getInstance(CrashlyticsManager.class);
    AnalyticsRepositoryImpl analyticsRepositoryImpl = new AnalyticsRepositoryImpl(am, cm);
    return analyticsRepositoryImpl;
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
