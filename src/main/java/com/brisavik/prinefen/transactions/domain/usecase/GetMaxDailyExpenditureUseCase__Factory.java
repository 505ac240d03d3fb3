/*
 * Supplies GetMaxDailyExpenditureUseCase instances by looking up a UserRepository in the
 * requesting scope and passing it to the constructor. No scope or singleton flag is set, so each
 * call builds a new use case.
 */
package com.brisavik.prinefen.transactions.domain.usecase;

import repositories.UserRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class GetMaxDailyExpenditureUseCase__Factory implements Factory<GetMaxDailyExpenditureUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public GetMaxDailyExpenditureUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Because the requesting scope is used, a UserRepository bound in a child scope wins over one
    // bound in a parent.
    UserRepository userRepository = targetScope.getInstance(repositories.UserRepository.class);
    return new GetMaxDailyExpenditureUseCase(
        userRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
