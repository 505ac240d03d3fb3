/*
 * Converts support-form models from the UI layer into support-domain models by copying each
 * property across by name. The three mappers nest: toTicket maps its demand with toProduct, and
 * toProduct maps its failedTransaction with toCartItem, so one call on a form request converts the
 * whole object tree. Each mapper starts from a no-argument instance and passes properties to copy,
 * so any property not named keeps the value that instance was built with. No value is transformed
 * along the way; names and values match one to one.
 */
package app.mapper

import app.support.FailedTransaction
import app.support.HelpRequest
import app.support.HelpRequestDemand
import app.ui.UiFailedTransaction
import app.ui.UiFormRequest
import app.ui.UiHelpRequestDemand

/**
 * Copies all twelve failed-transaction properties unchanged; toProduct reaches it through the
 * demand's failedTransaction.
 */
fun UiFailedTransaction.toCartItem(): FailedTransaction {
    return FailedTransaction().copy(
        operation = this.operation,
        isDebited = this.isDebited,
        amount = this.amount,
        date = this.date,
        description = this.description,
        technicalErrorDescription = this.technicalErrorDescription,
        merchantName = this.merchantName,
        merchantCity = this.merchantCity,
        merchantSiret = this.merchantSiret,
        mid = this.mid,
        aiid = this.aiid,
        cardNetwork = this.cardNetwork
    )
}

/**
 * Entry point for building a help request; only the demand property is converted further, through
 * toProduct, and the rest are copied as they are.
 */
fun UiFormRequest.toTicket(): HelpRequest {
    return HelpRequest().copy(
        lastName = this.lastName,
        firstName = this.firstName,
        phoneNumber = this.phoneNumber,
        emailAddress = this.emailAddress,
        subject = this.subject,
        demand = this.demand.toProduct(),
        date = this.date,
        supportType = this.supportType,
        comment = this.comment
    )
}

/**
 * Copies the demand's address, payment and card properties as they are, and converts
 * failedTransaction with toCartItem.
 */
fun UiHelpRequestDemand.toProduct(): HelpRequestDemand {
    return HelpRequestDemand().copy(
        registrationNumber = this.registrationNumber,
        country = this.country,
        city = this.city,
        zipCode = this.zipCode,
        street1 = this.street1,
        street2 = this.street2,
        street3 = this.street3,
        address = this.address,
        changeAddress = this.changeAddress,
        changePhoneNumber = this.changePhoneNumber,
        paymentType = this.paymentType,
        datetimePayment = this.datetimePayment,
        cashRegisterType = this.cashRegisterType,
        pinCodeReceptionBySms = this.pinCodeReceptionBySms,
        cardLoss = this.cardLoss,
        isDebited = this.isDebited,
        affiliateCode = this.affiliateCode,
        isInstantiated = this.isInstantiated,
        failedTransaction = this.failedTransaction.toCartItem(),
        isTechnicalError = this.isTechnicalError,
        contactless = this.contactless,
        onlinePartner = this.onlinePartner
    )
}
