package com.brisavik.prinefen.core.presentation.service.getFeedback;

import com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper;

import com.brisavik.prinefen.models.SessionManager;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * It assigns both fields directly, so they must stay non-private. The order follows the declared
 * injection points.
 */
public final  class GetFeedbackHelperImpl__MemberInjector implements MemberInjector<GetFeedbackHelperImpl> {

  @Override
  @SuppressWarnings("unchecked")
  public void inject(GetFeedbackHelperImpl target, Scope scope) {
    // The scope here is the root, as passed from the factory, so SessionManager must be bound
    // there.
    target.mSessionManager = scope.getInstance(SessionManager.class);
    target.mBrisavikPayHelper = scope.getInstance(BrisavikPayHelper.class);
  }
}
