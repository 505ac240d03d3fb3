/*
 * Registers a card through the card repository and reports a success flag along with the
 * repository's error.
 */
package com.brisavik.prinefen.firstCardRegistration.domain.usecases

import com.brisavik.prinefen.models.common.TaskError
import repositories.CardRepository

class AttachCardUseCase(
    private val cardRepository: CardRepository,

) {
    suspend fun attachCard(
        cardNumber: String,
        validationDate: String,
        callback: (Boolean, TaskError?) -> Unit
    ) {
        cardRepository.registerCard(cardNumber, validationDate) { card, error ->
            val isSuccess = error == null && !card.isNullOrEmpty()
            callback.invoke(isSuccess, error)
        }
    }
}
