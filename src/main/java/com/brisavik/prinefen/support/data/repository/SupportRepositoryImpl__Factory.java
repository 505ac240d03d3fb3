/*
 * Tells Toothpick how to build a SupportRepositoryImpl: createInstance resolves the network
 * manager, the session manager and the Application from the scope it is given and passes them to
 * the constructor. Every flag method returns false, so the factory asks for no singleton,
 * releasable or scope handling, and each call yields a fresh repository.
 */
package com.brisavik.prinefen.support.data.repository;

import android.app.Application;

import managers.NetworkManager2;
import com.brisavik.prinefen.models.SessionManager;

import toothpick.Factory;
import toothpick.Scope;

public final class SupportRepositoryImpl__Factory implements Factory<SupportRepositoryImpl> {

  @Override
  public SupportRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NetworkManager2 networkManager = targetScope.getInstance(NetworkManager2.class);
    SessionManager sessionManager = targetScope.getInstance(SessionManager.class);
    Application application = targetScope.getInstance(Application.class);
    // Arguments follow constructor order: network manager, session manager, then Application.
    SupportRepositoryImpl supportRepositoryImpl = new SupportRepositoryImpl(networkManager, sessionManager, application);
    return supportRepositoryImpl;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
