/*
 * Builds a new BlockCardTemporarilyUseCase for each request, handing it a CardRepository and a
 * CardRefreshSource looked up in the requesting scope.
 */
package com.brisavik.prinefen.cardDetails.domain.useCases;

import repositories.CardRefreshSource;
import repositories.CardRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class BlockCardTemporarilyUseCase__Factory implements Factory<BlockCardTemporarilyUseCase> {

  @Override
  public BlockCardTemporarilyUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both lookups go through targetScope, which is the caller's scope itself, so a binding
    // installed in that child scope takes precedence over one in its parents.
    CardRepository cardRepository = targetScope.getInstance(CardRepository.class);
    CardRefreshSource cardRefreshSource = targetScope.getInstance(CardRefreshSource.class);
    BlockCardTemporarilyUseCase blockCardTemporarilyUseCase = new BlockCardTemporarilyUseCase(cardRepository, cardRefreshSource);
    return blockCardTemporarilyUseCase;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * The five flags all return false, leaving the use case unscoped and uncached.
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
