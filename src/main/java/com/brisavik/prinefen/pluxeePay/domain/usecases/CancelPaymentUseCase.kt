/*
 * Holds a PluxeePayRepository but declares no methods that use it.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class CancelPaymentUseCase(private val repository: PluxeePayRepository) {
}
