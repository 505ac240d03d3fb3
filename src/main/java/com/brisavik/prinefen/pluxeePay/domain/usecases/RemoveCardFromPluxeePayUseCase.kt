/*
 * Removes a card through repository.removeCardFromBrisavikPay and returns its Flow of
 * CheckResult<Boolean>. A null card id is sent as an empty string, and forceRemoval passes through
 * unchanged.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import com.brisavik.prinefen.tools.sodexopay.CheckResult
import kotlinx.coroutines.flow.Flow
import repository.PluxeePayRepository

class RemoveCardFromPluxeePayUseCase(private val repository: PluxeePayRepository) {
    fun removeCardFromPluxeePay(cardInternalId: String?, forceRemoval: Boolean): Flow<CheckResult<Boolean>> {
        return repository.removeCardFromBrisavikPay(cardInternalId ?: "", forceRemoval)
    }
}
