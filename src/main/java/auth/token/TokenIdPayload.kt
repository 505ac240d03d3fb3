package auth.token

import m9.c_2

/**
 * Field names map to token claim keys; exp and iat are kept private.
 */
data class TokenIdPayload(
    @c_2("email") val email: String,
    @c_2("phone_number") val phoneNumber: String,
    @c_2("given_name") val givenName: String?,
    @c_2("family_name") val familyName: String?,
    @c_2("exp") private val exp: Long,
    @c_2("iat") private val iat: Long,
)
