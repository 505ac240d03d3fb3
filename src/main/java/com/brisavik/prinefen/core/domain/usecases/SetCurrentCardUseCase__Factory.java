/*
 * Builds a SetCurrentCardUseCase for Toothpick by resolving a CardRepository and passing it to the
 * constructor. Every flag method returns false, so nothing is cached and each request yields a new
 * use case.
 */
package com.brisavik.prinefen.core.domain.usecases;

import repositories.CardRepository;

import toothpick.Factory;
import toothpick.Scope;

public final  class SetCurrentCardUseCase__Factory implements Factory<SetCurrentCardUseCase> {

  @Override
  @SuppressWarnings("unchecked")
  public SetCurrentCardUseCase createInstance(Scope scope) {
    // getTargetScope returns its argument, so the repository lookup starts from the scope the
    // request came from, not the root.
    CardRepository cardRepository = getTargetScope(scope).getInstance(CardRepository.class);
    return new SetCurrentCardUseCase(cardRepository);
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
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
