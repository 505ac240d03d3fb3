/*
 * Supplies a new GetIsServiceErrorUseCase to Toothpick on each request, built from the
 * SodexoDatastore found in the requesting scope. No singleton, scope or release flag is set, so
 * two injection points receive two separate use case objects.
 */
package com.brisavik.prinefen.authentication.domain.usecases;

import datasource.SodexoDatastore;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class GetIsServiceErrorUseCase__Factory implements Factory<GetIsServiceErrorUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public GetIsServiceErrorUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // SodexoDatastore must be reachable from the calling scope or one of its parents.
    GetIsServiceErrorUseCase getIsServiceErrorUseCase = new GetIsServiceErrorUseCase(targetScope.getInstance(SodexoDatastore.class));
    return getIsServiceErrorUseCase;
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
    // Returning the caller's scope unchanged lets this use case be injected from any subscope
    // without being pinned to the root.
    return scope;
  }
}
