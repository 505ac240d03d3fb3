/*
 * Exposes the repository's helper state through getPluxeePayStatusFlow, returning getHelperState()
 * unchanged.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class GetPluxeePayStatusFlowUseCase(private val repository: PluxeePayRepository) {
    fun getPluxeePayStatusFlow() = repository.getHelperState()
}
