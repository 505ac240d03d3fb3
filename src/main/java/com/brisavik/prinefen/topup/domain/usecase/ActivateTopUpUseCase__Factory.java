/*
 * Builds an ActivateTopUpUseCase for Toothpick from a TopUpRepository resolved in the scope it
 * receives; the repository is requested by its interface, so whichever binding that scope holds
 * for TopUpRepository is used.
 */
package com.brisavik.prinefen.topup.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

import topuprepository.TopUpRepository;

/**
 * Factory for creating ActivateTopUpUseCase instances.
 */
public final class ActivateTopUpUseCase__Factory implements Factory<ActivateTopUpUseCase> {

  @Override
  public ActivateTopUpUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TopUpRepository topUpRepository = targetScope.getInstance(TopUpRepository.class);
    return new ActivateTopUpUseCase(topUpRepository);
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

  /**
   * With this flag and every other flag false, the use case is unscoped, and Toothpick calls
   * createInstance anew for each injection.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
