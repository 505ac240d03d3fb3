/*
 * Creates IsVirtualCardUsableUseCase for Toothpick, resolving its CardRepository from the
 * requesting scope before calling the constructor.
 */
package com.brisavik.prinefen.core.domain.usecases;

import repositories.CardRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class IsVirtualCardUsableUseCase__Factory implements Factory<IsVirtualCardUsableUseCase> {
  @Override
  public IsVirtualCardUsableUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CardRepository cardRepository = targetScope.getInstance(repositories.CardRepository.class);
    return new IsVirtualCardUsableUseCase(cardRepository);
  }

  /**
   * The requesting scope is returned unchanged; with no scope annotation there is no other scope
   * to target, so lookups run from that scope upward through its parents.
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
