/*
 * Creates a GetFaqTopicUseCase for Toothpick by resolving a FaqRepository from the scope it
 * receives and passing it to the constructor. With every flag false and the scope left unchanged,
 * each request produces a separate use case.
 */
package com.brisavik.prinefen.faq.domain.usecases;

import faqrepository.FaqRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetFaqTopicUseCase__Factory implements Factory<GetFaqTopicUseCase> {
  @Override
  public GetFaqTopicUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The repository comes from the caller's own scope, so a binding made in a child scope is used
    // here.
    FaqRepository faqRepository =
        scope.getInstance(FaqRepository.class);
    GetFaqTopicUseCase getFaqTopicUseCase =
        new GetFaqTopicUseCase(faqRepository);
    return getFaqTopicUseCase;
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
