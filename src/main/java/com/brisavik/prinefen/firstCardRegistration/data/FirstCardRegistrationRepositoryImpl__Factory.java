/*
 * Creates a FirstCardRegistrationRepositoryImpl for Toothpick from the one dependency it needs, a
 * FirstCardRegistrationRemoteDataSource found in the scope passed to createInstance.
 * getTargetScope returns that scope unchanged. Every annotation flag is false, so the factory asks
 * for no singleton or scope caching.
 */
package com.brisavik.prinefen.firstCardRegistration.data;

import com.brisavik.prinefen.firstCardRegistration.data.dataSource.FirstCardRegistrationRemoteDataSource;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class FirstCardRegistrationRepositoryImpl__Factory implements Factory<FirstCardRegistrationRepositoryImpl> {

  @Override public FirstCardRegistrationRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    // Lookups that fall through to parent scopes still start from targetScope, which is the
    // caller's scope.
    FirstCardRegistrationRemoteDataSource remoteDataSource = (FirstCardRegistrationRemoteDataSource)targetScope.getInstance(FirstCardRegistrationRemoteDataSource.class);
    return new FirstCardRegistrationRepositoryImpl(remoteDataSource);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
