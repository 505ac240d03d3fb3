/*
 * Supplies Toothpick with a GetCompanyPersonalizationUseCase built around a
 * CompanyPersonalizationRepository; nothing is cached, so each injection point gets its own use
 * case.
 */
package com.brisavik.prinefen.cardDetails.domain.useCases;

import repositories.CompanyPersonalizationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetCompanyPersonalizationUseCase__Factory implements Factory<GetCompanyPersonalizationUseCase> {

  @Override
  public GetCompanyPersonalizationUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The repository lookup runs on every createInstance call, and whether it returns a shared
    // object depends on how CompanyPersonalizationRepository is bound, not on this factory.
    CompanyPersonalizationRepository companyPersonalizationRepository = targetScope.getInstance(CompanyPersonalizationRepository.class);
    GetCompanyPersonalizationUseCase getCompanyPersonalizationUseCase = new GetCompanyPersonalizationUseCase(companyPersonalizationRepository);
    return getCompanyPersonalizationUseCase;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * False here means Toothpick keeps creation in the requesting scope instead of moving it to
   * another scope.
   */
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
