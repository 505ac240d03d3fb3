/*
 * Builds a GetPinDeliveryAddressUseCase for Toothpick, pulling a CardRepository from the calling
 * scope and passing it to the constructor.
 */
package com.brisavik.prinefen.support.domain.usecases;

import repositories.CardRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetPinDeliveryAddressUseCase__Factory implements Factory<GetPinDeliveryAddressUseCase> {

  @Override
  public GetPinDeliveryAddressUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup is by the CardRepository type, so the scope must provide that exact type.
    CardRepository cardRepository = targetScope.getInstance(CardRepository.class);
    GetPinDeliveryAddressUseCase getPinDeliveryAddressUseCase = new GetPinDeliveryAddressUseCase(cardRepository);
    return getPinDeliveryAddressUseCase;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
     return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    // False here and in the other flags, so no singleton or releasable handling is requested.
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
     return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
