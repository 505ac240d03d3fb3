/*
 * Creates MapFiltersActivity objects for Toothpick. The constructor takes no arguments, and the
 * fields are filled afterwards by MapFiltersActivity__MemberInjector. The false answers from all
 * annotation methods mean Toothpick neither caches nor releases the instance.
 */
package com.brisavik.prinefen.aroundMe.presentation.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class MapFiltersActivity__Factory implements Factory<MapFiltersActivity> {
  private MemberInjector<MapFiltersActivity> memberInjector =
      new MapFiltersActivity__MemberInjector();

  @Override public MapFiltersActivity createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    MapFiltersActivity instance = new MapFiltersActivity();
    // targetScope is the same object as scope, since getTargetScope returns its argument.
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
