/*
 * Produces an UnlinkCardUseCase wired to a CardRepository and a CardRefreshSource, resolving both
 * from the caller's scope and never caching the result.
 */
package com.brisavik.prinefen.cardDetails.domain.useCases;

import repositories.CardRefreshSource;
import repositories.CardRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class UnlinkCardUseCase__Factory implements Factory<UnlinkCardUseCase> {

  @Override
  public UnlinkCardUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CardRepository cardRepository = targetScope.getInstance(CardRepository.class);
    CardRefreshSource cardRefreshSource = targetScope.getInstance(CardRefreshSource.class);
    // Arguments are passed by position, repository first and refresh source second, matching the
    // constructor's parameter order.
    UnlinkCardUseCase unlinkCardUseCase = new UnlinkCardUseCase(cardRepository, cardRefreshSource);
    return unlinkCardUseCase;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * Because no scope or singleton annotation is reported, Toothpick creates a new instance for
   * each lookup.
   */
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
