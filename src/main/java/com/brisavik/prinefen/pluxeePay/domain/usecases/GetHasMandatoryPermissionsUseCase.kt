/*
 * Reports mandatory permissions solely from repository.hasPhoneStatePermission(), and no other
 * permission is checked here.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class GetHasMandatoryPermissionsUseCase(private val repository: PluxeePayRepository) {
    fun getHasMandatoryPermissions() = repository.hasPhoneStatePermission()
}
