/*
 * Builds a GetFaqContentUseCase for Toothpick from three dependencies resolved in the caller's
 * scope: a FaqRepository, a CardRepository and a UserRepository. No scope or singleton flag is
 * set, so Toothpick calls createInstance again for every request.
 */
package com.brisavik.prinefen.faq.domain.usecases;

import faqrepository.FaqRepository;

import repositories.CardRepository;
import repositories.UserRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetFaqContentUseCase__Factory implements Factory<GetFaqContentUseCase> {
  @Override
  public GetFaqContentUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The three lookups happen in this order before construction; if any of them cannot be
    // resolved, getInstance throws and no use case is created.
    FaqRepository faqRepository =
        scope.getInstance(FaqRepository.class);
    CardRepository cardRepository =
        scope.getInstance(CardRepository.class);
    UserRepository userRepository =
        scope.getInstance(UserRepository.class);
    // The positional arguments must match the order of the constructor's parameters.
    GetFaqContentUseCase getFaqContentUseCase =
        new GetFaqContentUseCase(faqRepository, cardRepository, userRepository);
    return getFaqContentUseCase;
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
