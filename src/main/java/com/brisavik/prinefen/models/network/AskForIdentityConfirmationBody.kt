/*
 * Gson request body carrying one optional context string, which defaults to null.
 */
package com.brisavik.prinefen.models.network

import com.google.gson.annotations.SerializedName

class AskForIdentityConfirmationBody(@SerializedName("context") private val context: String? = null)
