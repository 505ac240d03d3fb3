/*
 * Builds a model Card from a UiCard, mapping the status by its enum name and copying the pass id
 * and pay eligibility.
 */
package app.cards2

import app.account.state.UiCard
import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.CardStatus

fun UiCard.toCard(): Card = Card().let {
    it.passId = this.passId
    it.cardStatus = this.cardStatus?.let { s -> CardStatus.valueOf(s.name) }
    it.isBrisavikPayAccessEnabled = this.isPluxeePayEligible
    it
}
