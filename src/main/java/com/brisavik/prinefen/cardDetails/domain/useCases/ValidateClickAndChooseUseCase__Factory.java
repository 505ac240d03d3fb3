/*
 * Builds a ValidateClickAndChooseUseCase from a CardRefreshSource and a UserRepository. Unlike the
 * block and unlink factories, it takes no CardRepository.
 */
package com.brisavik.prinefen.cardDetails.domain.useCases;

import repositories.CardRefreshSource;
import repositories.UserRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ValidateClickAndChooseUseCase__Factory implements Factory<ValidateClickAndChooseUseCase> {

  @Override
  public ValidateClickAndChooseUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both dependencies come from the requesting scope, so the use case sees whatever
    // CardRefreshSource and UserRepository bindings that scope or its parents provide.
    CardRefreshSource cardRefreshSource = targetScope.getInstance(CardRefreshSource.class);
    UserRepository userRepository = targetScope.getInstance(UserRepository.class);
    ValidateClickAndChooseUseCase validateClickAndChooseUseCase = new ValidateClickAndChooseUseCase(cardRefreshSource, userRepository);
    return validateClickAndChooseUseCase;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * All flags are false, so every request gets a fresh, unscoped instance.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
