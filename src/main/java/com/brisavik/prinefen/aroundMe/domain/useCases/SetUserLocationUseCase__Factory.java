package com.brisavik.prinefen.aroundMe.domain.useCases;

import affiliates.AffiliatesRepository;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new SetUserLocationUseCase around the AffiliatesRepository of the requesting scope on every request.
 */
public final class SetUserLocationUseCase__Factory implements Factory<SetUserLocationUseCase> {
  @Override
  public SetUserLocationUseCase createInstance(Scope scope) {
    // The target scope is the requesting one, so the repository comes from that scope's bindings.
    scope = getTargetScope(scope);
    AffiliatesRepository affiliatesRepository = scope.getInstance(AffiliatesRepository.class);
    return new SetUserLocationUseCase(affiliatesRepository);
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

  /**
   * All flags are false. Nothing is cached, and each injection makes a new SetUserLocationUseCase.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
