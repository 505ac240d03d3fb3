/*
 * Treats the device as secure exactly when repository.isKeyguardSecure() says so, returning that
 * result.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class GetIsDeviceSecureUseCase(private val repository: PluxeePayRepository) {
    fun getIsDeviceSecure() = repository.isKeyguardSecure()
}
