/*
 * Carries one pass record as a data class: holder names and identifiers, dates kept as plain
 * strings, a status, pass properties, visibility and design tags, and flags for eligibility with
 * each payment wallet.
 */
package com.brisavik.prinefen.core.data.dtos

/**
 * Every field is non-null with no default, so each value must be supplied when building an
 * instance; equality and copy() compare and copy all of them.
 */
data class UpdatePassResponseDto(
    val registrationNumber: String,

    val ciamUid: String,

    val firstName: String,

    val lastName: String,

    val hasEndowmentSharing: Boolean,

    val supplierPassNumber: String,

    val passType: String,

    val lastActivationDate: String,

    val expiryDate: String,

    val status: UpdatePassStatus,

    val passId: String,

    val passProperties: PassProperties,

    val isVisibleByConsumer: Boolean,

    val designTag: String,

    val cardNumber: String,

    val supplier: String,

    val brisavikPayEligibility: Boolean,

    val applePayEligibility: Boolean,

    val androidPayEligibility: Boolean,

    val isVirtual: Boolean,

    val isVirtualCard: Boolean
)
