/*
 * Fetches cards from the repository and maps each one to a CardItem for display.
 */
package com.brisavik.prinefen.main.domain.usecases

import repositories.CardRepository
import mappers.CardMapper
import items.CardItem

class GetCardsUseCase(
    private val cardRepository: CardRepository
) {
    /**
     * A null repository result gives null, and an empty list stays empty.
     */
    suspend fun getCards(): List<CardItem>? {
        return cardRepository.getCards()?.map { CardMapper.toItem(it) }
    }
}
