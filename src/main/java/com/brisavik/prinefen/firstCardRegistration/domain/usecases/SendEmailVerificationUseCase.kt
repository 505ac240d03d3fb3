/*
 * Passes an email address to the verification repository and returns its Boolean result unchanged.
 */
package com.brisavik.prinefen.firstCardRegistration.domain.usecases

import verification.EmailVerificationRepository

class SendEmailVerificationUseCase(
    private val repository: EmailVerificationRepository,
) {
    suspend fun sendEmailVerification(email: String): Boolean {
        return repository.sendEmailVerification(email)
    }
}
