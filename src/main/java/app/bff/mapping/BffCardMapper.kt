/*
 * Converts a stored pass entity into the shared Card model. Enum fields are carried across by
 * matching constant names, and missing optional flags become false.
 */
package app.bff.mapping

import app.pass.PassEntity
import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.CardProductAndSupportCode
import com.brisavik.prinefen.models.CardStatus
import com.brisavik.prinefen.models.CardType
import com.brisavik.prinefen.models.CardsSupplier

/**
 * supplier, productCode, passType and status are mapped with valueOf on the source constant's
 * name, which throws IllegalArgumentException if the target enum has no constant of that name. A
 * null passType falls back to THREE_PART. mPinDeliveryType and postponementStatus are always null
 * here.
 */
fun PassEntity.toCard(): Card =
  Card(
    passId = passId,
    internalId = internalId,
    supplierCardNumber = supplierPassNumber,
    cardNumber = cardNumber,
    supplier = supplier?.name?.let { CardsSupplier.valueOf(it) },
    registrationNumber = registrationNumber,
    hasPin = hasPin ?: false,
    shortPan = pan,
    mPinDeliveryType = null,
    cardActivationDate = lastActivationDate,
    cardExpirationDate = expiryDate,
    companyName = organizationName,
    companyId = organizationId,
    isDual = isDual ?: false,
    isHybrid = isHybrid ?: false,
    isBrisavikPayAccessEnabled = brisavikPayEligibility ?: false,
    isBrisavikTopUpEligible = brisavikTopUpEligibility ?: false,
    canPayWithBrisavikPay = brisavikPayPayable ?: false,
    consumerNumber = consumerNumber,
    eligibilityContactLess = isContactlessEligible,
    isVirtual = isVirtual ?: false,
    productAndSupportCode = productCode?.name?.let { CardProductAndSupportCode.valueOf(it) },
    postponementStatus = null,
    cardStatus = CardStatus.valueOf(status.name),
    cardType = passType?.name?.let { CardType.valueOf(it) } ?: CardType.THREE_PART,
    consumerAccountId = consumerAccountId,
  )
