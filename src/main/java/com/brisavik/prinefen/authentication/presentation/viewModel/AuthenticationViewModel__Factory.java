/*
 * Builds a new AuthenticationViewModel on each Toothpick request from five dependencies looked up
 * in the requesting scope. Nothing is cached, so AuthenticationActivity's member injector gets a
 * fresh view model every time it runs.
 */
package com.brisavik.prinefen.authentication.presentation.viewModel;

import com.brisavik.prinefen.authentication.domain.usecases.IsLoggedInUseCase;
import com.brisavik.prinefen.authentication.domain.usecases.IsNewUserUseCase;
import com.brisavik.prinefen.authentication.presentation.service.AuthenticationService;
import com.brisavik.prinefen.core.domain.usecases.ClearDataUseCase;
import com.brisavik.prinefen.core.presentation.service.CookieConsentHelper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AuthenticationViewModel__Factory implements Factory<AuthenticationViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public AuthenticationViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments follow the constructor's order: IsLoggedInUseCase, AuthenticationService,
    // IsNewUserUseCase, CookieConsentHelper, ClearDataUseCase. When resolved through the factories
    // above, the two use cases and the service are new objects for every view model.
    AuthenticationViewModel authenticationViewModel = new AuthenticationViewModel(targetScope.getInstance(IsLoggedInUseCase.class), targetScope.getInstance(AuthenticationService.class), targetScope.getInstance(IsNewUserUseCase.class), targetScope.getInstance(CookieConsentHelper.class), targetScope.getInstance(ClearDataUseCase.class))
    ;
    return authenticationViewModel;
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
