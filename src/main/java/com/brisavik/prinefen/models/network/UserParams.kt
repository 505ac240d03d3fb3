/*
 * Derives per-user settings at construction. The daily amount is maxDailyExpenditure divided by
 * ENDOWMENT_VALUE_FACTOR, so 2500 becomes 25.0. The product id starts as the account id. The
 * click-and-choose flag is true only when endowment sharing exists and is enabled.
 */
package com.brisavik.prinefen.models.network

import com.brisavik.prinefen.models.EndowmentSharing

open class UserParams(
    val consumerAccountId: String,
    val isCardAvailableToday: Boolean,
    val endowmentSharing: EndowmentSharing?,
    val maxDailyExpenditure: Int?,
    val offer: String?
) {

    // Falls back to 25 when no daily expenditure is given
    var maxDailyAmount: Float? =
        if (maxDailyExpenditure != null) maxDailyExpenditure / ENDOWMENT_VALUE_FACTOR else 25f

    var consumerProductId: String? = consumerAccountId
    var isClickAndChooseUserParams: Boolean = endowmentSharing != null && endowmentSharing.isEnabled()

    companion object {
        const val ENDOWMENT_VALUE_FACTOR = 100f
    }

}
