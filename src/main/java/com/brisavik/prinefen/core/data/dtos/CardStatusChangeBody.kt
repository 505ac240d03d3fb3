package com.brisavik.prinefen.core.data.dtos

import com.brisavik.prinefen.models.CardStatus
import com.google.gson.annotations.SerializedName

/**
 * Each field carries an explicit wire name through SerializedName, so renaming a Kotlin property leaves the
 * serialized key unchanged; only newStatus is required.
 */
data class CardStatusChangeBody(
    @field:SerializedName("previous_status") val previousStatus: CardStatus?,
    @field:SerializedName("new_status") val newStatus: CardStatus,
    @field:SerializedName("short_pan") val shortPan: String?,
    @field:SerializedName("registration_number") val registrationNumber: String?,
)
