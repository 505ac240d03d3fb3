/*
 * Immutable display model of one card, with its identifiers, masked number, expiry as both text
 * and milliseconds, lock state and eligibility flags.
 */
package app.account.state

/**
 * Flags left out default to false except isPassUsable, which defaults to true, so a bare card
 * counts as usable.
 */
data class UiCard(
    val passId: String,
    val internalId: String,
    val obfuscatedShortPan: String,
    val expirationDate: String,
    val expirationDateMilli: Long,
    val hasPin: Boolean,
    val cardStatus: LockState?,
    val isActivable: Boolean,
    val companyId: String?,
    val companyName: String?,
    val isClickAndChooseActive: Boolean = false,
    val isTopUpEligible: Boolean = false,
    val isPluxeePayEligible: Boolean = false,
    val isContactlessEligible: Boolean = false,
    val isContactlessActive: Boolean = false,
    val isPassUsable: Boolean = true,
    val isPassTemporaryUnusable: Boolean = false,
    val isPluxeePayActive: Boolean = false
)
