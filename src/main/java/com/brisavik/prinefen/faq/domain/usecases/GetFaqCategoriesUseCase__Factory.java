/*
 * Creates a GetFaqCategoriesUseCase for Toothpick by resolving a FaqRepository from the caller's
 * scope and passing it to the constructor. The target scope is the one passed in and every flag
 * returns false, so each call yields a new use case.
 */
package com.brisavik.prinefen.faq.domain.usecases;

import faqrepository.FaqRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetFaqCategoriesUseCase__Factory implements Factory<GetFaqCategoriesUseCase> {
  @Override
  public GetFaqCategoriesUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The FaqRepository type is requested, so whatever the scope binds to that type is what the
    // use case receives.
    FaqRepository faqRepository =
        scope.getInstance(FaqRepository.class);
    GetFaqCategoriesUseCase getFaqCategoriesUseCase =
        new GetFaqCategoriesUseCase(faqRepository);
    return getFaqCategoriesUseCase;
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
