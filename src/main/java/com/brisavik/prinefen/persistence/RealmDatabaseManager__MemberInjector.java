/*
 * Fills the RealmDatabaseManager's mRealmInstanceProvider field from the scope it is given, which
 * its factory passes as the root scope.
 */
package com.brisavik.prinefen.persistence;

import app.di.RealmInstanceProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RealmDatabaseManager__MemberInjector implements MemberInjector<com.brisavik.prinefen.persistence.RealmDatabaseManager> {
  @Override public void inject(com.brisavik.prinefen.persistence.RealmDatabaseManager target, Scope scope) {
    target.mRealmInstanceProvider = scope.getInstance(RealmInstanceProvider.class);
  }
}
