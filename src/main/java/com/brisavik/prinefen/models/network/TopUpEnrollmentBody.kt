/*
 * Gson request body for top-up enrollment, holding the user and wallet ids and the card holder,
 * brand, token, PAN and expiry.
 */
package com.brisavik.prinefen.models.network

import com.google.gson.annotations.SerializedName

/**
 * Callers that omit the last two arguments send a consumer_threshold of 150 and the default origin
 * string.
 */
class TopUpEnrollmentBody(
        @SerializedName("userId") private val mUserId: Int,
        @SerializedName("walletId") private val mWalletId: Int,
        @SerializedName("fullname") private val mFullname: String,
        @SerializedName("brand") private val mBrand: String,
        @SerializedName("token") private val mToken: String,
        @SerializedName("pan") private val mPan: String,
        @SerializedName("cardExpiryDate") private val mCardExpiryDate: String,
        @SerializedName("consumer_threshold") private val mThresholdConsumer: Int = 150,
        @SerializedName("origin") private val origin: String = "acmepay"
)
