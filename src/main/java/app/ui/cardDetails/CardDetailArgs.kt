package app.ui.cardDetails

import android.os.Bundle

/**
 * The arguments of the pass destination (CardDetailFragment): the selected card's pass id, as
 * MainActivity puts it under "selectedCardId", and the flags asking for the unblocking or the
 * top-up. Missing flags are false.
 */
class CardDetailArgs(
    val cardInternalId: String?,
    val isUnblockCard: Boolean,
    val shouldRedirectToTopUp: Boolean,
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CardDetailArgs(
            bundle.getString("selectedCardId"),
            bundle.getBoolean("isUnblockCard"),
            bundle.getBoolean("shouldRedirectToTopUp"),
        )
    }
}
