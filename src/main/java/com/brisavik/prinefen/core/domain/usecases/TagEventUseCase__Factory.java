/*
 * Creates a TagEventUseCase on demand, resolving its single AnalyticsRepository dependency from
 * the requesting scope. No flags are set, so Toothpick keeps no instance and calls createInstance
 * again for every request.
 */
package com.brisavik.prinefen.core.domain.usecases;

import repositories.AnalyticsRepository;

import toothpick.Factory;
import toothpick.Scope;

public final  class TagEventUseCase__Factory implements Factory<TagEventUseCase> {

  @Override
  @SuppressWarnings("unchecked")
  public TagEventUseCase createInstance(Scope scope) {
    AnalyticsRepository analyticsRepository = getTargetScope(scope).getInstance(AnalyticsRepository.class);
    return new TagEventUseCase(analyticsRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Unscoped: the instance is not tied to any scope, so its lifetime is that of whoever holds
    // it.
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
