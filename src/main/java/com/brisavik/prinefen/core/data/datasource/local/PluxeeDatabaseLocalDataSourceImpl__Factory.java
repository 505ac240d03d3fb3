/*
 * Builds the database-backed local data source for Toothpick by resolving the Room database in the
 * requesting scope and passing it to the constructor, in the same way as the pass data source
 * factory.
 */
package com.brisavik.prinefen.core.data.datasource.local;

import toothpick.Factory;
import toothpick.Scope;

// Generated code from Toothpick. Do not modify!
public final class PluxeeDatabaseLocalDataSourceImpl__Factory implements Factory<com.brisavik.prinefen.core.data.datasource.local.PluxeeDatabaseLocalDataSourceImpl> {

  @Override public com.brisavik.prinefen.core.data.datasource.local.PluxeeDatabaseLocalDataSourceImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.brisavik.prinefen.core.data.datasource.local.PluxeeDatabase PluxeeDatabase = (com.brisavik.prinefen.core.data.datasource.local.PluxeeDatabase) targetScope.getInstance(com.brisavik.prinefen.core.data.datasource.local.PluxeeDatabase.class);
    return new com.brisavik.prinefen.core.data.datasource.local.PluxeeDatabaseLocalDataSourceImpl(PluxeeDatabase);
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Returning the incoming scope means the data source is created where it is requested rather
    // than in the root scope.
    return scope;
  }

  /**
   * With all flags false nothing is cached, so two injections yield two separate data sources
   * sharing whatever database the scope returns.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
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
}
