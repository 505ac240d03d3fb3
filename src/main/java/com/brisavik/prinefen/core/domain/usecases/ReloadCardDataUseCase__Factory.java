/*
 * Supplies ReloadCardDataUseCase to Toothpick, the one factory here needing three dependencies: a
 * CardRepository, a CardRefreshSource and a CardTransactionRepository, all resolved from the scope
 * given to createInstance.
 */
package com.brisavik.prinefen.core.domain.usecases;

import repositories.CardRefreshSource;
import repositories.CardRepository;
import repositories.CardTransactionRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ReloadCardDataUseCase__Factory implements Factory<ReloadCardDataUseCase> {
  @Override
  public ReloadCardDataUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The three lookups run in order before construction; a failure on any of them stops
    // createInstance, and the results are passed positionally in the order the constructor
    // declares.
    CardRepository cardRepository = targetScope.getInstance(repositories.CardRepository.class);
    CardRefreshSource cardRefreshSource = targetScope.getInstance(repositories.CardRefreshSource.class);
    CardTransactionRepository cardTransactionRepository = targetScope.getInstance(repositories.CardTransactionRepository.class);
    return new ReloadCardDataUseCase(cardRepository, cardRefreshSource, cardTransactionRepository);
  }

  /**
   * The scope is returned unchanged, so all three dependencies and the instance share the
   * requesting scope.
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
