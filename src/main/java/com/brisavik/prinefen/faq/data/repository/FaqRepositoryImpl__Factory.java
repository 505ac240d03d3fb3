/*
 * Supplies FaqRepositoryImpl to Toothpick by fetching a NetworkManager and a SessionManager from
 * the requesting scope and passing both to the constructor. The scope is used as given and every
 * annotation flag is false, so each request builds a new repository rather than reusing a cached
 * one.
 */
package com.brisavik.prinefen.faq.data.repository;

import com.brisavik.prinefen.core.data.datasource.network.NetworkManager;
import com.brisavik.prinefen.models.SessionManager;

import toothpick.Factory;
import toothpick.Scope;

public final class FaqRepositoryImpl__Factory implements Factory<FaqRepositoryImpl> {
  @Override
  public FaqRepositoryImpl createInstance(Scope scope) {
    scope = getTargetScope(scope);
    NetworkManager networkManager =
        scope.getInstance(NetworkManager.class);
    SessionManager sessionManager =
        scope.getInstance(SessionManager.class);
    // Argument order follows the constructor: the network manager first, then the session manager.
    FaqRepositoryImpl faqRepositoryImpl =
        new FaqRepositoryImpl(networkManager, sessionManager);
    return faqRepositoryImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
