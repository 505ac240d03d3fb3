/*
 * Builds the OpenID Connect client settings for the app from remote-config values, falling back to
 * built-in URLs when a value is empty. Construction runs initialize, which fills the client id,
 * scope strings and redirect and endpoint URIs, checks that the redirect URI reaches an activity
 * in this app, and resolves endpoint templates. A ConfigException raised there is caught and its
 * message is kept in initError, so the object still exists with only part of its fields set.
 * buildConfig packs the fields into an AuthConfig. hasConfigChanged compares the in-memory hash
 * with the one stored in the "config" preferences.
 */
package com.brisavik.prinefen.authentication.data.datasource.local

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.text.TextUtils
import app.auth.AuthConfig
import timber.log.Timber
import androidx.annotation.Keep
import com.brisavik.prinefen.core.data.datasource.managers.RemoteConfigManager
import com.brisavik.prinefen.core.data.datasource.network.AuthKeys
import java.lang.ref.WeakReference
import endpoints.Accumulator

@Keep
class AuthConfigManager(
    private val application: Application,
    private val remoteConfigManager: RemoteConfigManager,
) {

    private val prefsName = "config"
    private val lastHashKey = "lastHash"
    private var preferences: SharedPreferences? = application.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    private val resources: Resources = application.resources

    private var initError: String? = null

    private var endpoints: Map<String, String> = emptyMap()

    private var clientId: String? = null
    private var scope: String? = null
    private var criticalScope: String? = null
    private var redirectUri: Uri? = null
    private var postLoginRedirectUri: Uri? = null
    private var authEndpoint: Uri? = null
    private var tokenEndpoint: Uri? = null
    private var endSessionEndpoint: Uri? = null
    private var postLogoutRedirectUri: Uri? = null
    private var userInfoEndpoint: Uri? = null
    private var profileEndpoint: Uri? = null
    private var initialized = false
    private var configHash: String? = null
    /**
     * Fields assigned before a failure in initialize keep their values and later ones stay null.
     * The companion reference is set only while it is empty, so the first live instance keeps it.
     */
    init {
        try {
            initialize()
        } catch (ex: ConfigException) {
            initError = ex.message
        }
        if (instanceRef.get() == null) {
            instanceRef = WeakReference(this)
        }
    }


    private fun buildScopes(): String {
        val baseUrl = remoteConfigManager.getStringValue("authentication_base_url").ifEmpty {
            "https://api.provider.example/fr/consumer_prd/consumer-bff/api/"
        }
        return "openid offline_access profile email phone {auth_bff_url}scopes/consumer:bff"
            .replace(AUTH_BFF_URL_PLACEHOLDER, baseUrl)
    }

    private fun readLastHash(): String? = preferences!!.getString(lastHashKey, null)
    /**
     * Builds a browsable VIEW intent limited to this package and carrying redirectUri; an empty
     * match list means no activity here could receive the login callback.
     */
    private fun canHandleRedirect(): Boolean {
        val intent = Intent()
        intent.setPackage(application.packageName)
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = redirectUri
        val activities = application.packageManager.queryIntentActivities(intent, 0)
        return activities.isNotEmpty()
    }

    /**
     * Order matters: the redirect URIs must be set before canHandleRedirect reads redirectUri, and
     * a throw from that check or from parseEndpointUri stops the method before initialized and
     * endpoints are set.
     */
    private fun initialize() {
        clientId = AuthKeys.INSTANCE.clientId()
        scope = buildScopes()
        // The suffix goes on the end of the whole scope string, so its last scope becomes
        // ".../scopes/consumer:bff:critical".
        criticalScope = buildScopes() + ":critical"
        redirectUri = parseRedirectUri("com.guerdons.prinefen://oidc/callback")
        postLoginRedirectUri = parseRedirectUri("com.guerdons.prinefen://oidc/callback")
        postLogoutRedirectUri = parseRedirectUri("com.guerdons.prinefen://oidc/postlogout")

        if (!canHandleRedirect()) {
            val ex = ConfigException(
                "redirect_uri is not handled by any activity in this " +
                        "app! Ensure that the appAuthRedirectScheme in your build.gradle " +
                        "file is correctly configured, or that an appropriate intent " +
                        "filter exists in your app manifest."
            )
            Timber.d(ex)
            throw ex
        }
        val oidcBaseUrl = remoteConfigManager.getStringValue("oidc_base_url").ifEmpty {
            "https://connect.provider.example/op/oidc/"
        }
        // The base URL is joined by plain concatenation, so it must end in "/" for "auth" to
        // become a path segment.
        authEndpoint = parseEndpointUri(oidcBaseUrl + "auth")
        tokenEndpoint = parseEndpointUri(oidcBaseUrl + "token")
        userInfoEndpoint = parseEndpointUri(oidcBaseUrl + "me")
        // This goes through parseRedirectUri, so unlike the other endpoints its scheme is not
        // checked.
        endSessionEndpoint = parseRedirectUri(oidcBaseUrl + "session/end")
        profileEndpoint = parseEndpointUri(oidcBaseUrl + "me")
        initialized = true
        endpoints = resolveEndpoints()
    }

    /**
     * Copies the template map from Accumulator and replaces the placeholder in each value that has
     * it, so "{auth_bff_url}users" becomes the base URL followed by "users"; values without it are
     * kept unchanged.
     */
    fun resolveEndpoints(): Map<String, String> {
        val baseUrl = remoteConfigManager.getStringValue("authentication_base_url").ifEmpty {
            "https://api.provider.example/fr/consumer_prd/consumer-bff/api/"
        }

        val rawEndpoints = Accumulator.endpoints().toMutableMap()
        for ((key, value) in rawEndpoints) {
            if (value.contains(AUTH_BFF_URL_PLACEHOLDER)) {
                rawEndpoints[key] = value.replace(AUTH_BFF_URL_PLACEHOLDER, baseUrl)
            }
        }
        return rawEndpoints
    }

    /**
     * Arguments are positional, so their order must match the AuthConfig constructor; any field
     * that initialize did not reach is passed as null.
     */
    fun buildConfig(): AuthConfig {
        return AuthConfig(
            clientId,
            scope,
            criticalScope,
            redirectUri,
            postLoginRedirectUri,
            authEndpoint,
            tokenEndpoint,
            profileEndpoint,
            endSessionEndpoint,
            postLogoutRedirectUri,
            userInfoEndpoint,
            true,
            endpoints
        )
    }

    /**
     * A parse failure is logged and returns null, while a failed shape check still returns the
     * parsed URI.
     */
    fun parseRedirectUri(propName: String): Uri? {
        val x: Uri
        try {
            x = Uri.parse(propName)
        } catch (ex: Throwable) {
            Timber.d(ConfigException(propName + " could not be parsed", ex))
            return null
        }
        // Validation failures are only logged; the parsed URI is still returned.
        try {
            if (!x.isHierarchical || !x.isAbsolute) {
                throw ConfigException(propName + " must be hierarchical and absolute")
            }
            if (!TextUtils.isEmpty(x.encodedUserInfo)) {
                throw ConfigException(propName + " must not have user info")
            }
            if (!TextUtils.isEmpty(x.encodedQuery)) {
                throw ConfigException(propName + " must not have query parameters")
            }
            if (!TextUtils.isEmpty(x.encodedFragment)) {
                throw ConfigException(propName + " must not have a fragment")
            }
        } catch (ex: Exception) {
            Timber.d(ex)
        }
        return x
    }

    fun parseEndpointUri(propName: String): Uri? {
        val x = parseRedirectUri(propName)
        x?.let { uri ->
            val sch = uri.scheme
            sch?.let {
                if (TextUtils.isEmpty(it) || it != "http" && it != "https") {
                    throw ConfigException(propName + " must have an http or https scheme")
                }
            }
        }
        return x
    }

    /**
     * The constructors are internal, so only code in this module can create it.
     */
    class ConfigException : Exception {
        internal constructor(message: String?) : super(message)

        internal constructor(message: String?, cause: Throwable?) : super(message, cause)
    }

    /**
     * Returns false when both hashes are null, true when only one is set.
     */
    fun hasConfigChanged(): Boolean {
        val lastHash = readLastHash()
        return configHash != lastHash
    }
    companion object {
        /**
         * Shared by buildScopes and resolveEndpoints as the marker for the authentication base
         * URL.
         */
        private const val AUTH_BFF_URL_PLACEHOLDER = "{auth_bff_url}"
        private var instanceRef = WeakReference<AuthConfigManager?>(null)
    }
}
