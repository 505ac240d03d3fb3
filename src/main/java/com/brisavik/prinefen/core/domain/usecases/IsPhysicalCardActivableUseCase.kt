/*
 * Decides whether a physical card can be activated from the card's status and its payment infos
 * from the card repository.
 */
package com.brisavik.prinefen.core.domain.usecases

import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.CardStatus
import repositories.CardRepository

class IsPhysicalCardActivableUseCase(
    private val cardRepository: CardRepository
) {

    /**
     * Return true if the given card is activable.
     */
    fun isPhysicalCardActivable(card: Card): Boolean {
        val infos = cardRepository.getCardPaymentInfos(card)
        // A logically produced card always qualifies; an active card qualifies only when contact
        // usage is explicitly false, so null infos give false.
        return (card.cardStatus == CardStatus.LOGICALLY_PRODUCED) ||
            (card.cardStatus == CardStatus.ACTIVE && infos?.getmPlasticCardContactUsageAllowed() == false)
    }
}
