/*
 * Hands the NFC-fix handler to repository.fixNfcSettings, and nothing is returned to the caller.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class FixNfcUseCase(private val repository: PluxeePayRepository) {
    fun fixNfc(onFixNfcNeeded: (Int) -> Unit) {
        repository.fixNfcSettings(onFixNfcNeeded)
    }
}
