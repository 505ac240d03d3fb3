package com.brisavik.prinefen.core.data.datasource.local

import android.app.Application
import android.content.Context
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.RegistrationResponse
import net.openid.appauth.TokenResponse
import org.json.JSONException

/**
 * Keeps the AppAuth state of the signed-in user in memory and in shared preferences; every update
 * is written through, so a restart finds the last tokens.
 */
open class AuthStateManager protected constructor(
    application: Application,
    storeName: String,
) {
    constructor(application: Application) : this(application, "AuthState")

    private val preferences = application.getSharedPreferences(storeName, Context.MODE_PRIVATE)
    /**
     * This guards current, so racing threads read the preferences only once and see the same
     * object.
     */
    private val lock = Any()
    private var current: AuthState? = null

    fun getCurrent(): AuthState = synchronized(lock) {
        // The first call loads from preferences, and later calls return the same object. Callers
        // mutate that object in place before passing it to replace.
        current ?: readState().also { current = it }
    }

    fun replace(state: AuthState): AuthState = synchronized(lock) {
        // The state is stored before the cache is set. apply() updates the preferences in memory
        // at once and writes to disk in the background.
        writeState(state)
        current = state
        state
    }

    /**
     * The update changes the cached object itself. Other holders of getCurrent() see it even
     * before replace writes it out.
     */
    fun updateAfterAuthorization(response: AuthorizationResponse?, exception: AuthorizationException?): AuthState {
        val state = getCurrent()
        state.update(response, exception)
        return replace(state)
    }

    fun updateAfterTokenResponse(response: TokenResponse?, exception: AuthorizationException?): AuthState {
        val state = getCurrent()
        state.update(response, exception)
        return replace(state)
    }

    fun updateAfterRegistration(response: RegistrationResponse?, exception: AuthorizationException?): AuthState {
        val state = getCurrent()
        // A failed registration leaves the stored state as it was.
        if (exception != null) {
            return state
        }
        state.update(response)
        return replace(state)
    }

    /**
     * A short description for the logs; it never holds a token.
     */
    fun describe(): String {
        val state = getCurrent()
        return "authorized=${state.isAuthorized}, needsTokenRefresh=${state.needsTokenRefresh}, " +
            "accessTokenExpiration=${state.accessTokenExpirationTime}, hasRefreshToken=${state.refreshToken != null}"
    }

    private fun readState(): AuthState {
        // A missing state, or one that no longer parses, yields a new unauthorized AuthState
        // rather than an error.
        val stored = preferences.getString(KEY_STATE, null) ?: return AuthState()
        return try {
            AuthState.jsonDeserialize(stored)
        } catch (ex: JSONException) {
            AuthState()
        }
    }

    private fun writeState(state: AuthState) {
        preferences.edit().putString(KEY_STATE, state.jsonSerializeString()).apply()
    }

    private companion object {
        const val KEY_STATE = "state"
    }
}
