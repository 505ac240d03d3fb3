/*
 * Builds a FaqViewModel through its constructor by looking up four use cases in the scope that
 * Toothpick passes in. createInstance first asks getTargetScope which scope to resolve from, and
 * here that is the same scope it was given. All the has*Annotation methods return false, so the
 * factory itself asks for no singleton, scoped or releasable handling.
 */
package com.brisavik.prinefen.faq.presentation.viewmodel;

import com.brisavik.prinefen.faq.domain.usecases.GetFaqCategoriesUseCase;
import com.brisavik.prinefen.faq.domain.usecases.GetFaqContentUseCase;
import com.brisavik.prinefen.faq.domain.usecases.GetFaqTopicUseCase;
import com.brisavik.prinefen.faq.domain.usecases.SearchFaqQuestionsUseCase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class FaqViewModel__Factory implements Factory<FaqViewModel> {

  @Override public FaqViewModel createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    // The four lookups run in the constructor's argument order, and each goes through targetScope,
    // so bindings in that scope or its parent scopes supply the use cases.
    GetFaqContentUseCase getFaqContentUseCase = (GetFaqContentUseCase)targetScope.getInstance(GetFaqContentUseCase.class);
    GetFaqCategoriesUseCase getFaqCategoriesUseCase = (GetFaqCategoriesUseCase)targetScope.getInstance(GetFaqCategoriesUseCase.class);
    GetFaqTopicUseCase getFaqTopicUseCase = (GetFaqTopicUseCase)targetScope.getInstance(GetFaqTopicUseCase.class);
    SearchFaqQuestionsUseCase searchFaqQuestionsUseCase = (SearchFaqQuestionsUseCase)targetScope.getInstance(SearchFaqQuestionsUseCase.class);
    return new FaqViewModel(getFaqContentUseCase, getFaqCategoriesUseCase, getFaqTopicUseCase, searchFaqQuestionsUseCase);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Because these flags are false, Toothpick gets no caching or scope pinning from the factory
   * itself.
   */
  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
