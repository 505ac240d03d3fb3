/*
 * Returns repository.isNfcEnabled() unchanged as the answer to whether NFC is active.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import repository.PluxeePayRepository

class GetIsNfcActiveUseCase(private val repository: PluxeePayRepository) {
    fun getIsNfcActive() = repository.isNfcEnabled()
}
