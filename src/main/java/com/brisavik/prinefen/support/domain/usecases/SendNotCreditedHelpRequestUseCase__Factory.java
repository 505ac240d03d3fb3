/*
 * Builds a SendNotCreditedHelpRequestUseCase for Toothpick from a CardRepository and a
 * UserRepository looked up in the requesting scope; every annotation flag is false, so the factory
 * caches no instance.
 */
package com.brisavik.prinefen.support.domain.usecases;

import repositories.CardRepository;
import repositories.UserRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class SendNotCreditedHelpRequestUseCase__Factory implements Factory<SendNotCreditedHelpRequestUseCase> {

  @Override
  public SendNotCreditedHelpRequestUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CardRepository cardProblemRepository = targetScope.getInstance(CardRepository.class);
    UserRepository userRepository = targetScope.getInstance(UserRepository.class);
    // Arguments follow constructor order: the CardRepository, then the UserRepository.
    SendNotCreditedHelpRequestUseCase sendNotCreditedHelpRequestUseCase = new SendNotCreditedHelpRequestUseCase(cardProblemRepository, userRepository);
    return sendNotCreditedHelpRequestUseCase;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
     // Returns the given scope, so both lookups resolve against it.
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
