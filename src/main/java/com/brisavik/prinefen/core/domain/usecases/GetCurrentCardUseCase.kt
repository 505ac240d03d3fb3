/*
 * Suspends while the card repository supplies the current card, which may be null.
 */
package com.brisavik.prinefen.core.domain.usecases

import repositories.CardRepository

class GetCurrentCardUseCase(
    private val cardRepository: CardRepository
) {
    suspend fun getCurrentCard() = cardRepository.getCurrentCard()
}
