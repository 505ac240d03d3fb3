/*
 * Mutable help-request data that can be built empty and filled field by field, since every field
 * but one is nullable and defaults to null.
 */
package app.ui

data class UiHelpRequestDemand(
    var registrationNumber: String? = null,
    var country: String? = null,
    var city: String? = null,
    var zipCode: String? = null,
    var street1: String? = null,
    var street2: String? = null,
    var street3: String? = null,
    var address: String? = null,
    var changeAddress: Boolean? = null,
    var changePhoneNumber: Boolean? = null,
    var paymentType: String? = null,
    var datetimePayment: String? = null,
    var cashRegisterType: String? = null,
    var pinCodeReceptionBySms: Boolean? = null,
    var cardLoss: Boolean? = null,
    var isDebited: Boolean? = null,
    var affiliateCode: String? = null,
    var isInstantiated: Boolean? = null,
    var failedTransaction: UiFailedTransaction = UiFailedTransaction(),
    var isTechnicalError: Boolean? = null,
    var contactless: Boolean? = null,
    var onlinePartner: String? = null,
)
