/*
 * Creates a GetCardAllTransactionsUseCase by fetching the card transaction and card repositories
 * from the requesting scope and handing them to its constructor. Every flag is false and the
 * target scope is the caller's own, so each request yields a new use case.
 */
package com.brisavik.prinefen.transactions.domain.usecase;

import repositories.CardRepository;
import repositories.CardTransactionRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class GetCardAllTransactionsUseCase__Factory implements Factory<GetCardAllTransactionsUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public GetCardAllTransactionsUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CardTransactionRepository cardTransactionRepository = targetScope.getInstance(repositories.CardTransactionRepository.class);
    CardRepository cardRepository = targetScope.getInstance(repositories.CardRepository.class);
    // The constructor takes the transaction repository first and the card repository second.
    return new GetCardAllTransactionsUseCase(
        cardTransactionRepository, 
        cardRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The caller's scope is returned unchanged, so repository bindings in a child scope take
    // precedence over those in its parents.
    return scope;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
