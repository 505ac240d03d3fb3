/*
 * Forwards canStartPayment to the repository and returns its result unchanged.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class CanStartPaymentUseCase(private val repository: PluxeePayRepository) {
    fun canStartPayment() = repository.canStartPayment()
}
