/*
 * Gson request body describing a card status change: the card's short PAN and registration number,
 * plus its previous and new CardStatus.
 */
package com.brisavik.prinefen.models.network

import com.brisavik.prinefen.models.CardStatus
import com.google.gson.annotations.SerializedName

/**
 * The reasonCode property is sent under the JSON key blockingReason and defaults to null when not
 * given.
 */
class CardActivationBody(
        @SerializedName("shortPan") private val shortPan: String?,
        @SerializedName("registrationNumber") private val registrationNumber: String?,
        @SerializedName("previousStatus") private val previousStatus: CardStatus?,
        @SerializedName("newStatus") private val newStatus: CardStatus?,
        @SerializedName("blockingReason") private val reasonCode: String? = null)
