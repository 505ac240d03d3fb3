/*
 * Lets Toothpick create a RealmDatabaseManager with its no-argument constructor and then fill its
 * injected field through RealmDatabaseManager__MemberInjector. Both steps use the root scope, not
 * the requesting one.
 */
package com.brisavik.prinefen.persistence;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RealmDatabaseManager__Factory implements Factory<com.brisavik.prinefen.persistence.RealmDatabaseManager> {
  /**
   * One injector is held for each factory object and reused on every createInstance call. It sets
   * the fields that the constructor leaves unset.
   */
  private MemberInjector<com.brisavik.prinefen.persistence.RealmDatabaseManager> memberInjector =
      new com.brisavik.prinefen.persistence.RealmDatabaseManager__MemberInjector();

  @Override public com.brisavik.prinefen.persistence.RealmDatabaseManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.brisavik.prinefen.persistence.RealmDatabaseManager realmDatabaseManager = new com.brisavik.prinefen.persistence.RealmDatabaseManager();
    // Field injection runs after construction, so the constructor cannot rely on
    // mRealmInstanceProvider. The manager is only complete once inject returns.
    memberInjector.inject(realmDatabaseManager, targetScope);
    return realmDatabaseManager;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  /**
   * Together with the root target scope and the true scope flag, this marks the manager as a
   * singleton tied to the root scope.
   */
  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
