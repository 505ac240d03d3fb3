/*
 * Builds a RegisterCardUseCase for Toothpick by fetching a CardRepository from the requesting
 * scope and passing it to the constructor. No scope or singleton flag is set, so each request
 * yields a new use case. Whether the repository is shared between use cases depends on the
 * repository's own binding.
 */
package com.brisavik.prinefen.cardRegistration.domain.usecases;

import repositories.CardRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class RegisterCardUseCase__Factory implements Factory<RegisterCardUseCase> {
  @Override public RegisterCardUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The repository is resolved in the caller's scope, because getTargetScope returns that scope
    // unchanged.
    CardRepository cardRepository = scope.getInstance(repositories.CardRepository.class);
    return new RegisterCardUseCase(cardRepository);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
