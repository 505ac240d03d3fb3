/*
 * Attaches bearer tokens to outgoing OkHttp requests and, when a response comes back 401,
 * refreshes the token and rebuilds the request once. Two interceptors set the Authorization header
 * from either the regular or the secured auth state, read again on every request. On a 401,
 * authenticate works out which state issued the failing token, blocks its thread while
 * refreshToken runs the refresh, and returns a copy of the request carrying the new token plus an
 * internal retry counter header. A 401 on that retried request, or a failed refresh, yields null
 * so OkHttp stops retrying.
 */
package com.brisavik.prinefen.core.data.datasource.network.oauth2

import timber.log.Timber
import androidx.annotation.Keep
import com.brisavik.prinefen.authentication.data.datasource.local.AuthConfigManager
import com.brisavik.prinefen.core.data.datasource.local.AuthService
import com.brisavik.prinefen.core.data.datasource.local.AuthStateManager
import com.brisavik.prinefen.core.data.datasource.local.SecuredAuthStateManager
import app.util.MaintenanceLogger
import kotlin.coroutines.resume
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@Keep
class AuthAuthenticator(
    private val authService: AuthService,
    private val authState: AuthStateManager,
    private val securedAuthState: SecuredAuthStateManager,
    private val authConfigManager: AuthConfigManager,
) : Authenticator {
    companion object

    /**
     * Reads the internal counter header from the request that produced this response; a null
     * response or a missing header both count as 0.
     */
    private fun Response?.retryCount(): Int {
        return this?.let {
            this.request.header("xInternalRetryCount")?.run {
                this.toInt()
            } ?: 0
        } ?: 0
    }

    private fun Response.isUnauthorized(): Boolean {
        return this.code == 401
    }

    private fun String?.formatBearer(): String {
        return "Bearer $this"
    }

    /**
     * Looks only at the regular auth state, so a refresh of either manager is attempted only when
     * that state holds client authentication.
     */
    private val hasAuthState: Boolean
        get() {
            return (authState.getCurrent().clientAuthentication != null)
        }

    override fun authenticate(route: Route?, response: Response): Request? {
        // Mutable and nullable because the refresh callback either changes this builder in place
        // or clears it to signal giving up.
        var request: Request.Builder? = response.request.newBuilder()
        // A request sent with the critical-scope token is retried with that token refreshed.
        val stateManager = if (response.request.header("Authorization") == securedAuthState.getCurrent().accessToken.formatBearer()) securedAuthState else authState
        // Non-401 responses, or no client authentication in the current state, return null so
        // the original response is delivered.
        if (response.isUnauthorized() && hasAuthState) {
            // Blocks the calling OkHttp thread until the token refresh has completed
            runBlocking {
                // Each branch of the callback below resumes exactly once, which is what lets
                // runBlocking return.
                suspendCancellableCoroutine<Unit> { continuation ->
                    refreshToken(stateManager) { token, _ ->
                        token?.let {
                            // Allows one retry: the first 401 carries no counter (0), so the
                            // request is resent with counter 1; a 401 on that resent request reads
                            // 1 and lands in the else branch.
                            if (response.retryCount() < 1) {
                                // header and addHeader change the builder itself, so the Request
                                // built here is discarded and the build at the end of authenticate
                                // picks up the changes.
                                request?.header("Authorization", token.formatBearer())
                                    ?.addHeader("xInternalRetryCount", (response.retryCount() + 1).toString())
                                    ?.build()
                                continuation.resume(Unit)
                            } else {
                                MaintenanceLogger.post(MaintenanceLogger.TokenRefreshFailed)
                                // Clearing the builder makes authenticate return null, telling
                                // OkHttp to deliver the 401 instead of retrying.
                                request = null
                                continuation.resume(Unit)
                            }
                        } ?: run {
                            MaintenanceLogger.post(MaintenanceLogger.TokenRefreshFailed)
                            request = null
                            continuation.resume(Unit)
                        }
                    }
                }
            }
        } else {
            request = null
        }
        return request?.build()
    }

    /**
     * The token is read from the secured state as each request passes through, not when the
     * interceptor is created.
     */
    fun securedInterceptor(): Interceptor {
        return Interceptor { chain ->
            val request =
                chain.request().newBuilder().header(
                    "Authorization",
                    securedAuthState.getCurrent().accessToken.formatBearer(),
                )

            return@Interceptor chain.proceed(request.build())
        }
    }

    fun interceptor(): Interceptor {
        return Interceptor { chain ->
            val request =
                chain.request().newBuilder().header("Authorization", authState.getCurrent().accessToken.formatBearer())

            return@Interceptor chain.proceed(request.build())
        }
    }

    /**
     * Runs the refresh with the state's current client authentication and the extra parameters
     * from the auth config, then reports through callback with either the access token or the
     * exception, never both.
     */
    private fun refreshToken(
        authState: AuthStateManager,
        callback: (String?, Exception?) -> Unit,
    ) {
        Timber.d("refreshing token ${authState.describe()}")

        runBlocking {
            val state = authState.getCurrent()
            val authService = authService.getAuthorizationService()
            val clientAuthentication = authState.getCurrent().clientAuthentication
            val clientAuthenticationExtras = authConfigManager.buildConfig().additionalParams

            state.performActionWithFreshTokens(
                authService,
                clientAuthentication,
                clientAuthenticationExtras,
            ) { accessToken, _, ex ->
                if (ex != null) {
                    Timber.e(ex, "Error while refreshing token : ${authState.describe()}")
                    callback(null, ex)
                } else {
                    // The current state is handed back to replace only on success.
                    authState.replace(authState.getCurrent())
                    Timber.d("Token refreshed : ${authState.describe()}")
                    callback(accessToken, null)
                }
            }
        }
    }
}
