/*
 * Builds the root-scoped singleton GetFeedbackHelperImpl in two steps: construction through the
 * no-argument constructor, then field injection through GetFeedbackHelperImpl__MemberInjector.
 */
package com.brisavik.prinefen.core.presentation.service.getFeedback;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final  class GetFeedbackHelperImpl__Factory implements Factory<GetFeedbackHelperImpl> {
  /**
   * Stateless helper held per factory and reused for every creation.
   */
  private MemberInjector<GetFeedbackHelperImpl> memberInjector = new GetFeedbackHelperImpl__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public GetFeedbackHelperImpl createInstance(Scope scope) {
    // Resolved once so the member injector receives the root scope, not the caller's child scope;
    // SessionManager and BrisavikPayHelper must therefore be bound at the root.
    Scope targetScope = getTargetScope(scope);
    GetFeedbackHelperImpl getFeedbackHelperImpl = new GetFeedbackHelperImpl();
    // Fields are empty until this call, so the instance must not be handed out earlier.
    memberInjector.inject(getFeedbackHelperImpl, targetScope);
    return getFeedbackHelperImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
