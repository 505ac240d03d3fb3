/*
 * Supplies GetIsLawAndOrderUseCase instances built around a UserRepository from the requesting
 * scope. A new use case is built per request because no caching annotation is reported.
 */
package com.brisavik.prinefen.help.domain.useCases;

import toothpick.Factory;
import toothpick.Scope;

public final class GetIsLawAndOrderUseCase__Factory implements Factory<com.brisavik.prinefen.help.domain.useCases.GetIsLawAndOrderUseCase> {

  @Override
  public com.brisavik.prinefen.help.domain.useCases.GetIsLawAndOrderUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // UserRepository comes from the top-level repositories package, outside this app's package
    // tree, so the scope must provide that exact class.
    return new com.brisavik.prinefen.help.domain.useCases.GetIsLawAndOrderUseCase(
    targetScope.getInstance(repositories.UserRepository.class)
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

}
