/*
 * Builds a fresh ActivateCardUseCase for Toothpick, passing it the CardRepository resolved from
 * the scope that made the request.
 */
package com.brisavik.prinefen.cardActivation.domain.usecases;

import repositories.CardRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ActivateCardUseCase__Factory implements Factory<ActivateCardUseCase> {

  @Override
  public ActivateCardUseCase createInstance(Scope scope) {
    // The target scope is the caller's own scope, so the repository lookup starts there and can
    // also be satisfied by bindings in its parent scopes.
    Scope targetScope = getTargetScope(scope);
    CardRepository cardRepository = targetScope.getInstance(CardRepository.class);
    ActivateCardUseCase activateCardUseCase = new ActivateCardUseCase(cardRepository);
    return activateCardUseCase;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five annotation flags return false, so the use case is unscoped and not cached, and each
   * createInstance call yields a new object.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
