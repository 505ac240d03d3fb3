/*
 * Builds a SendRetrievePinRequestUseCase for Toothpick: createInstance resolves a CardRepository
 * and a UserRepository from the scope it receives and constructs the use case with them. All five
 * flag methods return false, so each request gets a newly built use case.
 */
package com.brisavik.prinefen.support.domain.usecases;

import repositories.CardRepository;
import repositories.UserRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class SendRetrievePinRequestUseCase__Factory implements Factory<SendRetrievePinRequestUseCase> {

  @Override
  public SendRetrievePinRequestUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CardRepository cardProblemRepository = targetScope.getInstance(CardRepository.class);
    UserRepository userRepository = targetScope.getInstance(UserRepository.class);
    SendRetrievePinRequestUseCase sendRetrievePinRequestUseCase = new SendRetrievePinRequestUseCase(cardProblemRepository, userRepository);
    return sendRetrievePinRequestUseCase;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
     // There is no scope redirection; the lookups in createInstance run in the caller's scope.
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
