/*
 * Suspends while the card repository supplies the cards, which are returned as given.
 */
package com.brisavik.prinefen.core.domain.usecases

import repositories.CardRepository

class GetCardsUseCase(private val cardRepository: CardRepository) {
    suspend fun getCards() = cardRepository.getCards()
}
