/*
 * Serializable detail model; serializing it with a non-null refusal needs TransactionBadge to be
 * serializable too.
 */
package app.transaction

import java.io.Serializable

data class UiTransactionDetail(
    val title: String,
    val solde: String,
    val isPositiveAmount: Boolean,
    val icon: Int?,
    val maxDailyExpenditure: Int,
    val refusal: TransactionBadge?
) : Serializable
