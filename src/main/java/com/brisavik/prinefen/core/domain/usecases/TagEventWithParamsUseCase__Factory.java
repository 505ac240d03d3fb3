/*
 * Supplies Toothpick with a fresh TagEventWithParamsUseCase per request, built around an
 * AnalyticsRepository looked up from the caller's scope. The wiring matches the other tagging
 * use-case factories, so one analytics binding serves all of them.
 */
package com.brisavik.prinefen.core.domain.usecases;

import repositories.AnalyticsRepository;

import toothpick.Factory;
import toothpick.Scope;

public final  class TagEventWithParamsUseCase__Factory implements Factory<TagEventWithParamsUseCase> {

  @Override
  @SuppressWarnings("unchecked")
  public TagEventWithParamsUseCase createInstance(Scope scope) {
    // A missing AnalyticsRepository binding in this scope and its ancestors makes the whole
    // creation fail here.
    AnalyticsRepository analyticsRepository = getTargetScope(scope).getInstance(AnalyticsRepository.class);
    return new TagEventWithParamsUseCase(analyticsRepository);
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
