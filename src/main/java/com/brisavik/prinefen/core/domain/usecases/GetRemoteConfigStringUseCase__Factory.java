/*
 * Supplies GetRemoteConfigStringUseCase to Toothpick; createInstance resolves a FirebaseRepository
 * from the scope it is given and constructs the use case with it.
 */
package com.brisavik.prinefen.core.domain.usecases;

import repositories.FirebaseRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetRemoteConfigStringUseCase__Factory implements Factory<GetRemoteConfigStringUseCase> {
  @Override
  public GetRemoteConfigStringUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FirebaseRepository firebaseRepository = targetScope.getInstance(repositories.FirebaseRepository.class);
    return new GetRemoteConfigStringUseCase(firebaseRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every flag false the type is unscoped, so two injections receive distinct use case
   * objects, which may still share one FirebaseRepository if that binding is a singleton.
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
