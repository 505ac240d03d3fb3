/*
 * Converts UI transaction models into the detail model, resolving the title through a Context and
 * turning any refusal into a TransactionBadge.
 */
package app.transaction

import android.content.Context
import app.account.status.UiTransaction
import app.model2.UiRefusal

fun UiRefusal.toRefusal() =
    TransactionBadge(errorMessage, tipsMessage)

/**
 * A null refusal stays null here.
 */
fun UiTransaction.toUiTransactionDetail(context: Context, maxDailyExpenditure: Int) =
    UiTransactionDetail(
        title = resolveTitle(context),
        solde = solde,
        isPositiveAmount = isPositiveAmount,
        icon = icon,
        maxDailyExpenditure = maxDailyExpenditure,
        refusal = refusal?.toRefusal()
    )
