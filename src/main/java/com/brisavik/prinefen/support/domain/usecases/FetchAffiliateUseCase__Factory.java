/*
 * Builds a FetchAffiliateUseCase for Toothpick by looking up an AffiliatesRepository in the given
 * scope and handing it to the constructor.
 */
package com.brisavik.prinefen.support.domain.usecases;

import toothpick.Factory;
import toothpick.Scope;

import affiliates.AffiliatesRepository;

public final class FetchAffiliateUseCase__Factory implements Factory<FetchAffiliateUseCase> {

  @Override
  public FetchAffiliateUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AffiliatesRepository affiliatesRepository = targetScope.getInstance(AffiliatesRepository.class);
    FetchAffiliateUseCase fetchAffiliateUseCase = new FetchAffiliateUseCase(affiliatesRepository);
    return fetchAffiliateUseCase;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
     // Returns the caller's scope unchanged, so the repository comes from whichever scope
     // requested the use case.
     return scope;
  }

  /**
   * False like the other four flags, so this factory asks for no singleton or scope handling.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
