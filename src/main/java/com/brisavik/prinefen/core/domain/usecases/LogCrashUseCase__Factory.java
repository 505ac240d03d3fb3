/*
 * Builds LogCrashUseCase for Toothpick, giving it the FirebaseRepository the requesting scope
 * resolves; the remote config factories in this package depend on the same type.
 */
package com.brisavik.prinefen.core.domain.usecases;

import repositories.FirebaseRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class LogCrashUseCase__Factory implements Factory<LogCrashUseCase> {
  @Override
  public LogCrashUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FirebaseRepository firebaseRepository = targetScope.getInstance(repositories.FirebaseRepository.class);
    return new LogCrashUseCase(firebaseRepository);
  }

  /**
   * The scope is returned unchanged, so the instance belongs to the scope that asked for it.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, so the use case is unscoped and Toothpick creates one for each
   * injection.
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
