/*
 * Delegates to repository.fixPaymentConfiguration with the given handler and, as an expression
 * body, returns whatever that call returns.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class FixPaymentConfigurationUseCase(private val repository: PluxeePayRepository) {
    fun fixPaymentConfiguration(onPaymentConfigurationFixNeeded: (Int) -> Unit) = repository.fixPaymentConfiguration(onPaymentConfigurationFixNeeded)
}
