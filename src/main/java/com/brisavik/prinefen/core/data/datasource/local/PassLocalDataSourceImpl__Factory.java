/*
 * Wires PassLocalDataSourceImpl for Toothpick by fetching the Room database from the requesting
 * scope and handing it to the constructor. With every annotation flag false, each injection
 * creates a new data source around whatever database object the scope binds.
 */
package com.brisavik.prinefen.core.data.datasource.local;

import toothpick.Factory;
import toothpick.Scope;

// Generated code from Toothpick. Do not modify!
public final class PassLocalDataSourceImpl__Factory implements Factory<com.brisavik.prinefen.core.data.datasource.local.PassLocalDataSourceImpl> {

  @Override public com.brisavik.prinefen.core.data.datasource.local.PassLocalDataSourceImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The database class is abstract, so this lookup only succeeds if a binding or provider for it
    // exists in this scope or a parent.
    com.brisavik.prinefen.core.data.datasource.local.PluxeeDatabase PluxeeDatabase = (com.brisavik.prinefen.core.data.datasource.local.PluxeeDatabase) targetScope.getInstance(com.brisavik.prinefen.core.data.datasource.local.PluxeeDatabase.class);
    return new com.brisavik.prinefen.core.data.datasource.local.PassLocalDataSourceImpl(PluxeeDatabase);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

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
