/*
 * Builds a TagButtonClickUseCase for Toothpick from an AnalyticsRepository resolved in the
 * caller's scope. With no singleton or scope flag set, each injection point gets its own use case,
 * though all may share one repository if the scope binds it that way.
 */
package com.brisavik.prinefen.core.domain.usecases;

import repositories.AnalyticsRepository;

import toothpick.Factory;
import toothpick.Scope;

public final  class TagButtonClickUseCase__Factory implements Factory<TagButtonClickUseCase> {

  @Override
  @SuppressWarnings("unchecked")
  public TagButtonClickUseCase createInstance(Scope scope) {
    // The repository must be resolvable from the requesting scope or one of its parents, or this
    // lookup throws.
    AnalyticsRepository analyticsRepository = getTargetScope(scope).getInstance(AnalyticsRepository.class);
    return new TagButtonClickUseCase(analyticsRepository);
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
