/*
 * Suspends while the card repository looks up a card by id, returning null when it has none.
 */
package com.brisavik.prinefen.aroundMe.domain.useCases

import com.brisavik.prinefen.models.Card
import repositories.CardRepository

class GetCardUseCase(private val cardRepository: CardRepository) {
    suspend fun getCard(cardId: String): Card? = cardRepository.getCard(cardId)
}
