/*
 * Connects the sign-in screen to the authentication service, the login and new-user use cases,
 * cookie consent and data clearing. Work handed to the service for initialization, starting
 * sign-in and handling its response runs in viewModelScope, so it is cancelled when the view model
 * is cleared, while data clearing runs on Dispatchers.IO. The screen sets the loading flag, and
 * checkLoginState reads it before offering consent. Login state is never cached here: isLoggedIn
 * reads the use case on each access, and clearSession writes false through it.
 */
package com.brisavik.prinefen.authentication.presentation.viewModel

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisavik.prinefen.authentication.domain.usecases.IsLoggedInUseCase
import com.brisavik.prinefen.authentication.domain.usecases.IsNewUserUseCase
import com.brisavik.prinefen.authentication.presentation.service.AuthenticationService
import com.brisavik.prinefen.authentication.presentation.service.AuthenticationView
import com.brisavik.prinefen.core.domain.usecases.ClearDataUseCase
import com.brisavik.prinefen.core.presentation.service.CookieConsentHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthenticationViewModel(
        private val isLoggedInUseCase: IsLoggedInUseCase,
        private val authenticationService: AuthenticationService,
        private val isNewUserUseCase: IsNewUserUseCase,
        private val cookieConsentHelper: CookieConsentHelper,
        private val clearDataUseCase: ClearDataUseCase,
) : ViewModel() {
    /**
     * Set while a sign-in is under way, so the login state is not checked meanwhile.
     */
    private var loading = false

    /**
     * Read afresh on every access, so it reflects any value written through setLoggedIn.
     */
    val isLoggedIn: Boolean
        get() = isLoggedInUseCase.isLoggedIn()

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun resetState() {
        // Only the loading flag is reset; the stored login state stays as it is.
        setLoading(false)
    }

    /**
     * A new user is asked for cookie consent before signing in.
     */
    fun checkLoginState(activity: AppCompatActivity) {
        // Both conditions must hold. With loading set to true, nothing is shown even for a new
        // user.
        if (!loading && isNewUser()) showCookieConsent(activity)
    }

    fun showCookieConsent(activity: AppCompatActivity) {
        cookieConsentHelper.showConsent(activity, false)
    }

    fun clearSession() {
        // The service is updated first, then the stored login flag is set to false.
        authenticationService.updateAuthState()
        setLoggedIn(false)
    }

    fun onSessionStart() {
        authenticationService.signOut()
    }

    fun onSessionEnd() {
        authenticationService.disposeAuthService()
    }

    fun handleSuccessUserAuthentication(resultIntent : Intent) {
        viewModelScope.launch {
            authenticationService.handleAuthResponse(resultIntent)
        }
    }

    fun initAuthenticationService(listener: AuthenticationView) {
        viewModelScope.launch {
            authenticationService.initialize(listener,false)
        }
    }

    fun isNewUser() : Boolean {
        return isNewUserUseCase.isNewUser()
    }

    fun login() {
        viewModelScope.launch {
            authenticationService.startAuth()
        }
    }

    fun setLoggedIn(isLoggedIn: Boolean) {
        isLoggedInUseCase.setLoggedIn(isLoggedIn)
    }

    fun signOut() {
        // The call returns at once, before clearing finishes, and the work runs off the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            clearDataUseCase.clearData()
        }
    }
}
