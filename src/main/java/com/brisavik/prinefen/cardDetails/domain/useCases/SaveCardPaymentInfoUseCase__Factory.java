/*
 * Creates SaveCardPaymentInfoUseCase from a CardRepository and a UserRepository, both resolved
 * through the scope that requested it, and returns a fresh object on every call.
 */
package com.brisavik.prinefen.cardDetails.domain.useCases;

import repositories.CardRepository;
import repositories.UserRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class SaveCardPaymentInfoUseCase__Factory implements Factory<SaveCardPaymentInfoUseCase> {

  @Override
  public SaveCardPaymentInfoUseCase createInstance(Scope scope) {
    // Lookups go through getTargetScope rather than using scope directly, and since it returns its
    // argument here, the requesting scope is the one used.
    Scope targetScope = getTargetScope(scope);
    CardRepository cardRepository = targetScope.getInstance(CardRepository.class);
    UserRepository userRepository = targetScope.getInstance(UserRepository.class);
    SaveCardPaymentInfoUseCase saveCardPaymentInfoUseCase = new SaveCardPaymentInfoUseCase(cardRepository, userRepository);
    return saveCardPaymentInfoUseCase;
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * With no singleton flag, two classes that inject this use case receive separate instances.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
