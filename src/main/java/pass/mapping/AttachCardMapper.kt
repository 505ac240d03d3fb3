/*
 * Converts an attach-card response DTO into the stored pass entity, copying the card's own fields
 * and filling everything the response does not carry with fixed values.
 */
package pass.mapping

import com.brisavik.prinefen.core.data.dtos.AttachCardDto
import app.pass.PassEntity
import app.pass.PassStatus
import app.pass.PassSupplier
import app.pass.PassType

/**
 * internalId joins the parsed expiry date and shortPan with an underscore, and pan also takes
 * shortPan. Enum fields are matched by constant name, so a name missing from the domain enum makes
 * valueOf throw. lastActivationDate is fixed at 0, and isEndowmentSharingActive simply mirrors
 * hasEndowmentSharing.
 */
internal fun AttachCardDto.toPass(): PassEntity = PassEntity(
    passId = passId,
    internalId = "${AttachCardDto.parseBffDate(expiryDate)}_$shortPan",
    registrationNumber = registrationNumber,
    ciamUid = null,
    firstName = null,
    lastName = null,
    hasEndowmentSharing = hasEndowmentSharing,
    supplierPassNumber = supplierPassNumber,
    passType = PassType.valueOf(passType.name),
    lastActivationDate = 0L,
    expiryDate = AttachCardDto.parseBffDate(expiryDate),
    status = PassStatus.valueOf(status.name),
    isVisibleByConsumer = isVisibleByConsumer,
    designTag = null,
    cardNumber = cardNumber,
    supplier = supplier?.let { PassSupplier.valueOf(it.name) },
    parentSupplierCardNumber = null,
    canUnlink = canUnlink,
    pan = shortPan,
    isDual = isDual,
    hasPin = hasPin,
    paymentNetwork = paymentNetwork,
    isVirtual = isVirtual,
    brisavikPayEligibility = brisavikPayEligibility,
    applePayEligibility = applePayEligibility,
    androidPayEligibility = androidPayEligibility,
    isDigitalPass = isDigitalPass,
    isDigitalPassPrinted = isDigitalPassPrinted,
    pinRequestMode = null,
    creationDate = null,
    passAvailableToday = null,
    isHybrid = null,
    isContactlessEligible = null,
    isEndowmentSharingActive = hasEndowmentSharing,
    brisavikTopUpEligibility = null,
    brisavikPayPayable = null,
    consumerAccountId = null,
)
