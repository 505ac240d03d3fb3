/*
 * Supplies CheckCardStatusUseCase instances to Toothpick, each wired with a CardRepository looked
 * up in the scope passed to createInstance.
 */
package com.brisavik.prinefen.core.domain.usecases;

import repositories.CardRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class CheckCardStatusUseCase__Factory implements Factory<CheckCardStatusUseCase> {
  @Override
  public CheckCardStatusUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CardRepository cardRepository = targetScope.getInstance(repositories.CardRepository.class);
    return new CheckCardStatusUseCase(cardRepository);
  }

  /**
   * No scope annotation applies, so the scope that asked is returned as is, and the CardRepository
   * lookup then searches that scope and its parents.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
}
