/*
 * Supplies NewsOrDealsViewModel to Toothpick. createInstance resolves a FetchNewsOrDealsUseCase, a
 * GetNewsOrDealsUseCase and a TagPageUseCase from the caller's scope and passes them to the
 * constructor in that order. With every annotation flag false the view model is never cached, so
 * each request builds a new one and resolves its three dependencies again.
 */
package com.brisavik.prinefen.newsDealDonation.presentation.viewmodel;

import toothpick.Factory;
import toothpick.Scope;

public final class NewsOrDealsViewModel__Factory implements Factory<NewsOrDealsViewModel> {
  @Override
  public NewsOrDealsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    final com.brisavik.prinefen.newsDealDonation.presentation.viewmodel.NewsOrDealsViewModel instance = new com.brisavik.prinefen.newsDealDonation.presentation.viewmodel.NewsOrDealsViewModel(targetScope.getInstance(com.brisavik.prinefen.newsDealDonation.domain.usecase.FetchNewsOrDealsUseCase.class), targetScope.getInstance(com.brisavik.prinefen.newsDealDonation.domain.usecase.GetNewsOrDealsUseCase.class), targetScope.getInstance(com.brisavik.prinefen.core.domain.usecases.TagPageUseCase.class));
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
}
