/*
 * Creates the use case for a Toothpick scope by fetching its one datastore dependency from that
 * scope and passing it to the constructor. Every annotation flag below returns false, so Toothpick
 * neither keeps the result as a singleton nor ties it to an annotated scope.
 */
package com.brisavik.prinefen.dashboard.domain.usecase;

import datasource.SodexoDatastore;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetActiveCardIdUseCase__Factory implements Factory<GetActiveCardIdUseCase> {
  @Override
  public GetActiveCardIdUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SodexoDatastore brisavikDatastore = targetScope.getInstance(SodexoDatastore.class);
    return new GetActiveCardIdUseCase(brisavikDatastore);
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
