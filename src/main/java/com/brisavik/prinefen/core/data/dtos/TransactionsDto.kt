package com.brisavik.prinefen.core.data.dtos

/**
 * One page of transactions.
 */
data class TransactionsDto(
    val total: Long,
    val offset: Long,
    val limit: Long,
    val data: List<TransactionDto>
)
