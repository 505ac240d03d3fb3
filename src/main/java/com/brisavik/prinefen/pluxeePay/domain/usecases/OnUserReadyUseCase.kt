/*
 * Forwards the user-ready event to repository.onUserReady() and returns its result.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class OnUserReadyUseCase(private val repository: PluxeePayRepository) {
    fun onUserReady() = repository.onUserReady()
}
