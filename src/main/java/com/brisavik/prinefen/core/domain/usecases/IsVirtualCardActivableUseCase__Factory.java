/*
 * Supplies IsVirtualCardActivableUseCase to Toothpick through a no-argument constructor, so
 * createInstance ignores its scope and needs no bindings.
 */
package com.brisavik.prinefen.core.domain.usecases;

import toothpick.Factory;
import toothpick.Scope;

public final class IsVirtualCardActivableUseCase__Factory implements Factory<IsVirtualCardActivableUseCase> {
  @Override
  public IsVirtualCardActivableUseCase createInstance(Scope scope) {
    return new IsVirtualCardActivableUseCase();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * The flags are all false, so each request still gets a new instance.
   */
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
