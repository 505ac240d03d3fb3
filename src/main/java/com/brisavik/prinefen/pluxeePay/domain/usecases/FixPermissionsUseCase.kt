/*
 * Forwards the Boolean permission handler to repository.fixPermissions, and the block body means
 * this method itself returns Unit.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class FixPermissionsUseCase(private val repository: PluxeePayRepository) {
    fun fixPermissions(onFixPermissionsNeeded: (Boolean) -> Unit) {
        repository.fixPermissions(onFixPermissionsNeeded)
    }
}
