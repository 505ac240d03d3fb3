/*
 * Saves whether a card is used, tagged with the current user's ciamUuid, through the card
 * repository, which reports the outcome to onResult.
 */
package com.brisavik.prinefen.cardDetails.domain.useCases

import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.network.CardPaymentInfosBody

import repositories.CardRepository
import repositories.UserRepository

class SaveCardPaymentInfoUseCase(
        private val cardRepository: CardRepository,
            private val userRepository: UserRepository
            ) {

    suspend fun execute(card: Card, isUsed: Boolean, onResult: (Boolean) -> Unit) {
        // Without user information nothing is saved and onResult is never called.
        userRepository.getUserInformation()?.let {
                    val cardPaymentInfosBody =
                        CardPaymentInfosBody(isUsed, it.ciamUuid)

                    cardRepository.saveCardPaymentInfo(
                        card = card,
                        body = cardPaymentInfosBody,
                        callback = onResult
                            )
                }
        }
}
