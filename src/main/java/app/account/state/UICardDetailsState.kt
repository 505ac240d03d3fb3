/*
 * Immutable screen state for a card-details view; its defaults describe a loading screen with no
 * cards, no selection, and the delete button and tabs hidden.
 */
package app.account.state

import app.account.status.AccountStatus
import app.state.PaymentTilesState

data class UICardDetailsState(
    val selectedCard: UiCard? = null,
    val cards: List<UiCard>? = null,
    val uiVirtualCardStatus: AccountStatus? = null,
    val paymentTilesState: PaymentTilesState = PaymentTilesState(),
    val deleteCardButtonVisibility: Boolean = false,
    val isLoading: Boolean = true,
    val showTabLayout: Boolean = false
)
