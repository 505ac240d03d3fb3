/*
 * Builds a new SetIsServiceErrorUseCase for each Toothpick request from the SodexoDatastore
 * reachable in the requesting scope. All flags are false and the caller's scope is the target, so
 * no instance is cached or reused between injections.
 */
package com.brisavik.prinefen.authentication.domain.usecases;

import datasource.SodexoDatastore;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class SetIsServiceErrorUseCase__Factory implements Factory<SetIsServiceErrorUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public SetIsServiceErrorUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Shares the SodexoDatastore type with the getter use case; both see the same value only if that
    // binding is shared.
    SetIsServiceErrorUseCase setIsServiceErrorUseCase = new SetIsServiceErrorUseCase(targetScope.getInstance(SodexoDatastore.class));
    return setIsServiceErrorUseCase;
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
    // Lookups start in the requesting scope, so a subscope that rebinds SodexoDatastore gives this
    // setter a different store than its parent.
    return scope;
  }
}
