package com.brisavik.prinefen.support.domain.usecases

import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.DeliveryAddress
import com.brisavik.prinefen.models.common.TaskError
import repositories.CardRepository

class GetPinDeliveryAddressUseCase(private val cardRepository: CardRepository) {
    /**
     * The address the card's PIN would be sent to, or the error that prevented reading it.
     */
    suspend fun getPinDeliveryAddress(card: Card, callback: (DeliveryAddress?, TaskError?) -> Unit) {
        // The callback goes to the repository unchanged; address and error reach the caller as the
        // repository gives them.
        cardRepository.requestPinDeliveryAddress(card, callback)
    }
}
