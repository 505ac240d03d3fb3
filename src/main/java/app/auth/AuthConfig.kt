/*
 * Bundles the client id, scopes, redirect and endpoint URIs, an HTTPS-required flag and extra
 * parameters into one immutable value, and all the URI and string fields may be null.
 */
package app.auth

import android.net.Uri

data class AuthConfig (
    val clientId: String?,
    val scope: String?,
    val securedScope: String?,
    val redirectUri: Uri?,
    val endSessionRedirectUri: Uri?,
    val authEndpointUri: Uri?,
    val tokenEndpointUri: Uri?,
    val registrationEndPointUri: Uri?,
    val endSessionEndpoint: Uri?,
    val postLogoutRedirectUri: Uri?,
    val userInfoEndpointUri: Uri?,
    val httpsRequired: Boolean,
    val additionalParams: Map<String, String>
)
