/*
 * Builds GetCardTransactionsUseCase for Toothpick by fetching a CardTransactionRepository from the
 * scope given to createInstance and passing it to the constructor.
 */
package com.brisavik.prinefen.core.domain.usecases;

import repositories.CardTransactionRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetCardTransactionsUseCase__Factory implements Factory<GetCardTransactionsUseCase> {
  @Override
  public GetCardTransactionsUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CardTransactionRepository cardTransactionRepository = targetScope.getInstance(repositories.CardTransactionRepository.class);
    return new GetCardTransactionsUseCase(cardTransactionRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Each flag returns false, so there is no singleton, releasable or scope marking: a fresh use
   * case is built per request, while the repository's own binding decides whether it is shared.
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
