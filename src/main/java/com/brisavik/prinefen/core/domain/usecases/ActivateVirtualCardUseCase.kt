package com.brisavik.prinefen.core.domain.usecases

import com.brisavik.prinefen.models.network.ActivateVirtualCardResponse
import ie.CardRepository
import lf.DelayException

class ActivateVirtualCardUseCase(
    private val cardRepository: CardRepository
) {
    suspend fun activateVirtualCard(
        cardId: String,
        callback: DelayException<ActivateVirtualCardResponse>,
    ) {
        // The card is looked up first so activation acts on the repository's stored card, not just
        // the id.
        val card = cardRepository.getCard(cardId)
        cardRepository.activate(card, callback)
    }
}
