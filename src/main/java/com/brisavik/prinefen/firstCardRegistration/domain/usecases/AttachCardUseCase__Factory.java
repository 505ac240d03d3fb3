/*
 * Constructs AttachCardUseCase objects for Toothpick by fetching the CardRepository that the scope
 * provides and handing it to the constructor. Resolution uses the incoming scope as is. With every
 * annotation flag false, the factory asks for no shared or scoped instance.
 */
package com.brisavik.prinefen.firstCardRegistration.domain.usecases;

import repositories.CardRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AttachCardUseCase__Factory implements Factory<AttachCardUseCase> {

  @Override public AttachCardUseCase createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    // Which CardRepository arrives depends on the bindings visible from the caller's scope.
    CardRepository cardRepository = (CardRepository)targetScope.getInstance(CardRepository.class);
    return new AttachCardUseCase(cardRepository);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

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
