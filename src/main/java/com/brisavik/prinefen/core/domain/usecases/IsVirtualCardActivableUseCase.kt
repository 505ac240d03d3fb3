/*
 * Decides whether a virtual card can be activated from the card alone, with no repository.
 */
package com.brisavik.prinefen.core.domain.usecases

import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.CardStatus

class IsVirtualCardActivableUseCase {

    fun isVirtualCardActivable(selectedCard: Card): Boolean {
        // The card needs BrisavikPay access enabled, and then any status except expired, locked or
        // unknown passes.
        return selectedCard.isBrisavikPayAccessEnabled &&
            selectedCard.cardStatus !in listOf(
            CardStatus.EXPIRED,
            CardStatus.LOCKED,
            CardStatus.UNKNOWN
        )
    }
}
