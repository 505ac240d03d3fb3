/*
 * Creates a TransactionRepositoryImpl from a NetworkManager and a SessionManager. The scope and
 * singleton flags are true and getTargetScope redirects to the root scope, so Toothpick is told to
 * keep one shared repository there rather than in the scope that asked.
 */
package com.brisavik.prinefen.core.data.repository;

import com.brisavik.prinefen.core.data.datasource.network.NetworkManager;
import com.brisavik.prinefen.models.SessionManager;

import toothpick.Factory;
import toothpick.Scope;

public final class TransactionRepositoryImpl__Factory implements Factory<TransactionRepositoryImpl> {
  @Override
  public TransactionRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This uses the NetworkManager from the datasource.network package, not the NetworkManager2
    // that the other repositories in this package receive.
    NetworkManager nm = targetScope.getInstance(NetworkManager.class);
    SessionManager sm = targetScope.getInstance(SessionManager.class);
    TransactionRepositoryImpl transactionRepositoryImpl = new TransactionRepositoryImpl(nm, sm);
    return transactionRepositoryImpl;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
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
    return scope.getRootScope();
  }
}
