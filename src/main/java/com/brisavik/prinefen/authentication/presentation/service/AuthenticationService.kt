/*
 * Runs an OAuth/OpenID Connect authorization-code login through AppAuth and reports the outcome to
 * an AuthenticationView. initialize stores the view and settings, then initializeAppAuth creates
 * the service configuration and resolveClientId picks a client id, registering one first if
 * needed. onAuthConfigReady then builds the authorization request and its custom tab intent and
 * opens a latch. startAuth waits on that latch and launches the login intent. The result comes
 * back through handleAuthResponse, which exchanges the code for tokens, and every failure path
 * goes through notifyAuthError for analytics and a user-facing message.
 */
package com.brisavik.prinefen.authentication.presentation.service

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import app.auth.AuthConfig
import app.auth2.AuthManager
import timber.log.Timber
import com.guerdons.prinefen.R
import repositories.AnalyticsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.EndSessionRequest
import net.openid.appauth.RegistrationRequest
import net.openid.appauth.RegistrationResponse
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse

/**
 * Holds per-flow state across calls, so initialize must run before startAuth or
 * handleAuthResponse; authListener is lateinit and the error paths use it.
 */
class AuthenticationService(
        private val authenticationRepository: AuthManager,
        private val analyticsRepository: AnalyticsRepository) {

    /**
     * Taken from the repository in resetAuthService. While it is null, the safe calls skip the
     * intent, registration and end-session steps, and performTokenRequest reports an error
     * instead.
     */
    private var authService: AuthorizationService? = null

    private var authParams: AuthConfig? = null

    /**
     * Chooses between securedScope and scope in createAuthRequest, and is also mirrored into the
     * repository as its authorized flag.
     */
    private var useLoginHint = false

    /**
     * Stored by handleAuthResponse so that the later success or error display, including the one
     * from the asynchronous token callback, receives the same value.
     */
    private var returnTo: String? = null

    private lateinit var authListener: AuthenticationView

    /**
     * One-shot gate: doAuth waits on it and warmUpBrowser releases it. resetAuthService swaps in a
     * new closed latch only once this one has reached zero.
     */
    private var warmUpLatch = CountDownLatch(1)

    /**
     * These are written by the setup path, including the registration callback, and read by doAuth
     * after it resumes from waiting on the IO dispatcher.
     */
    private val clientId = AtomicReference<String?>()
    private val authRequest = AtomicReference<AuthorizationRequest?>()
    private val customTabsSession = AtomicReference<CustomTabsIntent?>()


    private fun setUseLoginHint(useLoginHint: Boolean) {
        this.useLoginHint = useLoginHint
        authenticationRepository.setAuthorized(useLoginHint)
    }

    /**
     * Counts down the latch so a wait in doAuth blocks until this request's tab
     * session is built. It needs authRequest for a session, which is why onAuthConfigReady calls
     * createAuthRequest first.
     */
    private fun warmUpBrowser() {
        Timber.tag(TAG).i("Warming up browser instance for auth request")
        // If either the request or the service is null, the stored session is null but the latch
        // is still released. doAuth then proceeds, and its non-null assertion throws into its
        // generic catch branch, which only logs.
        val intentBuilder = authRequest.get()?.let { authService?.createCustomTabsIntentBuilder(it.toUri()) }
        customTabsSession.set(intentBuilder?.build())
        warmUpLatch.countDown()
    }

    /**
     * Returns null for a null exception. Only AuthorizationException adds the protocol fields,
     * while every exception gets message and stacktrace. For example, an ActivityNotFoundException
     * yields a map with just those two keys, kept in insertion order by LinkedHashMap.
     */
    private fun buildErrorMap(exception: Exception?, manuallyTriggered: Boolean, idTokenDetails: Boolean): Map<String?, String?>? {
        if (exception == null) return null
        val errors = LinkedHashMap<String?, String?>()
        if (exception is AuthorizationException) {
            errors["error"] = exception.error
            errors["description"] = exception.errorDescription
            errors["uri"] = "${exception.errorUri}"
            errors["code"] = "${exception.code}"
            errors["type"] = "${exception.type}"
            errors["manuallyTriggered"] = "$manuallyTriggered"
            errors["system timestamp"] = "${System.currentTimeMillis()}"
            // Every caller in this class passes false, so the ID token is never added here.
            if (idTokenDetails) errors["idToken"] = authenticationRepository.authState.idToken
        }
        errors["message"] = exception.message
        errors["stacktrace"] = exception.stackTraceToString()
        return errors
    }

    /**
     * Returns early and leaves authRequest untouched when settings or redirectUri are missing;
     * initialization has already reset it to null. The non-null assertion on clientId holds
     * because only resolveClientId and handleRegistrationResponse reach this, after setting it.
     */
    private fun createAuthRequest() {
        Timber.tag(TAG).i("Creating auth request")
        val simpleAuthState = authParams ?: return
        val builder : AuthorizationRequest.Builder
        if (simpleAuthState.redirectUri == null) return
        val authState = authenticationRepository.authState
        val serviceConfig: AuthorizationServiceConfiguration? = authState.authorizationServiceConfiguration
        // With no service configuration there is nothing to authorize against, so the request is
        // cleared.
        if (serviceConfig == null) {
            authRequest.set(null)
            return
        }
        builder = AuthorizationRequest.Builder(serviceConfig,clientId.get()!!, ResponseTypeValues.CODE, simpleAuthState.redirectUri!!).setScope(if (useLoginHint) simpleAuthState.securedScope else simpleAuthState.scope).setAdditionalParameters(simpleAuthState.additionalParams)
        authRequest.set(builder.build())
    }

    /**
     * The error string chooses both the analytics event and the message resource. null means the
     * generic message, and any unlisted string falls to resource id 0. For example,
     * "TOKEN_EXCHANGE_ERROR" logs the token error event and shows authentication_token_error.
     */
    private fun notifyAuthError(exception: Exception?, errors: Map<String?, String?>?, error: String?) {
        if(exception != null)
            analyticsRepository.recordException(exception, errors)
        val bundle = Bundle()
        bundle.putString("AUTHENTICATION_ERROR", error)
        // When errors is null, the nullable toString stores the text "null".
        bundle.putSerializable("AUTHENTICATION_ERROR_DATA", errors.toString())
        bundle.putSerializable("AUTHENTICATION_ERROR_EXCEPTION", exception)
        val errorRes = when(error) {
            "BROWSER_ERROR" -> {
                analyticsRepository.logEvent(R.string.tag_event_authentication_browser_error, bundle)
                R.string.authentication_browser_error
            }
            "TOKEN_EXCHANGE_ERROR" -> {
                analyticsRepository.logEvent(R.string.tag_event_authentication_token_error, bundle)
                R.string.authentication_token_error
            }
            "CANCELLED_LOGIN_ERROR" -> {
                analyticsRepository.logEvent(R.string.tag_event_authentication_cancelled_error, bundle)
                R.string.error_authentication_cancelled
            }
            null -> {
                analyticsRepository.logEvent(R.string.tag_event_authentication_error, bundle)
                R.string.authentication_generic_error
            }
            else -> 0
        }
        authListener.displayError(errorRes, returnTo)
    }

    /**
     * The latch wait blocks a thread, so it runs on Dispatchers.IO. The intent is built and
     * launched after withContext returns to the caller's context.
     */
    private suspend fun doAuth() {
        try{
            // wait until the browser warm-up has finished
            withContext(Dispatchers.IO) {
                warmUpLatch.await()
            }
            val intent = authService?.getAuthorizationRequestIntent(authRequest.get()!!
                , customTabsSession.get()!!
            )
            if (intent != null) {
                authListener.getLoginIntent().launch(intent)
            }
        } catch (ex: Exception) {
            // Only a missing browser activity is shown to the user. An interruption and any other
            // exception, including a failed non-null assertion, are only logged.
            if (ex is InterruptedException) {
                Timber.tag(TAG).w("Interrupted while waiting for auth intent")
            } else if (ex is ActivityNotFoundException) {
                notifyAuthError(ex, buildErrorMap(ex, manuallyTriggered = false, idTokenDetails = false), "BROWSER_ERROR")
            } else {
                Timber.tag(TAG).w("Exception during auth getAuthorizationRequestIntent call")
            }
        }
    }

    private fun exchangeToken(resp: AuthorizationResponse) {
        // The token request carries the repository's additional parameters from its auth settings.
        val tokenRequest = resp.createTokenExchangeRequest(authenticationRepository.authSettings.additionalParams)
        performTokenRequest(tokenRequest) { response: TokenResponse?, exception: AuthorizationException? ->
            handleTokenResponse(response, exception)
        }
    }

    private fun handleTokenResponse(response: TokenResponse?, exception: AuthorizationException?) {
        authenticationRepository.updateAfterTokenResponse(response, exception)
        // Success is judged by the repository's isAuthorized after the update, not by whether
        // response is non-null.
        if(!authenticationRepository.authState.isAuthorized ) {
            notifyAuthError(exception, buildErrorMap(exception, manuallyTriggered = false, idTokenDetails = false), "TOKEN_EXCHANGE_ERROR")
        } else {
            authListener.displaySuccess(returnTo)
        }
    }

    private fun handleRegistrationResponse(response: RegistrationResponse?, exception: AuthorizationException?) {
        authenticationRepository.updateAfterRegistration(response, exception)
        // A null response means registration failed and is reported with the generic error.
        if (response == null) {
            Timber.tag(TAG).e(exception, "Failed to dynamically register client")
            notifyAuthError(exception, buildErrorMap(exception, false, false), null)
            return
        }
        Timber.tag(TAG).i("Dynamically registered client: %s", response.clientId)
        // Finishes what resolveClientId deferred: with the registered client id set, setup
        // continues into building the request.
        clientId.set(response.clientId)
        onAuthConfigReady()
    }

    /**
     * Handles the result intent of the login launcher: an authorization code leads to a token
     * exchange, an AuthorizationException is reported, and an intent with neither shows an error
     * with no message resource.
     */
    fun handleAuthResponse(data: Intent, returnTo: String? = null) {
        try {
            val response = AuthorizationResponse.fromIntent(data)
            val ex = AuthorizationException.fromIntent(data)
            this.returnTo = returnTo
            // The repository is updated only when the intent carried a response or an exception.
            if (response != null || ex != null) {
                authenticationRepository.updateAfterAuthorization(response, ex)
            }
            when {
                response != null && response.authorizationCode != null -> exchangeToken(response)
                ex != null -> {
                    Timber.e(ex)
                    notifyAuthError(ex, buildErrorMap(ex, false, false), null)
                }
                else -> {
                    authListener.displayError(null, this.returnTo)
                    Timber.e("No authorization state retained - reauthorization required")
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            notifyAuthError(e, buildErrorMap(e, false, false), null)
        }
    }

    /**
     * Reuses a stored service configuration when there is one; otherwise it builds one, but only
     * when both the authorization and token endpoints are set. resolveClientId runs in every case,
     * even with no configuration at all.
     */
    private fun initializeAppAuth() {
        try {
            Timber.tag(TAG).i("Initializing AppAuth")
            resetAuthService()
            val authState = authenticationRepository.authState
            val simpleAuthState = authParams

            if (authState.authorizationServiceConfiguration != null) {
                Timber.tag(TAG).i("auth config already established")
                resolveClientId()
                return
            }

            // if loginURIs are provided
            if (simpleAuthState?.authEndpointUri != null && simpleAuthState.tokenEndpointUri != null) {
                val config = AuthorizationServiceConfiguration(
                        simpleAuthState.authEndpointUri!!, simpleAuthState.tokenEndpointUri!!,
                        simpleAuthState.registrationEndPointUri, simpleAuthState.endSessionEndpoint
                )
                // Replaces the whole stored state, so any earlier tokens or registration are
                // discarded.
                authenticationRepository.replaceAuthState(AuthState(config))
            }
            resolveClientId()
        }catch (ex: AuthorizationException) {
            notifyAuthError(ex, buildErrorMap(ex, manuallyTriggered = true, idTokenDetails = false), null)
        }
    }

    private fun onAuthConfigReady() {
        createAuthRequest()
        warmUpBrowser()
        authListener.showLoading()
    }

    /**
     * Priority order: a static client id from settings, then dynamic registration when no
     * registration response is stored, else the stored registration's client id. Only the first
     * and third continue straight into onAuthConfigReady.
     */
    private fun resolveClientId() {
        val clientId: String? = authParams?.clientId
        val client = authenticationRepository.authState.lastRegistrationResponse
        when {
            clientId != null -> {
                Timber.tag(TAG).i("Using static client ID: %s", clientId)
                this.clientId.set(clientId)
            }
            client == null -> {
                // need to dynamically register a client
                authListener.finishFlow()
                Timber.tag(TAG).i("Dynamically registering client")
                val config =  authenticationRepository.authState.authorizationServiceConfiguration ?: return
                // Registers the configured redirect URI and asks for client_secret_basic
                // authentication at the token endpoint.
                val registrationRequest = RegistrationRequest.Builder(config,listOf(authParams?.redirectUri)).setTokenEndpointAuthenticationMethod("client_secret_basic").build()
                authService?.performRegistrationRequest(registrationRequest) { response2: RegistrationResponse?, exception: AuthorizationException? ->
                        handleRegistrationResponse(response2, exception)
                    }

                // Returning here makes onAuthConfigReady wait for handleRegistrationResponse.
                return //handle registration response above
            }
            else -> {
                Timber.tag(TAG).i("Using dynamic client ID: %s", client.clientId)
                this.clientId.set(client.clientId)
            }
        }
        onAuthConfigReady()
    }

    /**
     * Client authentication comes from the stored auth state. When it cannot be built or
     * authService is null, the callback receives an AuthorizationException with code 0 and no
     * network request is made.
     */
    private fun performTokenRequest(request: TokenRequest?,callback: AuthorizationService.TokenResponseCallback) {
        var clientAuthentication: ClientAuthentication?
        try {
            clientAuthentication = authenticationRepository.authState.clientAuthentication
        } catch (ex: ClientAuthentication.UnsupportedAuthenticationMethod) {
            val exception = AuthorizationException(0, 0, "Token request cannot be made, client authentication for the token endpoint could not be constructed (%s)", null, null, null)
            callback.onTokenRequestCompleted(null, exception)
            clientAuthentication = null
        }
        if (clientAuthentication== null || authService==null) {
            val exception = AuthorizationException(0, 0, "authService null", null, null, null)
            callback.onTokenRequestCompleted(null, exception)
            return
        }

        authService?.performTokenRequest(request as TokenRequest,clientAuthentication, callback)
    }

    /**
     * Disposes the previous service before taking the repository's instance, and clears the
     * request and session so the next warm-up builds them from scratch.
     */
    private fun resetAuthService() {
        if (authService != null) {
            Timber.tag(TAG).i("Discarding existing AuthService instance")
            authService?.dispose()
        }
        authService = authenticationRepository.authorizationService
        authRequest.set(null)
        customTabsSession.set(null)
        // An unreleased latch is kept, so a doAuth already waiting on it is still released by the
        // next warm-up.
        if (warmUpLatch.count == 0L) warmUpLatch = CountDownLatch(1)
    }

    suspend fun startAuth() {
        try{
            // The view's finishFlow runs before the wait-and-launch step.
            authListener.finishFlow()
            doAuth()
        } catch (authEx: AuthorizationException) {
            notifyAuthError(authEx, buildErrorMap(authEx, true, false), null)
        }
    }

    /**
     * The listener is set first because later steps may report errors through it. authParams must
     * be set before initializeAppAuth, which reads it.
     */
    fun initialize(listener: AuthenticationView, loginHint: Boolean) {
        this.authListener = listener
        setUseLoginHint(loginHint)
        authParams = authenticationRepository.authSettings
        if (authenticationRepository.authState.isAuthorized) {
            // Already-authorized state is rebuilt from its configuration before setup continues.
            updateAuthState()
        }
        initializeAppAuth()
    }

    /**
     * Rebuilds the auth state from the stored service configuration, keeping only the last
     * registration response; tokens and authorization results are not carried over. It does
     * nothing when there is no configuration.
     */
    fun updateAuthState () {
        val authStateLocal = authenticationRepository.authState

        val authConfig = authStateLocal.authorizationServiceConfiguration
        val state = if (authConfig!=null)AuthState(authConfig) else null

        if (authStateLocal.lastRegistrationResponse!=null && state!=null) {
            state.update(authStateLocal.lastRegistrationResponse)
        }
        if (state != null) {
            authenticationRepository.replaceAuthState(state)
        }
    }

    fun signOut() {
        val state = authenticationRepository.authState
        val authConfig = state.authorizationServiceConfiguration
        // With an end-session endpoint, logout goes through the browser with the ID token hint and
        // post-logout redirect, and local state is not reset here. Without one, only the local
        // state is rebuilt.
        if(authConfig?.endSessionEndpoint != null) {
            val intent = authService?.getEndSessionRequestIntent(
                EndSessionRequest.Builder(authConfig)
                        .setIdTokenHint(state.idToken)
                        .setPostLogoutRedirectUri(authParams?.postLogoutRedirectUri)
                        .build()
            )
            val launcher = authListener.getLogoutIntent()
            launcher?.launch(intent)
        } else {
            updateAuthState()
        }
    }

    fun disposeAuthService() {
        // Nulling the field makes later service-dependent calls skip their work until
        // resetAuthService runs again.
        authService?.dispose()
        authService = null
    }

    companion object {
        private val TAG = this::class.java.toString()
    }
}
