/*
 * Keeps a repository reference but defines no method that reads unlock state.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class GetIsDeviceUnlockedUseCase(private val repository: PluxeePayRepository) {
}
