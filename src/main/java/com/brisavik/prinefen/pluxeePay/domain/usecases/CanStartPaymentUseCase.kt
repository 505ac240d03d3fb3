package com.brisavik.prinefen.pluxeePay.domain.usecases

import wf.PluxeePayRepository

/**
 * Thin wrapper that delegates the payment start check to the repository.
 */
class CanStartPaymentUseCase(private val repository: PluxeePayRepository) {
    fun canStartPayment() = repository.canStartPayment()
}
