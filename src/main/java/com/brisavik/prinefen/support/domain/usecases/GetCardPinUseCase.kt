package com.brisavik.prinefen.support.domain.usecases

import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.common.TaskError
import support.SupportRepository

class GetCardPinUseCase(private val supportRepository: SupportRepository) {
    /**
     * On error the code reaches the callback empty, with the error beside it.
     */
    suspend fun getCardPin(registrationNumber: String, card: Card, callback: (String, TaskError?) -> Unit) {
        // A null code becomes an empty string, so the callback's code is never null.
        supportRepository.getCardPinCode(registrationNumber, card) { code, error ->
            callback(code.orEmpty(), error)
        }
    }
}
