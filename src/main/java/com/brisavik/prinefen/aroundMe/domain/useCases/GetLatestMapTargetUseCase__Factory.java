package com.brisavik.prinefen.aroundMe.domain.useCases;

import affiliates.AffiliatesRepository;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new GetLatestMapTargetUseCase around the AffiliatesRepository of the requesting scope on every request.
 */
public final class GetLatestMapTargetUseCase__Factory implements Factory<GetLatestMapTargetUseCase> {
  @Override
  public GetLatestMapTargetUseCase createInstance(Scope scope) {
    // The scope stays as given; AffiliatesRepository is therefore taken from the requester's scope
    // chain.
    scope = getTargetScope(scope);
    AffiliatesRepository affiliatesRepository = scope.getInstance(AffiliatesRepository.class);
    return new GetLatestMapTargetUseCase(affiliatesRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags are false, so Toothpick keeps no instance and builds one per injection.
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
