/*
 * Builds a FirebaseRepositoryImpl for Toothpick from a CrashlyticsManager and a
 * RemoteConfigManager taken from the requesting scope. Every annotation query returns false and
 * getTargetScope returns its argument, so Toothpick keeps no copy and constructs a new repository
 * on each request.
 */
package com.brisavik.prinefen.core.data.repository;

import com.brisavik.prinefen.core.data.datasource.managers.RemoteConfigManager;
import com.brisavik.prinefen.core.data.datasource.network.CrashlyticsManager;

import toothpick.Factory;
import toothpick.Scope;

public final class FirebaseRepositoryImpl__Factory implements Factory<FirebaseRepositoryImpl> {
  @Override
  public FirebaseRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CrashlyticsManager cm = targetScope.getInstance(CrashlyticsManager.class);
    RemoteConfigManager rcm = targetScope.getInstance(RemoteConfigManager.class);
    // The CrashlyticsManager goes first and the RemoteConfigManager second, matching the
    // constructor's parameter order.
    FirebaseRepositoryImpl firebaseRepositoryImpl = new FirebaseRepositoryImpl(cm, rcm);
    return firebaseRepositoryImpl;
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
