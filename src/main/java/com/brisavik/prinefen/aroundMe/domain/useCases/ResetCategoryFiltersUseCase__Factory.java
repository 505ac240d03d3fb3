package com.brisavik.prinefen.aroundMe.domain.useCases;

import affiliates.AffiliatesRepository;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new ResetCategoryFiltersUseCase around the AffiliatesRepository of the requesting scope on every request.
 */
public final class ResetCategoryFiltersUseCase__Factory implements Factory<ResetCategoryFiltersUseCase> {
  @Override
  public ResetCategoryFiltersUseCase createInstance(Scope scope) {
    // The use case is built from the scope returned by getTargetScope. That is the requesting
    // scope itself, so the repository comes from that scope's own bindings.
    scope = getTargetScope(scope);
    AffiliatesRepository affiliatesRepository = scope.getInstance(AffiliatesRepository.class);
    return new ResetCategoryFiltersUseCase(affiliatesRepository);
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

  /**
   * All flags are false, so Toothpick neither caches nor scopes the result. Every injection gets a
   * fresh use case.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
