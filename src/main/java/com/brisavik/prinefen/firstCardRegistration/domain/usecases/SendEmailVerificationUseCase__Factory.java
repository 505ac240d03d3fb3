/*
 * Produces SendEmailVerificationUseCase objects for Toothpick by resolving an
 * EmailVerificationRepository from the caller's scope and passing it to the constructor. No scope
 * redirection happens, because getTargetScope returns its argument. Since every flag is false, the
 * factory asks for no singleton, scoped or releasable handling.
 */
package com.brisavik.prinefen.firstCardRegistration.domain.usecases;

import verification.EmailVerificationRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class SendEmailVerificationUseCase__Factory implements Factory<SendEmailVerificationUseCase> {

  @Override public SendEmailVerificationUseCase createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    // This is the only dependency the use case's constructor receives.
    EmailVerificationRepository emailVerificationRepository = (EmailVerificationRepository)targetScope.getInstance(EmailVerificationRepository.class);
    return new SendEmailVerificationUseCase(emailVerificationRepository);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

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
