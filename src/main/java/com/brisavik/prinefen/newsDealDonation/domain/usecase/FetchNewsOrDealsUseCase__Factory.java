/*
 * Builds FetchNewsOrDealsUseCase for the Toothpick injector: createInstance resolves a
 * NewsOrDealRepository from the scope it is given and passes it to the constructor. Every
 * annotation flag returns false and getTargetScope hands back the caller's scope unchanged, so no
 * instance is cached and each request builds a fresh use case.
 */
package com.brisavik.prinefen.newsDealDonation.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

import repository.NewsOrDealRepository;

public final class FetchNewsOrDealsUseCase__Factory implements Factory<FetchNewsOrDealsUseCase> {
  @Override
  public FetchNewsOrDealsUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    final com.brisavik.prinefen.newsDealDonation.domain.usecase.FetchNewsOrDealsUseCase instance = new com.brisavik.prinefen.newsDealDonation.domain.usecase.FetchNewsOrDealsUseCase(targetScope.getInstance(NewsOrDealRepository.class));
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
