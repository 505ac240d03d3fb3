/*
 * Holds an optional date, time and amount, each of which defaults to null.
 */
package app.ui

data class UiTransaction(
    val date: Long? = null,
    val time: Long? = null,
    val amount: Double? = null,
)
