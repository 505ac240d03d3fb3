/*
 * Carries the detail part of a help request: address fields, payment and card flags, and an
 * optional nested FailedTransactionDto, all as plain data with no behavior.
 */
package com.brisavik.prinefen.support.data.dto

/**
 * Every property is nullable with a null default, so callers set only the fields that apply by
 * named arguments; contactless is the only var, so it alone can change after construction.
 */
data class HelpRequestDemandDto(
    val registrationNumber: String? = null,
    val country: String? = null,
    val city: String? = null,
    val zipCode: String? = null,
    val street1: String? = null,
    val street2: String? = null,
    val street3: String? = null,
    val address: String? = null,
    val changeAddress: Boolean? = null,
    val changePhoneNumber: Boolean? = null,
    val paymentType: String? = null,
    val datetimePayment: String? = null,
    val cashRegisterType: String? = null,
    val pinCodeReceptionBySms: Boolean? = null,
    val cardLoss: Boolean? = null,
    val isDebited: Boolean? = null,
    val affiliateCode: String? = null,
    val isInstantiated: Boolean? = null,
    val failedTransaction: FailedTransactionDto? = null,
    val isTechnicalError: Boolean? = null,
    var contactless: Boolean? = null,
    val onlinePartner: String? = null
)
