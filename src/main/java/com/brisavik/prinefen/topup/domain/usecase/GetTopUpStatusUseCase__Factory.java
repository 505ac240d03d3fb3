/*
 * Builds a GetTopUpStatusUseCase for Toothpick around a TopUpRepository resolved from the scope it
 * is given. All five annotation flags return false, so the use case is neither scoped nor a
 * singleton, and a new one is made for each injection.
 */
package com.brisavik.prinefen.topup.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

import topuprepository.TopUpRepository;

/**
 * Factory for creating GetTopUpStatusUseCase instances.
 */
public final class GetTopUpStatusUseCase__Factory implements Factory<GetTopUpStatusUseCase> {

  @Override
  public GetTopUpStatusUseCase createInstance(Scope scope) {
    // Resolve against the target scope first so that the lookup follows getTargetScope.
    Scope targetScope = getTargetScope(scope);
    TopUpRepository topUpRepository = targetScope.getInstance(TopUpRepository.class);
    return new GetTopUpStatusUseCase(topUpRepository);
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
