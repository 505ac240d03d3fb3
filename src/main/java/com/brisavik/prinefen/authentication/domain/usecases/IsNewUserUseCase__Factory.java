/*
 * Gives Toothpick a new IsNewUserUseCase per request, constructed with the UserRepository resolved
 * from the requesting scope and never cached.
 */
package com.brisavik.prinefen.authentication.domain.usecases;

import repositories.UserRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class IsNewUserUseCase__Factory implements Factory<IsNewUserUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public IsNewUserUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The same UserRepository type feeds IsLoggedInUseCase, so both use cases read one repository
    // only when its binding in this scope is shared.
    IsNewUserUseCase isNewUserUseCase = new IsNewUserUseCase(targetScope.getInstance(UserRepository.class));
    return isNewUserUseCase;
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
