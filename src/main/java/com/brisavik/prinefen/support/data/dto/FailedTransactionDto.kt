/*
 * Groups the fields describing one transaction, including its amount, debit flag, merchant details
 * and technical error text, into a data class where every field is optional.
 */
package com.brisavik.prinefen.support.data.dto

/**
 * All twelve properties default to null, so an instance can be built by naming only the fields
 * that are known.
 */
data class FailedTransactionDto(
    val operation: String? = null,
    val isDebited: Boolean? = null,
    val amount: Double? = null,
    val date: String? = null,
    val description: String? = null,
    val technicalErrorDescription: String? = null,
    val merchantName: String? = null,
    val merchantCity: String? = null,
    val merchantSiret: String? = null,
    val mid: String? = null,
    val aiid: String? = null,
    val cardNetwork: String? = null
)
