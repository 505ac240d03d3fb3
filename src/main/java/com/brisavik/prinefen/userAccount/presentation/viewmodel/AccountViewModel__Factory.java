package com.brisavik.prinefen.userAccount.presentation.viewmodel;

import com.brisavik.prinefen.core.domain.usecases.GetUserInformationsUseCase;
import com.brisavik.prinefen.core.domain.usecases.ReloadUserInformationsUseCase;
import com.brisavik.prinefen.core.presentation.service.CookieConsentHelper;
import com.brisavik.prinefen.loading.domain.usecases.GetUserWrapperUseCase;
import com.brisavik.prinefen.userAccount.domain.usecase.GetNotificationReferencesUseCase;
import com.brisavik.prinefen.userAccount.domain.usecase.UpdateUserInformationUseCase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class AccountViewModel__Factory implements Factory<AccountViewModel> {
  @Override public AccountViewModel createInstance(Scope scope) {
    // getTargetScope returns the scope it is given, so every dependency below is looked up from
    // the caller's scope.
    final Scope targetScope = getTargetScope(scope);
    final CookieConsentHelper cookieConsentHelper = targetScope.getInstance(CookieConsentHelper.class);
    final GetUserInformationsUseCase getUserInformationsUseCase = targetScope.getInstance(GetUserInformationsUseCase.class);
    final GetUserWrapperUseCase getUserWrapperUseCase = targetScope.getInstance(GetUserWrapperUseCase.class);
    final UpdateUserInformationUseCase updateUserInformationUseCase = targetScope.getInstance(UpdateUserInformationUseCase.class);
    final ReloadUserInformationsUseCase reloadUserInformationsUseCase = targetScope.getInstance(ReloadUserInformationsUseCase.class);
    final GetNotificationReferencesUseCase getNotificationReferencesUseCase = targetScope.getInstance(GetNotificationReferencesUseCase.class);
    // The arguments must stay in the order of AccountViewModel's constructor parameters.
    AccountViewModel instance = new AccountViewModel(cookieConsentHelper, getUserInformationsUseCase, getUserWrapperUseCase, updateUserInformationUseCase, reloadUserInformationsUseCase, getNotificationReferencesUseCase);
    return instance;
  }

  /**
   * Every annotation flag below is false, so each request builds a new AccountViewModel; none is
   * cached as a singleton or in a scope.
   */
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
