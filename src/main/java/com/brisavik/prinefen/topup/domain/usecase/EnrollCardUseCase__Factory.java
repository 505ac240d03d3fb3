/*
 * Builds an EnrollCardUseCase for Toothpick, resolving a TopUpRepository from the incoming scope
 * and passing it to the constructor.
 */
package com.brisavik.prinefen.topup.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

import topuprepository.TopUpRepository;

/**
 * Factory for creating EnrollCardUseCase instances.
 */
public final class EnrollCardUseCase__Factory implements Factory<EnrollCardUseCase> {

  @Override
  public EnrollCardUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TopUpRepository topUpRepository = targetScope.getInstance(TopUpRepository.class);
    return new EnrollCardUseCase(topUpRepository);
  }

  /**
   * Returning the scope unchanged means the repository comes from the scope that requested the use
   * case, not from the root.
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

  /**
   * This flag and the other flags are false, so no instance is cached and each injection gets a
   * new use case.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
