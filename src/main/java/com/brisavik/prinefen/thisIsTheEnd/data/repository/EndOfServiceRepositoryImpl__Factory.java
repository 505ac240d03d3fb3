/*
 * Builds EndOfServiceRepositoryImpl from the preferences store, the remote config manager and the
 * user repository, each resolved from the scope the factory is asked in. Every flag returns false
 * and getTargetScope returns its argument, so nothing is cached: each request handled by this
 * factory constructs a new repository.
 */
package com.brisavik.prinefen.thisIsTheEnd.data.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class EndOfServiceRepositoryImpl__Factory implements Factory<com.brisavik.prinefen.thisIsTheEnd.data.repository.EndOfServiceRepositoryImpl> {
  @Override
  public com.brisavik.prinefen.thisIsTheEnd.data.repository.EndOfServiceRepositoryImpl createInstance(Scope scope) {
    // All three lookups share this scope, so each dependency must be resolvable from it or from
    // one of its parents.
    Scope targetScope = getTargetScope(scope);
    com.brisavik.prinefen.persistence.BrisavikPreferences brisavikPreferences = (com.brisavik.prinefen.persistence.BrisavikPreferences) targetScope.getInstance(com.brisavik.prinefen.persistence.BrisavikPreferences.class);
    com.brisavik.prinefen.core.data.datasource.managers.RemoteConfigManager remoteConfigManager = (com.brisavik.prinefen.core.data.datasource.managers.RemoteConfigManager) targetScope.getInstance(com.brisavik.prinefen.core.data.datasource.managers.RemoteConfigManager.class);
    // UserRepository lives in the top-level package repositories, not under com.brisavik.prinefen.
    repositories.UserRepository userRepository = (repositories.UserRepository) targetScope.getInstance(repositories.UserRepository.class);
    // Constructor order is preferences, then remote config, then user repository.
    return new com.brisavik.prinefen.thisIsTheEnd.data.repository.EndOfServiceRepositoryImpl(brisavikPreferences, remoteConfigManager, userRepository);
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
  public boolean hasSingletonAnnotation() {
    return false;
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
  public Scope getTargetScope(Scope scope) {
    // The caller's scope is used as is, so the three dependencies may come from bindings made in a
    // child scope.
    return scope;
  }
}
