/*
 * Creates a GetNotificationReferencesUseCase around the CompanyPersonalizationRepository resolved
 * from the requesting scope. A new use case comes back on every call, since none of the scope,
 * singleton or releasable flags are set.
 */
package com.brisavik.prinefen.userAccount.domain.usecase;

import repositories.CompanyPersonalizationRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class GetNotificationReferencesUseCase__Factory implements Factory<GetNotificationReferencesUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public GetNotificationReferencesUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The repository must be resolvable in this scope or its parents, or creation fails before the
    // constructor runs.
    CompanyPersonalizationRepository companyPersonalizationRepository = targetScope.getInstance(CompanyPersonalizationRepository.class);
    return new GetNotificationReferencesUseCase(
        companyPersonalizationRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Keeping the caller's scope lets the use case share that scope's repository binding.
    return scope;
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
