package com.brisavik.prinefen.aroundMe.data.repositoryImpl;

import com.brisavik.prinefen.models.SessionManager;
import managers.NetworkManager2;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new AffiliatesRepositoryImpl around the SessionManager and NetworkManager2 of the requesting scope on every request.
 */
public final class AffiliatesRepositoryImpl__Factory implements Factory<AffiliatesRepositoryImpl> {
  @Override
  public AffiliatesRepositoryImpl createInstance(Scope scope) {
    // Kept as the same scope, so both lookups below go through the requesting scope and its
    // parents.
    scope = getTargetScope(scope);
    SessionManager sessionManager = scope.getInstance(SessionManager.class);
    NetworkManager2 networkManager2 = scope.getInstance(NetworkManager2.class);
    return new AffiliatesRepositoryImpl(sessionManager, networkManager2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags false: Toothpick caches nothing, so state held in one repository is not shared
   * with others.
   */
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
