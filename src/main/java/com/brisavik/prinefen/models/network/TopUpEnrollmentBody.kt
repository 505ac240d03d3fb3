package com.brisavik.prinefen.models.network

import m9.c_2

/**
 * Defaults to a consumer threshold of 150 and an origin of "acmepay" unless the caller passes
 * other values.
 */
class TopUpEnrollmentBody(
        @c_2("userId") private val mUserId: Int,
        @c_2("walletId") private val mWalletId: Int,
        @c_2("fullname") private val mFullname: String,
        @c_2("brand") private val mBrand: String,
        @c_2("token") private val mToken: String,
        @c_2("pan") private val mPan: String,
        @c_2("cardExpiryDate") private val mCardExpiryDate: String,
        @c_2("consumer_threshold") private val mThresholdConsumer: Int = 150,
        @c_2("origin") private val origin: String = "acmepay"
)
