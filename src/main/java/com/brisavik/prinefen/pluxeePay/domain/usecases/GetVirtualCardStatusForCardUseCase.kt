/*
 * Looks up one card's status as LiveData of BrisavikPayHelper.CardStatus. The declared return type
 * is nullable, so callers must handle null before observing.
 */
package com.brisavik.prinefen.pluxeePay.domain.usecases

import androidx.lifecycle.LiveData
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper
import repository.PluxeePayRepository

class GetVirtualCardStatusForCardUseCase(private val repository: PluxeePayRepository) {

    fun getVirtualCardStatusForCard(cardInternalId: String?): LiveData<BrisavikPayHelper.CardStatus>? {
        return repository.getCardState(cardInternalId)
    }
}
