/*
 * Provides GetCardsUseCase to Toothpick, built around a CardRepository resolved from the
 * requesting scope.
 */
package com.brisavik.prinefen.core.domain.usecases;

import repositories.CardRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetCardsUseCase__Factory implements Factory<GetCardsUseCase> {
  @Override
  public GetCardsUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CardRepository cardRepository = targetScope.getInstance(repositories.CardRepository.class);
    return new GetCardsUseCase(cardRepository);
  }

  /**
   * With no scope annotation the object belongs to whichever scope requested it, so different
   * scopes may get use cases backed by different CardRepository bindings.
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
