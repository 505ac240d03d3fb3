/*
 * Builds an UpdateUserInformationUseCase from the UserRepository visible in the requesting scope.
 * Every flag returns false, so Toothpick caches nothing and each request yields a new use case.
 */
package com.brisavik.prinefen.userAccount.domain.usecase;

import repositories.UserRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class UpdateUserInformationUseCase__Factory implements Factory<UpdateUserInformationUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public UpdateUserInformationUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Which UserRepository instance arrives depends on that scope's binding; this factory adds no
    // caching of its own.
    UserRepository userRepository = targetScope.getInstance(UserRepository.class);
    return new UpdateUserInformationUseCase(
        userRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
