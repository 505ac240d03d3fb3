package com.brisavik.prinefen.activities;

import com.brisavik.prinefen.core.presentation.viewmodel.BaseActivityViewModel;
import com.brisavik.prinefen.models.AirshipManager;
import com.brisavik.prinefen.persistence.BrisavikPreferences;
import com.brisavik.prinefen.pluxeePay.presentation.viewmodel.PluxeePayViewModel;
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper;

import com.brisavik.prinefen.models.SessionManager;

import me.FeedbackHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills the injected fields of BaseBrisavikActivity from the given scope. Subclass injectors call
 * this first, so fields declared here are set before subclass fields.
 */
public final class BaseBrisavikActivity__MemberInjector implements MemberInjector<BaseBrisavikActivity> {
  @Override public void inject(BaseBrisavikActivity target, Scope scope) {
    target.mSessionManager = scope.getInstance(SessionManager.class);
    target.mBrisavikPayHelper = scope.getInstance(BrisavikPayHelper.class);
    // PluxeePayViewModel is also injected into ValidateBrisavikPayConditionsActivity.viewModel.
    // Whether both fields receive the same instance depends on how the scope binds that class.
    target.pluxeePayViewmodel = scope.getInstance(PluxeePayViewModel.class);
    target.baseViewModel = scope.getInstance(BaseActivityViewModel.class);
    target.mAirshipManager = scope.getInstance(AirshipManager.class);
    target.mGetFeedbackHelper = scope.getInstance(FeedbackHelper.class);
    target.mBrisavikPreferences = scope.getInstance(BrisavikPreferences.class);
  }
}
