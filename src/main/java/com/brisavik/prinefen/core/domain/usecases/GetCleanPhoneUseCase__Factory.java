/*
 * Creates GetCleanPhoneUseCase for Toothpick; its single dependency, a UserRepository, is taken
 * from the scope passed to createInstance.
 */
package com.brisavik.prinefen.core.domain.usecases;

import repositories.UserRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetCleanPhoneUseCase__Factory implements Factory<GetCleanPhoneUseCase> {
  @Override
  public GetCleanPhoneUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The UserRepository is requested before construction, so a failed lookup stops createInstance
    // before any GetCleanPhoneUseCase exists.
    UserRepository userRepository = targetScope.getInstance(repositories.UserRepository.class);
    return new GetCleanPhoneUseCase(userRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag is false, leaving the type unscoped and uncached.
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
