/*
 * Builds an UpdateTokenStatusUseCase for Toothpick, handing it the TopUpRepository bound in the
 * scope it receives. The factory keeps no state of its own, and because every annotation flag is
 * false, Toothpick does not cache the result, so each injection point gets its own use case.
 */
package com.brisavik.prinefen.topup.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

import topuprepository.TopUpRepository;

/**
 * Factory for creating UpdateTokenStatusUseCase instances.
 */
public final class UpdateTokenStatusUseCase__Factory implements Factory<UpdateTokenStatusUseCase> {

  @Override
  public UpdateTokenStatusUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TopUpRepository topUpRepository = targetScope.getInstance(TopUpRepository.class);
    return new UpdateTokenStatusUseCase(topUpRepository);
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
