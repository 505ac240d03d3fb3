/*
 * Creates GetVirtualCardStatusUseCase for Toothpick with the same single dependency as the flow
 * variant, a BrisavikPayRepository resolved from the requesting scope.
 */
package com.brisavik.prinefen.core.domain.usecases;

import repositories.BrisavikPayRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetVirtualCardStatusUseCase__Factory implements Factory<GetVirtualCardStatusUseCase> {
  @Override
  public GetVirtualCardStatusUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The caller's scope chain must provide a BrisavikPayRepository binding, otherwise this lookup
    // fails.
    BrisavikPayRepository brisavikPayRepository = targetScope.getInstance(BrisavikPayRepository.class);
    return new GetVirtualCardStatusUseCase(brisavikPayRepository);
  }

  /**
   * With this identity mapping no separate target scope is involved, and the instance is owned by
   * whichever scope requested it.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No flags are set, so the type is unscoped and rebuilt on each request.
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
