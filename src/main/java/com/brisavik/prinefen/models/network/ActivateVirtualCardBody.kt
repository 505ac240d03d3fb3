/*
 * Request body that Gson serializes with the JSON keys short_pan and registration_number.
 */
package com.brisavik.prinefen.models.network

import com.google.gson.annotations.SerializedName

class ActivateVirtualCardBody(
        @SerializedName("short_pan") private val shortPan: String,
        @SerializedName("registration_number") private val registrationNumber: String
)
