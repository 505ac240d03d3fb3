package com.brisavik.prinefen.core.data.dtos

import com.brisavik.prinefen.models.CardStatus
import com.google.gson.annotations.SerializedName

/**
 * Each field carries an explicit wire name through c_2, so renaming a Kotlin property leaves the
 * serialized key unchanged; only newStatus is required.
 */
data class CardStatusChangeBody(
    @field:c_2("previous_status") val previousStatus: CardStatus?,
    @field:c_2("new_status") val newStatus: CardStatus,
    @field:c_2("short_pan") val shortPan: String?,
    @field:c_2("registration_number") val registrationNumber: String?,
)
