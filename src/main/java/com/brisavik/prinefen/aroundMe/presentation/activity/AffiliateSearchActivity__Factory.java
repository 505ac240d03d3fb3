/*
 * Produces AffiliateSearchActivity objects for Toothpick by plain construction followed by member
 * injection through AffiliateSearchActivity__MemberInjector. All the scope, singleton and
 * releasable queries return false, and getTargetScope keeps the caller's scope.
 */
package com.brisavik.prinefen.aroundMe.presentation.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class AffiliateSearchActivity__Factory implements Factory<AffiliateSearchActivity> {
  /**
   * Each factory object creates its own injector when the factory is constructed and reuses it for
   * every createInstance call.
   */
  private MemberInjector<AffiliateSearchActivity> memberInjector =
      new AffiliateSearchActivity__MemberInjector();

  @Override public AffiliateSearchActivity createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    AffiliateSearchActivity instance = new AffiliateSearchActivity();
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
