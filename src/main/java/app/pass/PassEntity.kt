/*
 * Holds one pass's data as an immutable value. Only passId, internalId, lastActivationDate,
 * expiryDate and status are required; every other property is nullable and defaults to null, so an
 * instance can be built from partial data and extended later with copy.
 */
package app.pass

/**
 * The nullable Booleans here have three states, where null means unset rather than false, so
 * checks need == true or a null branch. lastActivationDate and expiryDate are Long but
 * creationDate is a String, so comparing them needs a conversion.
 */
data class PassEntity(
    val passId: String,
    val internalId: String,
    val registrationNumber: String? = null,
    val ciamUid: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val hasEndowmentSharing: Boolean? = null,
    val supplierPassNumber: String? = null,
    val passType: PassType? = null,
    val lastActivationDate: Long,
    val expiryDate: Long,
    val status: PassStatus,
    val isVisibleByConsumer: Boolean? = null,
    val designTag: String? = null,
    val cardNumber: String? = null,
    val organizationName: String? = null,
    val organizationId: String? = null,
    val supplier: PassSupplier? = null,
    val parentSupplierCardNumber: String? = null,
    val canUnlink: Boolean? = null,
    val pan: String? = null,
    val isDual: Boolean? = null,
    val hasPin: Boolean? = null,
    val paymentNetwork: String? = null,
    val isVirtual: Boolean? = null,
    val brisavikPayEligibility: Boolean? = null,
    val applePayEligibility: Boolean? = null,
    val androidPayEligibility: Boolean? = null,
    val isDigitalPass: Boolean? = null,
    val isDigitalPassPrinted: Boolean? = null,
    val pinRequestMode: List<String>? = null,
    val creationDate: String? = null,
    val passAvailableToday: Boolean? = null,
    val isHybrid: Boolean? = null,
    val isContactlessEligible: Boolean? = null,
    val isEndowmentSharingActive: Boolean? = null,
    val brisavikTopUpEligibility: Boolean? = null,
    val brisavikPayPayable: Boolean? = null,
    val consumerAccountId: Long? = null,
    val consumerNumber: String? = null,
    val productCode: BffCardProductCode? = null
)
