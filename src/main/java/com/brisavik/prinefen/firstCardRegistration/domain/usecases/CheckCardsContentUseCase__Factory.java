/*
 * Creates CheckCardsContentUseCase objects for Toothpick from two dependencies, a CardRepository
 * and a CardRefreshSource, both looked up in the caller's scope. getTargetScope returns that scope
 * unchanged. All annotation flags are false, so the factory requests no caching.
 */
package com.brisavik.prinefen.firstCardRegistration.domain.usecases;

import repositories.CardRefreshSource;
import repositories.CardRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class CheckCardsContentUseCase__Factory implements Factory<CheckCardsContentUseCase> {

  @Override public CheckCardsContentUseCase createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    // The repository is resolved before the refresh source, matching the order of the
    // constructor's parameters.
    CardRepository cardRepository = (CardRepository)targetScope.getInstance(CardRepository.class);
    CardRefreshSource cardRefreshSource = (CardRefreshSource)targetScope.getInstance(CardRefreshSource.class);
    return new CheckCardsContentUseCase(cardRepository, cardRefreshSource);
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
