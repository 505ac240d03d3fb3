/*
 * Creates a TagPageUseCase from an AnalyticsRepository resolved in the requesting scope. All five
 * flags are false, so each call to createInstance builds a new use case that nothing caches.
 */
package com.brisavik.prinefen.core.domain.usecases;

import repositories.AnalyticsRepository;

import toothpick.Factory;
import toothpick.Scope;

public final  class TagPageUseCase__Factory implements Factory<TagPageUseCase> {

  @Override
  @SuppressWarnings("unchecked")
  public TagPageUseCase createInstance(Scope scope) {
    AnalyticsRepository analyticsRepository = getTargetScope(scope).getInstance(AnalyticsRepository.class);
    // This use case is a dependency of both base view model factories, so each new view model gets
    // its own instance.
    return new TagPageUseCase(analyticsRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
