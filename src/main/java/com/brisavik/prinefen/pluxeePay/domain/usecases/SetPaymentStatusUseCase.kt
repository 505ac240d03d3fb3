/*
 * Passes the given BrisavikPayPaymentStatus to repository.setCardStatus and returns that call's
 * result unchanged.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import com.brisavik.prinefen.tools.sodexopay.BrisavikPayPaymentStatus
import repository.PluxeePayRepository

class SetPaymentStatusUseCase(private val repository: PluxeePayRepository) {
    fun setPaymentStatus(status: BrisavikPayPaymentStatus) = repository.setCardStatus(status)
}
