/*
 * Reports failed provisioning to the repository, passing the BrisavikPayErrorCode through and
 * returning whatever onProvisioningFailed returns.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import com.brisavik.prinefen.tools.sodexopay.BrisavikPayErrorCode
import repository.PluxeePayRepository

class OnProvisioningFailedUseCase(private val repository: PluxeePayRepository) {
    fun onProvisioningFailed(errorCode: BrisavikPayErrorCode) = repository.onProvisioningFailed(errorCode)
}
