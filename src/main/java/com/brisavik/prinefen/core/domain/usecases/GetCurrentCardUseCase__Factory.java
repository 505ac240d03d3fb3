/*
 * Supplies GetCurrentCardUseCase to Toothpick, constructing each one with a CardRepository
 * resolved from the requesting scope.
 */
package com.brisavik.prinefen.core.domain.usecases;

import repositories.CardRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetCurrentCardUseCase__Factory implements Factory<GetCurrentCardUseCase> {
  @Override
  public GetCurrentCardUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CardRepository cardRepository = targetScope.getInstance(repositories.CardRepository.class);
    return new GetCurrentCardUseCase(cardRepository);
  }

  /**
   * Returning the input scope unchanged places the instance in the scope that asked for it rather
   * than in a parent or root scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No flag is set, so nothing is cached.
   */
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
