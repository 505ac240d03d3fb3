/*
 * Immutable holder of a pass id, a boolean flag and an integer daily maximum.
 */
package app.model2

data class UiTransactionPass(
    val passId: String,
    val isFourPart: Boolean,
    val maxDailyExpenditure: Int
)
