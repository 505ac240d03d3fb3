package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class PrepareForPaymentUseCase(private val repository: PluxeePayRepository) {

    /**
     * The three flags and a possibly null card id are passed through in order without any checks.
     */
    fun prepareForPayment(cardInternalId: String?, checkConditions: Boolean, checkPayment: Boolean, checkFix: Boolean) {
        repository.prepareForPayment(cardInternalId, checkConditions, checkPayment, checkFix)
    }
}
