/*
 * Implements AuthManager by routing every auth-state read and write to one of two state managers.
 * The choice rests on the useSecuredStorage flag, which setAuthorized sets. Settings come from
 * AuthConfigManager and the authorization service from AuthService. Each call picks its store from
 * the flag at that moment, so state written to one manager is not seen through the other after the
 * flag changes.
 */
package com.brisavik.prinefen.authentication.data.repository

import app.auth.AuthConfig
import app.auth2.AuthManager
import com.brisavik.prinefen.authentication.data.datasource.local.AuthConfigManager
import com.brisavik.prinefen.core.data.datasource.local.AuthService
import com.brisavik.prinefen.core.data.datasource.local.AuthStateManager
import com.brisavik.prinefen.core.data.datasource.local.SecuredAuthStateManager
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.RegistrationResponse
import net.openid.appauth.TokenResponse

class AuthenticationRepositoryImpl(
    private val authStateManager: AuthStateManager,
    private val securedAuthStateManager: SecuredAuthStateManager,
    private val authConfigManager: AuthConfigManager,
    private val authService: AuthService,
) : AuthManager {

    /**
     * Starts false, so calls go to authStateManager until setAuthorized(true) is called.
     */
    private var useSecuredStorage: Boolean = false

    override fun getAuthorizationService(): AuthorizationService {
        return authService.getAuthorizationService()
    }

    /**
     * The config check runs first, so getAuthState is not called when the hash differs.
     */
    override fun isAuthorized(): Boolean {
        // Reports whether tokens exist and the stored config hash still matches the current one.
        return !authConfigManager.hasConfigChanged() && getAuthState().isAuthorized
    }

    /**
     * Only records which store later calls use; it does not change any auth state itself.
     */
    override fun setAuthorized(useSecuredStorage: Boolean) {
        this.useSecuredStorage = useSecuredStorage
    }

    override fun updateAfterTokenResponse(
        response: TokenResponse?,
        exception: AuthorizationException?
    ): AuthState {
        return if (useSecuredStorage) {
            securedAuthStateManager.updateAfterTokenResponse(response, exception)
        } else {
            authStateManager.updateAfterTokenResponse(response, exception)
        }
    }

    override fun updateAfterRegistration(
        response: RegistrationResponse?,
        exception: AuthorizationException?
    ): AuthState {
        return if (useSecuredStorage) {
            securedAuthStateManager.updateAfterRegistration(response, exception)
        } else {
            authStateManager.updateAfterRegistration(response, exception)
        }
    }

    override fun getAuthState(): AuthState {
        return if (useSecuredStorage) {
            securedAuthStateManager.getCurrent()
        } else {
            authStateManager.getCurrent()
        }
    }

    override fun replaceAuthState(state: AuthState): AuthState {
        return if (useSecuredStorage) {
            securedAuthStateManager.replace(state)
        } else {
            authStateManager.replace(state)
        }
    }

    /**
     * Builds a new AuthConfig on each call from the fields AuthConfigManager filled at
     * construction.
     */
    override fun getAuthSettings(): AuthConfig {
        return authConfigManager.buildConfig()
    }

    override fun updateAfterAuthorization(
        response: AuthorizationResponse?,
        exception: AuthorizationException?
    ): AuthState {
        return if (useSecuredStorage) {
            securedAuthStateManager.updateAfterAuthorization(response, exception)
        } else {
            authStateManager.updateAfterAuthorization(response, exception)
        }
    }
}
