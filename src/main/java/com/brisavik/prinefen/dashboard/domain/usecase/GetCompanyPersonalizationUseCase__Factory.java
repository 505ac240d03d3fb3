/*
 * Creates the company personalization use case on demand: the requesting scope supplies the
 * repository, which goes straight into the constructor. The flag methods all report false, so the
 * instance is not held as a singleton or marked releasable, and no annotated scope takes over its
 * creation.
 */
package com.brisavik.prinefen.dashboard.domain.usecase;

import repositories.CompanyPersonalizationRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GetCompanyPersonalizationUseCase__Factory implements Factory<GetCompanyPersonalizationUseCase> {
  @Override
  public GetCompanyPersonalizationUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The repository binding found in this scope or one of its ancestors decides which repository
    // instance the use case receives.
    CompanyPersonalizationRepository companyPersonalizationRepository = targetScope.getInstance(CompanyPersonalizationRepository.class);
    return new GetCompanyPersonalizationUseCase(companyPersonalizationRepository);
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
