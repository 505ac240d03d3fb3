/*
 * Builds GetLatestConditionsWithOffersUseCase for Toothpick around one ConditionsRepository
 * resolved from the requesting scope.
 */
package com.brisavik.prinefen.core.domain.usecases;

import conditions.ConditionsRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetLatestConditionsWithOffersUseCase__Factory implements Factory<GetLatestConditionsWithOffersUseCase> {
  @Override
  public GetLatestConditionsWithOffersUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ConditionsRepository conditionsRepository = targetScope.getInstance(conditions.ConditionsRepository.class);
    return new GetLatestConditionsWithOffersUseCase(conditionsRepository);
  }

  /**
   * The scope is returned unchanged, so the instance lives in the scope that asked for it.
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
