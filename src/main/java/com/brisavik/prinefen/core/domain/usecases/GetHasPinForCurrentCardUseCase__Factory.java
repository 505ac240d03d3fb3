/*
 * Builds GetHasPinForCurrentCardUseCase for Toothpick: createInstance picks the target scope,
 * fetches a CardRepository from it and passes that to the constructor.
 */
package com.brisavik.prinefen.core.domain.usecases;

import repositories.CardRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetHasPinForCurrentCardUseCase__Factory implements Factory<GetHasPinForCurrentCardUseCase> {
  @Override
  public GetHasPinForCurrentCardUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CardRepository cardRepository = targetScope.getInstance(repositories.CardRepository.class);
    return new GetHasPinForCurrentCardUseCase(cardRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * The five false flags mark the class as neither singleton, releasable nor scoped, so Toothpick
   * invokes createInstance again on each injection.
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
