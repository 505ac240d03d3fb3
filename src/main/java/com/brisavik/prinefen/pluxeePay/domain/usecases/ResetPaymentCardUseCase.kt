/*
 * Delegates the payment card reset to repository.resetPaymentCard() and returns that call's
 * result.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class ResetPaymentCardUseCase(private val repository: PluxeePayRepository) {
    fun resetPaymentCard() = repository.resetPaymentCard()
}
