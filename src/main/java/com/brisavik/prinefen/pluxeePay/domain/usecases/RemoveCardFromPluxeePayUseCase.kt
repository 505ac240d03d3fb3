package com.brisavik.prinefen.pluxeePay.domain.usecases

import com.brisavik.prinefen.tools.sodexopay.BrisavikPayResult
import eo.AsyncResult
import repository.PluxeePayRepository

class RemoveCardFromPluxeePayUseCase(private val repository: PluxeePayRepository) {
    /**
     * A null card id is converted to an empty string, so the repository never receives null here.
     */
    fun removeCardFromPluxeePay(cardInternalId: String?, forceRemoval: Boolean): AsyncResult<BrisavikPayResult<Boolean>> {
        return repository.removeCardFromPluxeePay(cardInternalId ?: "", forceRemoval)
    }
}
