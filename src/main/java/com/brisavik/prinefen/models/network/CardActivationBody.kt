package com.brisavik.prinefen.models.network

import com.brisavik.prinefen.models.CardStatus
import m9.c_2

/**
 * Keys are camelCase here, and reasonCode is sent under the key "blockingReason".
 */
class CardActivationBody(
        @c_2("shortPan") private val shortPan: String?,
        @c_2("registrationNumber") private val registrationNumber: String?,
        @c_2("previousStatus") private val previousStatus: CardStatus?,
        @c_2("newStatus") private val newStatus: CardStatus?,
        @c_2("blockingReason") private val reasonCode: String? = null)
