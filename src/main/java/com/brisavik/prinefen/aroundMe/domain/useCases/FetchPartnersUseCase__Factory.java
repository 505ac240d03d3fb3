package com.brisavik.prinefen.aroundMe.domain.useCases;

import repositories.CompanyPersonalizationRepository;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new FetchPartnersUseCase around the CompanyPersonalizationRepository of the requesting scope on every request.
 */
public final class FetchPartnersUseCase__Factory implements Factory<FetchPartnersUseCase> {
  @Override
  public FetchPartnersUseCase createInstance(Scope scope) {
    // getTargetScope hands back the same scope, so the repository is resolved where the request
    // was made.
    scope = getTargetScope(scope);
    CompanyPersonalizationRepository companyPersonalizationRepository = scope.getInstance(CompanyPersonalizationRepository.class);
    return new FetchPartnersUseCase(companyPersonalizationRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag is false, so Toothpick never reuses an instance; each injection calls
   * createInstance again.
   */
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
