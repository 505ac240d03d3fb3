package app.bff.mapping

import app.pass.PassEntity
import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.CardProductAndSupportCode
import com.brisavik.prinefen.models.CardStatus
import com.brisavik.prinefen.models.CardType
import com.brisavik.prinefen.models.CardsSupplier

/**
 * Enum conversions use valueOf by name, so a supplier, product code or status name with no
 * matching constant throws IllegalArgumentException instead of mapping to null.
 */
fun PassEntity.toCard(): Card =
  Card(
    passId = passId,
    passKeyId = internalId,
    serialNumber = supplierPassNumber,
    cardExternalNumber = cardNumber,
    cardSupplier = supplier?.name?.let { CardsSupplier.valueOf(it) },
    registrationNumber = registrationNumber,
    isPinDefined = hasPin ?: false,
    maskedPan = pan,
    cardTitle = null,
    dateOfLastActivation = lastActivationDate,
    cardExpiryDate = expiryDate,
    organizationName = organizationName,
    organizationId = organizationId,
    isPass2 = isDual ?: false,
    isMultiApplication = isHybrid ?: false,
    brisavikPayEligibility = brisavikPayEligibility ?: false,
    brisavikTopUpEligibility = brisavikTopUpEligibility ?: false,
    brisavikPayPayable = brisavikPayPayable ?: false,
    consumerNumber = consumerNumber,
    isContactlessEligible = isContactlessEligible,
    isVirtual = isVirtual ?: false,
    productCode = productCode?.name?.let { CardProductAndSupportCode.valueOf(it) },
    supportCode = null,
    status = CardStatus.valueOf(status.name),
    cardType = passType?.name?.let { CardType.valueOf(it) } ?: CardType.THREE_PART,
    consumerAccountId = consumerAccountId,
  )
