package com.brisavik.prinefen.aroundMe.domain.useCases;

import repositories.CardRepository;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new GetCardUseCase around the CardRepository of the requesting scope on every request.
 */
public final class GetCardUseCase__Factory implements Factory<GetCardUseCase> {
  @Override
  public GetCardUseCase createInstance(Scope scope) {
    // The scope is returned unchanged, so CardRepository comes from the requesting scope or a
    // parent.
    scope = getTargetScope(scope);
    CardRepository cardRepository = scope.getInstance(CardRepository.class);
    return new GetCardUseCase(cardRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Nothing is cached; each injection gets a new GetCardUseCase instance.
   */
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
