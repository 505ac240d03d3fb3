/*
 * Provides SearchFaqQuestionsUseCase to Toothpick by fetching a FaqRepository from the given scope
 * and passing it to the constructor. Every annotation flag is false, so Toothpick keeps no cached
 * copy and builds a new use case on each request.
 */
package com.brisavik.prinefen.faq.domain.usecases;

import faqrepository.FaqRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchFaqQuestionsUseCase__Factory implements Factory<SearchFaqQuestionsUseCase> {
  @Override
  public SearchFaqQuestionsUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // If the scope has no way to provide FaqRepository, this lookup throws before any use case
    // exists.
    FaqRepository faqRepository =
        scope.getInstance(FaqRepository.class);
    SearchFaqQuestionsUseCase searchFaqQuestionsUseCase =
        new SearchFaqQuestionsUseCase(faqRepository);
    return searchFaqQuestionsUseCase;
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
