/*
 * Immutable holder for a consumer's share amount, with a default step of 10 and a consumer origin
 * constant.
 */
package com.brisavik.prinefen.models.network

data class ShareAmount(
        val consumerAccountId: String,
        val consumerNumber: String,
        val value: Long,
        val minValue: Long,
        val applyFrom: String,
        val origin: String,
        val step: Long) {

    companion object {
        const val DEFAULT_STEP = 10L
        const val ORIGIN_CONSUMER = "CONSUMER"
    }
}
