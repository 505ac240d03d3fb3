/*
 * Carries the answers specific to a help request, covering address and phone changes, payment and
 * card details, and an optional nested FailedTransaction.
 */
package app.support

/**
 * Every field defaults to null, so each Boolean flag has three states: null means no answer, which
 * differs from false. Only contactless is var.
 */
data class HelpRequestDemand(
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
    val failedTransaction: FailedTransaction? = null,
    val isTechnicalError: Boolean? = null,
    var contactless: Boolean? = null,
    val onlinePartner: String? = null
)
