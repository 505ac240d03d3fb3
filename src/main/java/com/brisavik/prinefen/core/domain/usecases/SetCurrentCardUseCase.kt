/*
 * Records the given pass id as the current card by delegating to the card repository.
 */
package com.brisavik.prinefen.core.domain.usecases

import repositories.CardRepository

class SetCurrentCardUseCase(
    private val cardRepository: CardRepository
) {
    suspend fun setCurrentCard(passId: String)
        = cardRepository.setCurrentCardId(passId)
}
