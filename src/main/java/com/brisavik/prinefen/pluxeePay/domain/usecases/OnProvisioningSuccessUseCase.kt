/*
 * Notifies the repository of successful provisioning via onProvisioningSucceeded and returns its
 * result.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class OnProvisioningSuccessUseCase(private val repository: PluxeePayRepository) {
    fun onProvisioningSuccess() = repository.onProvisioningSucceeded()
}
