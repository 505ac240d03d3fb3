/*
 * Answers whether the app can be used for payment by returning repository.isDefaultPaymentApp() as
 * is.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class GetCanAppBeUsedForPaymentUseCase(private val repository: PluxeePayRepository) {
    fun getCanAppBeUsedForPayment() = repository.isDefaultPaymentApp()
}
