/*
 * Builds a ReportHelpRequestUseCase for Toothpick from three dependencies found in the requesting
 * scope: a CardRepository, a UserRepository and a SupportRepository. The factory keeps no state
 * and sets no singleton, releasable or scope flag, so every createInstance call returns a new use
 * case wired to whatever instances the scope supplies.
 */
package com.brisavik.prinefen.support.domain.usecases;

import support.SupportRepository;

import repositories.CardRepository;
import repositories.UserRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ReportHelpRequestUseCase__Factory implements Factory<ReportHelpRequestUseCase> {

  @Override
  public ReportHelpRequestUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CardRepository cardProblemRepository = targetScope.getInstance(CardRepository.class);
    UserRepository userRepository = targetScope.getInstance(UserRepository.class);
    SupportRepository supportRepository = targetScope.getInstance(SupportRepository.class);
    // Argument order must match the constructor: card repository, user repository, then the
    // SupportRepository.
    ReportHelpRequestUseCase reportHelpRequestUseCase = new ReportHelpRequestUseCase(cardProblemRepository, userRepository, supportRepository);
    return reportHelpRequestUseCase;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
     // The same scope goes in and comes out, so all three lookups use the caller's scope.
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
