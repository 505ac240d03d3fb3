/*
 * Toothpick factory that builds a SessionManager. createInstance resolves six dependencies from
 * the scope and passes them to the constructor in the order it declares them. Every annotation
 * query returns false, so Toothpick treats the binding as unscoped and not a singleton, and does
 * not cache the result.
 */
package com.brisavik.prinefen.models;

import android.app.Application;

import com.brisavik.prinefen.persistence.BrisavikPreferences;

import app.storage2.PluxeeDatabaseLocalDataSource;

import storage.DatabaseManager;
import storage.PersistenceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class SessionManager__Factory implements Factory<SessionManager> {
  @Override public SessionManager createInstance(Scope scope) {
    // getTargetScope returns the scope it is given, so each dependency is looked up in the
    // injecting scope itself.
    Scope targetScope = (Scope) getTargetScope(scope);
    PersistenceManager persistenceManager = (PersistenceManager) targetScope.getInstance(PersistenceManager.class);
    DatabaseManager databaseManager = (DatabaseManager) targetScope.getInstance(DatabaseManager.class);
    Application application = (Application) targetScope.getInstance(Application.class);
    AirshipManager airshipManager = (AirshipManager) targetScope.getInstance(AirshipManager.class);
    BrisavikPreferences brisavikPreferences = (BrisavikPreferences) targetScope.getInstance(BrisavikPreferences.class);
    PluxeeDatabaseLocalDataSource localDatasource = (PluxeeDatabaseLocalDataSource) targetScope.getInstance(PluxeeDatabaseLocalDataSource.class);
    return new SessionManager(persistenceManager, databaseManager, application, airshipManager, brisavikPreferences, localDatasource);
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
