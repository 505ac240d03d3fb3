/*
 * Immutable transaction record where only date, type and amount must be given; every other field
 * defaults to null, so an absent value stays distinct from zero.
 */
package com.brisavik.prinefen.core.data.dtos

data class TransactionDto(
    val date: String,
    val type: TransactionTypeDto,
    val merchant: String? = null,
    val merchantAddress: String? = null,
    val operation: TransactionOperationDto? = null,
    val amount: Double,
    val status: String? = null,
    val topUpAmount: Double? = null,
    val statusDetails: String? = null,
    val refusalCode: String? = null,
    val vdqAmount: Double? = null,
    val vdqUnitCount: Double? = null,
)
