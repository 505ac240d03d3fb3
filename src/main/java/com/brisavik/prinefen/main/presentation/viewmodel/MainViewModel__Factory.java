/*
 * Builds MainViewModel by constructor injection for Toothpick: createInstance looks up eleven
 * dependencies in the caller's scope (the Application, a cookie consent helper, an authentication
 * service and eight use cases) and hands them to the constructor in one call.
 * MainActivity__MemberInjector requests MainViewModel from the scope to fill the activity's
 * viewModel field.
 */
package com.brisavik.prinefen.main.presentation.viewmodel;

import android.app.Application;

import com.brisavik.prinefen.authentication.presentation.service.AuthenticationService;
import com.brisavik.prinefen.core.domain.usecases.ActivateVirtualCardUseCase;
import com.brisavik.prinefen.core.domain.usecases.GetRemoteConfigBooleanUseCase;
import com.brisavik.prinefen.core.domain.usecases.GetUserInformationsUseCase;
import com.brisavik.prinefen.core.presentation.service.CookieConsentHelper;
import com.brisavik.prinefen.dashboard.domain.usecase.GetActiveCardIdUseCase;
import com.brisavik.prinefen.loading.domain.usecases.GetUserWrapperUseCase;
import com.brisavik.prinefen.core.domain.usecases.GetCardsUseCase;
import com.brisavik.prinefen.main.domain.usecases.GetVirtualCardStatusForCardUseCase;
import com.brisavik.prinefen.thisIsTheEnd.domain.usecases.GetPopinTypeToShowUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class MainViewModel__Factory implements Factory<MainViewModel> {
  @Override public MainViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Lookups run one after another in argument order; if one throws, no view model is built and
    // the instances already fetched are dropped with the local variables.
    Application application = scope.getInstance(Application.class);
    CookieConsentHelper cookieConsentHelper = scope.getInstance(CookieConsentHelper.class);
    AuthenticationService authenticationService = scope.getInstance(AuthenticationService.class);
    GetUserWrapperUseCase getUserWrapperUseCase = scope.getInstance(GetUserWrapperUseCase.class);
    GetUserInformationsUseCase getUserInformationsUseCase = scope.getInstance(GetUserInformationsUseCase.class);
    GetActiveCardIdUseCase getActiveCardIdUseCase = scope.getInstance(GetActiveCardIdUseCase.class);
    ActivateVirtualCardUseCase activateVirtualCardUseCase = scope.getInstance(ActivateVirtualCardUseCase.class);
    GetCardsUseCase getCardsUseCase = scope.getInstance(GetCardsUseCase.class);
    GetRemoteConfigBooleanUseCase getRemoteConfigBooleanUseCase = scope.getInstance(GetRemoteConfigBooleanUseCase.class);
    GetVirtualCardStatusForCardUseCase getVirtualCardStatusForCardUseCase = scope.getInstance(GetVirtualCardStatusForCardUseCase.class);
    GetPopinTypeToShowUseCase getPopinTypeToShowUseCase = scope.getInstance(GetPopinTypeToShowUseCase.class);
    // The argument order follows the MainViewModel constructor's parameters, and the view model is
    // returned as built, with no member injection afterwards.
    MainViewModel mainViewModel = new MainViewModel(application, cookieConsentHelper, authenticationService, getUserWrapperUseCase, getUserInformationsUseCase, getActiveCardIdUseCase, activateVirtualCardUseCase, getCardsUseCase, getRemoteConfigBooleanUseCase, getVirtualCardStatusForCardUseCase, getPopinTypeToShowUseCase);
    return mainViewModel;
  }
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
  /**
   * Every flag is false and getTargetScope returns its argument, so Toothpick treats the view
   * model as unscoped: each request gets a new MainViewModel built in the requesting scope.
   */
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
