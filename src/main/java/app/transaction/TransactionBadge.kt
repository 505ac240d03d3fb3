package app.transaction

import java.io.Serializable

/**
 * A refused transaction's two messages, as string resource ids: the error shown as the label and
 * the tip shown below it.
 */
data class TransactionBadge(
    val label: Int,
    val message: Int
) : Serializable
