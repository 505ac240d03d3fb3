/*
 * Builds a LoadFormUseCase for Toothpick by resolving two dependencies, a SupportRepository and a
 * CompanyPersonalizationRepository, from the scope it receives and passing both to the
 * constructor. All flags return false, so the factory marks no singleton or scope binding and
 * constructs a fresh use case on each call.
 */
package com.brisavik.prinefen.support.domain.usecases;

import support.SupportRepository;

import repositories.CompanyPersonalizationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class LoadFormUseCase__Factory implements Factory<LoadFormUseCase> {

  @Override
  public LoadFormUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SupportRepository supportRepository = targetScope.getInstance(SupportRepository.class);
    // Both lookups go to the same target scope, so both repositories must be reachable from it.
    CompanyPersonalizationRepository companyPersonalizationRepository = targetScope.getInstance(CompanyPersonalizationRepository.class);
    // Argument order must match the constructor: the SupportRepository first, then the personalization
    // repository.
    LoadFormUseCase loadFormUseCase = new LoadFormUseCase(supportRepository, companyPersonalizationRepository);
    return loadFormUseCase;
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
