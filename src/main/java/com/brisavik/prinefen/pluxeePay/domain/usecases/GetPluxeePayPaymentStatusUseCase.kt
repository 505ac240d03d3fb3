/*
 * Returns repository.getVirtualCardStatus() as the payment status, and unlike
 * GetVirtualCardStatusForCardUseCase it takes no card id.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class GetPluxeePayPaymentStatusUseCase(private val repository: PluxeePayRepository) {
    fun getPluxeePayPaymentStatus() = repository.getVirtualCardStatus()
}
