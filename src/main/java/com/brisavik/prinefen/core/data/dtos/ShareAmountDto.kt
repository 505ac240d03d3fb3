/*
 * Immutable amount record whose value, minValue and step are Long values, with origin and
 * applyFrom kept as strings.
 */
package com.brisavik.prinefen.core.data.dtos

data class ShareAmountDto(
    val consumerAccountId: String,
    val consumerNumber: String,
    val value: Long,
    val minValue: Long,
    val applyFrom: String,
    val origin: String,
    val step: Long,
){
    companion object {
        /**
         * Compile-time constants, so they are inlined wherever callers compare or default against
         * them.
         */
        const val ORIGIN_CONSUMER = "CONSUMER"
        const val DEFAULT_STEP = 25L
    }
}
