package com.brisavik.prinefen.core.data.dtos

/**
 * Request body for fetching transactions.
 * type : transaction type to consider, defaults to "all"
 */
data class TransactionsBody(
    val from: String? =null,
    val to: String? =null,
    val limit: Int? =null,
    val type: String = "all"
)
