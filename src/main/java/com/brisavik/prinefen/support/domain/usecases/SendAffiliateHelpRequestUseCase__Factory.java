/*
 * Builds a SendAffiliateHelpRequestUseCase for Toothpick by fetching a CardRepository from the
 * calling scope and passing it as the only constructor argument.
 */
package com.brisavik.prinefen.support.domain.usecases;

import repositories.CardRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class SendAffiliateHelpRequestUseCase__Factory implements Factory<SendAffiliateHelpRequestUseCase> {

  @Override
  public SendAffiliateHelpRequestUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CardRepository cardProblemRepository = targetScope.getInstance(CardRepository.class);
    // A new instance is built on every call; whether instances share the CardRepository depends on
    // its binding in the scope.
    SendAffiliateHelpRequestUseCase sendAffiliateHelpRequestUseCase = new SendAffiliateHelpRequestUseCase(cardProblemRepository);
    return sendAffiliateHelpRequestUseCase;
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
     // False, so this factory does not tie the use case to any particular scope.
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
