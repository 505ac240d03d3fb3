/*
 * Creates ClearDataUseCase for Toothpick from one dependency, an AppRepository resolved through
 * the requesting scope.
 */
package com.brisavik.prinefen.core.domain.usecases;

import repositories.AppRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ClearDataUseCase__Factory implements Factory<ClearDataUseCase> {
  @Override
  public ClearDataUseCase createInstance(Scope scope) {
    // getTargetScope is consulted first so that the dependency lookup follows the same scope rule
    // as the instance itself; here that rule is the identity.
    Scope targetScope = getTargetScope(scope);
    AppRepository appRepository = targetScope.getInstance(repositories.AppRepository.class);
    return new ClearDataUseCase(appRepository);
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
