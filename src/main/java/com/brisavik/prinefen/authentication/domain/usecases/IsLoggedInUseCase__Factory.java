/*
 * Creates a new IsLoggedInUseCase for each Toothpick request, handing it the UserRepository
 * visible from the requesting scope; nothing is cached.
 */
package com.brisavik.prinefen.authentication.domain.usecases;

import repositories.UserRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class IsLoggedInUseCase__Factory implements Factory<IsLoggedInUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public IsLoggedInUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If no UserRepository binding is reachable from this scope, getInstance fails here and no use
    // case is returned.
    IsLoggedInUseCase isLoggedInUseCase = new IsLoggedInUseCase(targetScope.getInstance(UserRepository.class));
    return isLoggedInUseCase;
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
  public boolean hasSingletonAnnotation() {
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
