/*
 * Wraps one email address under the serialized key email for Gson.
 */
package com.brisavik.prinefen.core.data.dtos

import com.google.gson.annotations.SerializedName

class EmailBodyDto(@field:SerializedName("email") val email: String)
