/*
 * Creates the use case that maps pass ids by pulling the card repository from the requesting scope
 * and passing it to the constructor. All annotation flags are false, so Toothpick records no
 * singleton, releasable or scope binding for the result.
 */
package com.brisavik.prinefen.dashboard.domain.usecase;

import repositories.CardRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetInternalIdForPassIdUseCase__Factory implements Factory<GetInternalIdForPassIdUseCase> {
  @Override
  public GetInternalIdForPassIdUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CardRepository cardRepository = targetScope.getInstance(CardRepository.class);
    return new GetInternalIdForPassIdUseCase(cardRepository);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
