/*
 * Builds help-request DTOs for the support API from two sources. The first is a HelpRequest domain
 * object, copied field by field with its nested demand and failed transaction. The second is a
 * CardProblemBody, whose Demand is combined with a registration number, contact details and
 * request flags supplied by the caller. Any DTO field not named in a call keeps its constructor
 * default.
 */
package app.support.mapping

import app.support.FailedTransaction
import app.support.HelpRequest
import app.support.HelpRequestDemand
import com.brisavik.prinefen.models.Demand
import com.brisavik.prinefen.models.network.CardProblemBody
import com.brisavik.prinefen.support.data.dto.FailedTransactionDto
import com.brisavik.prinefen.support.data.dto.HelpRequestDemandDto
import com.brisavik.prinefen.support.data.dto.HelpRequestDto

/**
 * Copies all twelve fields across one to one.
 */
fun FailedTransaction.toFailedTransactionDto(): FailedTransactionDto =
  FailedTransactionDto(
    operation = operation,
    isDebited = isDebited,
    amount = amount,
    date = date,
    description = description,
    technicalErrorDescription = technicalErrorDescription,
    merchantName = merchantName,
    merchantCity = merchantCity,
    merchantSiret = merchantSiret,
    mid = mid,
    aiid = aiid,
    cardNetwork = cardNetwork,
  )

/**
 * A null failedTransaction stays null, and a present one is converted with toFailedTransactionDto.
 */
fun HelpRequestDemand.toHelpRequestDemandDto(): HelpRequestDemandDto =
  HelpRequestDemandDto(
    registrationNumber = registrationNumber,
    country = country,
    city = city,
    zipCode = zipCode,
    street1 = street1,
    street2 = street2,
    street3 = street3,
    address = address,
    changeAddress = changeAddress,
    changePhoneNumber = changePhoneNumber,
    paymentType = paymentType,
    datetimePayment = datetimePayment,
    cashRegisterType = cashRegisterType,
    pinCodeReceptionBySms = pinCodeReceptionBySms,
    cardLoss = cardLoss,
    isDebited = isDebited,
    affiliateCode = affiliateCode,
    isInstantiated = isInstantiated,
    failedTransaction = failedTransaction?.toFailedTransactionDto(),
    isTechnicalError = isTechnicalError,
    contactless = contactless,
    onlinePartner = onlinePartner,
  )

/**
 * address repeats mStreet1. changePhoneNumber is fixed to false, and failedTransaction,
 * isTechnicalError and onlinePartner to null. The remaining fields are set in one of the two
 * branches below.
 */
fun Demand.toHelpRequestDemandFromDemand(
  registrationNumber: String?,
  needSmsReception: Boolean,
  isAffiliateRequest: Boolean,
): HelpRequestDemandDto =
  HelpRequestDemandDto(
    registrationNumber = registrationNumber,
    country = mCountry,
    city = mCity,
    zipCode = mZip,
    street1 = mStreet1,
    street2 = mStreet2,
    street3 = mStreet3,
    address = mStreet1,
    changePhoneNumber = false,
    pinCodeReceptionBySms = needSmsReception,
    failedTransaction = null,
    isTechnicalError = null,
    onlinePartner = null,
  ).run {
    // Affiliate requests carry the payment details; other requests report a lost card.
    if (!isAffiliateRequest) {
      // The payment fields stay at their defaults on this path.
      copy(changeAddress = false, cardLoss = true)
    } else {
      // The debited and instantiated flags use strict parsing. Only the exact text "true" gives
      // true, so "TRUE", "yes" or null all give false. contactless is true for any payment type
      // other than exactly "Standard", including null. A null cash register type becomes an empty
      // string.
      copy(
        datetimePayment = mPaymentDate,
        cashRegisterType = mCashRegisterType.orEmpty(),
        affiliateCode = mAffiliateCode,
        isDebited = mIsCardDebited?.toBooleanStrictOrNull() ?: false,
        isInstantiated = mIsTransactionInstantiated?.toBooleanStrictOrNull() ?: false,
        contactless = mPaymentType != "Standard",
      )
    }
  }

/**
 * A null demand stays null. Otherwise it is mapped with toHelpRequestDemandDto.
 */
fun HelpRequest.toHelpRequestDto(): HelpRequestDto =
  HelpRequestDto(
    lastName = lastName,
    firstName = firstName,
    phoneNumber = phoneNumber,
    emailAddress = emailAddress,
    subject = subject,
    demand = demand?.toHelpRequestDemandDto(),
    date = date,
    supportType = supportType,
    comment = comment,
  )

/**
 * The phone number and email address come from the parameters, not from the body. date and
 * supportType are not set here, so they keep their defaults.
 */
fun CardProblemBody.toHelpRequestDtoFromProblem(
  registrationNumber: String?,
  phoneNumber: String?,
  emailAddress: String?,
): HelpRequestDto =
  HelpRequestDto(
    lastName = lastName,
    firstName = firstName,
    phoneNumber = phoneNumber,
    emailAddress = emailAddress,
    subject = mObject,
    demand = demand.toHelpRequestDemandFromDemand(
      registrationNumber = registrationNumber,
      needSmsReception = needSmsReception,
      isAffiliateRequest = isAffiliateRequest,
    ),
    comment = comment,
  )
