/*
 * Creates GetIsLoggedInUseCase objects for Toothpick, each holding the UserRepository that the
 * requesting scope resolves.
 */
package com.brisavik.prinefen.core.domain.usecases;

import repositories.UserRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetIsLoggedInUseCase__Factory implements Factory<GetIsLoggedInUseCase> {
  @Override
  public GetIsLoggedInUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    UserRepository userRepository = targetScope.getInstance(repositories.UserRepository.class);
    return new GetIsLoggedInUseCase(userRepository);
  }

  /**
   * No scope annotation is present, so the requesting scope is also the target; lookups start
   * there and move up to its parents.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags are false, so each request gets a new instance.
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
