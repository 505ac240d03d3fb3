package com.brisavik.prinefen.models.network

import m9.c_2

/**
 * The confirmation code is sent under the key "otp".
 */
class ConfirmIdentityBody(@c_2("otp") private val confirmationCode: String)
