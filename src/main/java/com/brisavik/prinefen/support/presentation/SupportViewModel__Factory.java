/*
 * Builds the shared SupportViewModel from two card use cases, five support use cases and the
 * authentication service, all looked up in the root of whatever scope it is asked in. Because
 * hasSingletonAnnotation and hasScopeAnnotation both return true and getTargetScope climbs to the
 * root scope, Toothpick keeps one instance in the root scope and hands that same instance to every
 * requester. The activity and fragment injectors in this package all ask for SupportViewModel, so
 * they end up sharing one view model.
 */
package com.brisavik.prinefen.support.presentation;

import toothpick.Factory;
import toothpick.Scope;

public final class SupportViewModel__Factory implements Factory<com.brisavik.prinefen.support.presentation.SupportViewModel> {
  @Override
  public com.brisavik.prinefen.support.presentation.SupportViewModel createInstance(Scope scope) {
    // targetScope is the root scope, so bindings that exist only in a child scope are not visible
    // here; every dependency must be available from the root.
    Scope targetScope = getTargetScope(scope);
    com.brisavik.prinefen.core.domain.usecases.GetCurrentCardUseCase getCurrentCardUseCase = (com.brisavik.prinefen.core.domain.usecases.GetCurrentCardUseCase) targetScope.getInstance(com.brisavik.prinefen.core.domain.usecases.GetCurrentCardUseCase.class);
    com.brisavik.prinefen.core.domain.usecases.GetCardsUseCase getCardsUseCase = (com.brisavik.prinefen.core.domain.usecases.GetCardsUseCase) targetScope.getInstance(com.brisavik.prinefen.core.domain.usecases.GetCardsUseCase.class);
    com.brisavik.prinefen.support.domain.usecases.GetPinDeliveryAddressUseCase getPinDeliveryAddressUseCase = (com.brisavik.prinefen.support.domain.usecases.GetPinDeliveryAddressUseCase) targetScope.getInstance(com.brisavik.prinefen.support.domain.usecases.GetPinDeliveryAddressUseCase.class);
    com.brisavik.prinefen.support.domain.usecases.SendRetrievePinRequestUseCase sendRetrievePinRequestUseCase = (com.brisavik.prinefen.support.domain.usecases.SendRetrievePinRequestUseCase) targetScope.getInstance(com.brisavik.prinefen.support.domain.usecases.SendRetrievePinRequestUseCase.class);
    com.brisavik.prinefen.support.domain.usecases.SendNotCreditedHelpRequestUseCase sendNotCreditedHelpRequestUseCase = (com.brisavik.prinefen.support.domain.usecases.SendNotCreditedHelpRequestUseCase) targetScope.getInstance(com.brisavik.prinefen.support.domain.usecases.SendNotCreditedHelpRequestUseCase.class);
    com.brisavik.prinefen.support.domain.usecases.GetCardPinUseCase getCardPinUseCase = (com.brisavik.prinefen.support.domain.usecases.GetCardPinUseCase) targetScope.getInstance(com.brisavik.prinefen.support.domain.usecases.GetCardPinUseCase.class);
    com.brisavik.prinefen.support.domain.usecases.GetIsRegistrationNumberCheckLockedUseCase getIsRegistrationNumberCheckLockedUseCase = (com.brisavik.prinefen.support.domain.usecases.GetIsRegistrationNumberCheckLockedUseCase) targetScope.getInstance(com.brisavik.prinefen.support.domain.usecases.GetIsRegistrationNumberCheckLockedUseCase.class);
    // AuthenticationService comes from the authentication package rather than support, but it is
    // resolved from the same root scope as the use cases.
    com.brisavik.prinefen.authentication.presentation.service.AuthenticationService authenticationService = (com.brisavik.prinefen.authentication.presentation.service.AuthenticationService) targetScope.getInstance(com.brisavik.prinefen.authentication.presentation.service.AuthenticationService.class);
    // Eight arguments, passed in the constructor's parameter order.
    return new com.brisavik.prinefen.support.presentation.SupportViewModel(getCurrentCardUseCase, getCardsUseCase, getPinDeliveryAddressUseCase, sendRetrievePinRequestUseCase, sendNotCreditedHelpRequestUseCase, getCardPinUseCase, getIsRegistrationNumberCheckLockedUseCase, authenticationService);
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
    // Singleton: once created, the instance is reused for later requests instead of createInstance
    // being called again.
    return true;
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
  public Scope getTargetScope(Scope scope) {
    // Returning the root rather than the given scope is what lets a fragment in one scope and an
    // activity in another receive the same instance.
    return scope.getRootScope();
  }
}
