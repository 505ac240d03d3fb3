/*
 * Creates an AuthenticationActivity through its no-argument constructor, then fills its injected
 * fields with the member injector against the calling scope. No caching flags are set, so each
 * call returns a separately built and injected activity object.
 */
package com.brisavik.prinefen.authentication.presentation.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AuthenticationActivity__Factory implements Factory<AuthenticationActivity> {
  /**
   * One injector per factory, reused for every activity this factory creates.
   */
  private MemberInjector<AuthenticationActivity> memberInjector = new AuthenticationActivity__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public AuthenticationActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AuthenticationActivity authenticationActivity = new AuthenticationActivity();
    // Injection has to follow construction because the fields exist only on the new object;
    // skipping it would return an activity with no view model.
    memberInjector.inject(authenticationActivity, targetScope);
    return authenticationActivity;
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
    return scope;
  }
}
