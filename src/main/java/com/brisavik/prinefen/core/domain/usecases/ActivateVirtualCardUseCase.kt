/*
 * Loads a card by its id, then asks the card repository to activate that card's virtual card,
 * reporting through the callback.
 */
package com.brisavik.prinefen.core.domain.usecases

import com.brisavik.prinefen.models.network.ActivateVirtualCardResponse
import repositories.CardRepository
import callbacks.ResponseCallback

class ActivateVirtualCardUseCase(
    private val cardRepository: CardRepository
) {
    suspend fun activateVirtualCard(
        cardId: String,
        callback: ResponseCallback<ActivateVirtualCardResponse>,
    ) {
        // Activation takes the loaded card rather than the id, so this lookup runs first.
        val card = cardRepository.getCard(cardId)
        cardRepository.activateVirtualCard(card, callback)
    }
}
