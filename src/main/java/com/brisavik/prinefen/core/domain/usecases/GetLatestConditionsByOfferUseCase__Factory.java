/*
 * Supplies GetLatestConditionsByOfferUseCase to Toothpick, wiring in a ConditionsRepository from
 * the conditions package that is looked up in the scope given to createInstance.
 */
package com.brisavik.prinefen.core.domain.usecases;

import conditions.ConditionsRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetLatestConditionsByOfferUseCase__Factory implements Factory<GetLatestConditionsByOfferUseCase> {
  @Override
  public GetLatestConditionsByOfferUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The dependency is fetched by its fully qualified class, so the binding must be registered
    // for conditions.ConditionsRepository exactly, not for another type of the same simple name.
    ConditionsRepository conditionsRepository = targetScope.getInstance(conditions.ConditionsRepository.class);
    return new GetLatestConditionsByOfferUseCase(conditionsRepository);
  }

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
