/*
 * Holds one share amount with its minimum and step, and every field may be null.
 */
package app.pass

data class ShareAmountEntity(
    val consumerAccountId: String?,
    val consumerNumber: String?,
    val value: Long?,
    val minValue: Long?,
    val applyFrom: String?,
    val origin: String?,
    val step: Long?
)
