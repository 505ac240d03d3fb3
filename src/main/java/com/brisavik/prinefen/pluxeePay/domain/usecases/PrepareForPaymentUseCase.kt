/*
 * Starts payment preparation by passing the possibly null card id and three Boolean flags to
 * repository.prepareForPayment in the same order, and returns nothing itself.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class PrepareForPaymentUseCase(private val repository: PluxeePayRepository) {

    fun prepareForPayment(internalId: String?, requireScreenLock: Boolean, isUserConsentCredentialsGranted: Boolean, isUserScreenUnlockCredentialsGranted: Boolean) {
        repository.prepareForPayment(internalId, requireScreenLock, isUserConsentCredentialsGranted, isUserScreenUnlockCredentialsGranted)
    }
}
