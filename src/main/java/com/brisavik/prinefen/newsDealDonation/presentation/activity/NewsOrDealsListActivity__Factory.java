/*
 * Creates NewsOrDealsListActivity objects for Toothpick. createInstance calls the no-argument
 * constructor, then passes the new object to the member injector kept in a field, which fills its
 * injected fields from the same scope before it is returned. That injector is built once per
 * factory and reused for every instance, and with all annotation flags false nothing is cached.
 */
package com.brisavik.prinefen.newsDealDonation.presentation.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NewsOrDealsListActivity__Factory implements Factory<NewsOrDealsListActivity> {
  private MemberInjector<com.brisavik.prinefen.newsDealDonation.presentation.activity.NewsOrDealsListActivity> memberInjector = new com.brisavik.prinefen.newsDealDonation.presentation.activity.NewsOrDealsListActivity__MemberInjector();

  @Override
  public NewsOrDealsListActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    final com.brisavik.prinefen.newsDealDonation.presentation.activity.NewsOrDealsListActivity instance = new com.brisavik.prinefen.newsDealDonation.presentation.activity.NewsOrDealsListActivity();
    // Injection must follow construction; until this call returns, injected fields such as
    // viewModelFactory are still null.
    memberInjector.inject(instance, targetScope);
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
