package com.brisavik.prinefen.loading.domain.usecases

import mf.CardItem
import mf.UserWrapper
import repositories.CardRepository
import repositories.UserRepository

class GetUserWrapperUseCase(
    private val userRepository: UserRepository,
    private val cardRepository: CardRepository
) {
    /**
     * The stored user, customization and cards, each with its balance, daily limits and payment
     * settings; the card whose pass id is the current card id is the selected one.
     */
    suspend fun getUserWrapper(): UserWrapper {
        // The id is read once before the loop, so every card is compared with the same value. A
        // null id selects no card unless a pass id is also null.
        val selectedPassId = cardRepository.getCurrentCardId()
        // A null card list stays null rather than becoming empty.
        return UserWrapper(
            userRepository.getUserInformation(),
            cardRepository.getCards()?.map {
                // The balance and payment info are fetched per card, one after another. A card
                // without a consumer account gets null params.
                CardItem(
                    it,
                    it.passId == selectedPassId,
                    cardRepository.getCardBalance(it),
                    it.consumerAccountId?.let { account -> userRepository.getUserParams(account) },
                    cardRepository.getCardPaymentInfos(it),
                )
            },
            selectedPassId,
            userRepository.getCustomerCustomization(),
        )
    }
}
