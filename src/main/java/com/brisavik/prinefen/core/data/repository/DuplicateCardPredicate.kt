/*
 * Used with removeIf, this marks cards to drop: a virtual card is dropped if another card has its
 * supplier pass number but a different PAN, and any card with unknown status or hidden from the
 * consumer is dropped.
 */
package com.brisavik.prinefen.core.data.repository

import app.pass.PassEntity
import app.pass.PassStatus

internal class DuplicateCardPredicate(
    private val cards: List<PassEntity>
) : (PassEntity) -> Boolean {
    override fun invoke(card: PassEntity): Boolean {
        val isDuplicatedCard = cards.any {
            it.supplierPassNumber == card.supplierPassNumber && it.pan != card.pan
        }
        return if (isDuplicatedCard && card.isVirtual == true) {
            true
        } else card.status == PassStatus.UNKNOWN || card.isVisibleByConsumer == false
    }
}
