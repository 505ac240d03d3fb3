/*
 * Builds GetNewsOrDealsUseCase for Toothpick by pulling a NewsOrDealRepository out of the
 * requesting scope and handing it to the constructor. No scope, singleton or releasable flag is
 * set and the target scope is the caller's own, so each injection yields a new use case bound to
 * whatever repository that scope provides.
 */
package com.brisavik.prinefen.newsDealDonation.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

import repository.NewsOrDealRepository;

public final class GetNewsOrDealsUseCase__Factory implements Factory<GetNewsOrDealsUseCase> {
  @Override
  public GetNewsOrDealsUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    final com.brisavik.prinefen.newsDealDonation.domain.usecase.GetNewsOrDealsUseCase instance = new com.brisavik.prinefen.newsDealDonation.domain.usecase.GetNewsOrDealsUseCase(targetScope.getInstance(NewsOrDealRepository.class));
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
