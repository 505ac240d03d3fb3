/*
 * Reports whether the current card has a PIN, giving false when there is no current card.
 */
package com.brisavik.prinefen.core.domain.usecases

import repositories.CardRepository

class GetHasPinForCurrentCardUseCase(
    private var cardRepository: CardRepository
) {

    suspend fun getHasPinForCurrentCard() = cardRepository.getCurrentCard()?.hasPin == true
}
