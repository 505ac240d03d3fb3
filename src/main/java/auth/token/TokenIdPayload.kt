/*
 * Holds token payload claims mapped from JSON keys by Gson; only the two name fields may be null,
 * and exp and iat stay private.
 */
package auth.token

import com.google.gson.annotations.SerializedName

data class TokenIdPayload(
    @SerializedName("email") val email: String,
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("given_name") val givenName: String?,
    @SerializedName("family_name") val familyName: String?,
    @SerializedName("exp") private val exp: Long,
    @SerializedName("iat") private val iat: Long,
)
