/*
 * Sets DeepLinkActivity's mSessionManager from the given Toothpick scope; no other field is
 * injected.
 */
package com.brisavik.prinefen.activities;

import com.brisavik.prinefen.models.SessionManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeepLinkActivity__MemberInjector implements MemberInjector<DeepLinkActivity> {
  @Override public void inject(DeepLinkActivity target, Scope scope) {
    target.mSessionManager = scope.getInstance(SessionManager.class);
  }
}
