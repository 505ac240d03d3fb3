/*
 * Gson request body that sends the confirmation code under the JSON key otp.
 */
package com.brisavik.prinefen.models.network

import com.google.gson.annotations.SerializedName

class ConfirmIdentityBody(@SerializedName("otp") private val confirmationCode: String)
