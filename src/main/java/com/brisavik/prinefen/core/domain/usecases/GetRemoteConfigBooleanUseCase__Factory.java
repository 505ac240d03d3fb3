/*
 * Creates GetRemoteConfigBooleanUseCase for Toothpick, passing it the FirebaseRepository that the
 * requesting scope resolves.
 */
package com.brisavik.prinefen.core.domain.usecases;

import repositories.FirebaseRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetRemoteConfigBooleanUseCase__Factory implements Factory<GetRemoteConfigBooleanUseCase> {
  @Override
  public GetRemoteConfigBooleanUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup goes through targetScope rather than scope directly; since getTargetScope returns
    // its argument both are the same object here, but changing getTargetScope would move this
    // lookup too.
    FirebaseRepository firebaseRepository = targetScope.getInstance(repositories.FirebaseRepository.class);
    return new GetRemoteConfigBooleanUseCase(firebaseRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags are false, so the type is unscoped and rebuilt per request.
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
