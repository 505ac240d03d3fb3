/*
 * Builds IsPhysicalCardActivableUseCase for Toothpick, each with a CardRepository resolved from
 * the scope given to createInstance.
 */
package com.brisavik.prinefen.core.domain.usecases;

import repositories.CardRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class IsPhysicalCardActivableUseCase__Factory implements Factory<IsPhysicalCardActivableUseCase> {
  @Override
  public IsPhysicalCardActivableUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Several factories in this package resolve the same CardRepository type, so changing its
    // binding affects all of their use cases at once.
    CardRepository cardRepository = targetScope.getInstance(repositories.CardRepository.class);
    return new IsPhysicalCardActivableUseCase(cardRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags are false, so each request gets a fresh instance.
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
