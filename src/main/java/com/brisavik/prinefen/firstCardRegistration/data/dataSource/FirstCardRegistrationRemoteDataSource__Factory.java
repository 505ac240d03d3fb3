/*
 * Supplies FirstCardRegistrationRemoteDataSource instances to Toothpick by looking up a
 * NetworkManager2 in the caller's scope and passing it to the constructor. getTargetScope is an
 * identity function. The five flags are all false, so the factory asks for no caching of the data
 * source.
 */
package com.brisavik.prinefen.firstCardRegistration.data.dataSource;

import managers.NetworkManager2;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class FirstCardRegistrationRemoteDataSource__Factory implements Factory<FirstCardRegistrationRemoteDataSource> {

  @Override public FirstCardRegistrationRemoteDataSource createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    // The data source takes no other dependency, so this single lookup is everything the
    // constructor needs.
    NetworkManager2 networkManager = (NetworkManager2)targetScope.getInstance(NetworkManager2.class);
    return new FirstCardRegistrationRemoteDataSource(networkManager);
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
