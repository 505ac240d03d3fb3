package com.brisavik.prinefen.tools.sodexopay;

import android.app.Application;

import com.brisavik.prinefen.persistence.BrisavikPreferences;

import managers.AnalyticsTracker;
import managers.NetworkManager2;
import com.brisavik.prinefen.models.SessionManager;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for creating BrisavikPayHelper instances.
 * The helper is a singleton bound to the root scope.
 */
public final class BrisavikPayHelper__Factory implements Factory<BrisavikPayHelper> {

  /**
   * Creates a new instance of BrisavikPayHelper.
   *
   * @param scope The scope to create the instance in
   * @return New BrisavikPayHelper instance with injected dependencies
   */
  @Override
  public BrisavikPayHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);

    SessionManager sessionManager2 = targetScope.getInstance(SessionManager.class);
    NetworkManager2 networkManager2 = targetScope.getInstance(NetworkManager2.class);
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    Application application = targetScope.getInstance(Application.class);
    BrisavikPreferences brisavikPreferences = targetScope.getInstance(BrisavikPreferences.class);

    return new BrisavikPayHelper(sessionManager2, networkManager2, analyticsTracker, application, brisavikPreferences);
  }

  /**
   * Resolving from the root scope ties the singleton's dependencies to the application's lifetime
   * rather than to the calling screen's scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    // Every dependency below must be bound in the root scope; bindings that exist only in a child
    // scope are not seen here.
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

  /**
   * Scope and singleton flags are true, so Toothpick creates one helper and reuses it for all
   * later injections.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
