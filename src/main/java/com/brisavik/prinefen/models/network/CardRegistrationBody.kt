/*
 * Gson request body with three optional card identifiers, all defaulting to null; the short PAN
 * uses the lowercase JSON key shortpan.
 */
package com.brisavik.prinefen.models.network

import com.google.gson.annotations.SerializedName

class CardRegistrationBody(
        @SerializedName("registrationNumber")
        private val registrationNumber: String? = null,
        @SerializedName("supplierCardNumber")
        private val supplierCardNumber: String? = null,
        @SerializedName("shortpan")
        private val shortPan: String? = null)
