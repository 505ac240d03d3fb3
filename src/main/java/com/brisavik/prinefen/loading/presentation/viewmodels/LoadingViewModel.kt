/*
 * Drives the startup loading screen by checking the app version, loading startup data and keeping
 * a user-derived UI state in a StateFlow. A successful version check runs the cookie consent SDK
 * before the caller hears the result. Data loading reports success or error through one callback,
 * and a retry request refreshes the state and then calls the caller's refresh hook.
 */
package com.brisavik.prinefen.loading.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisavik.prinefen.core.presentation.service.CookieConsentHelper
import com.brisavik.prinefen.loading.domain.usecases.CheckAppVersionUseCase
import com.brisavik.prinefen.loading.domain.usecases.GetRandomMessageUseCase
import com.brisavik.prinefen.loading.domain.usecases.GetUserUseCase
import com.brisavik.prinefen.loading.domain.usecases.LoadDataUseCase
import com.brisavik.prinefen.loading.domain.usecases.SetMaintenanceModeUseCase
import com.brisavik.prinefen.models.ServiceMessage
import com.brisavik.prinefen.models.common.TaskError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import callbacks.ResponseCallback
import callbacks.RetryCallback
import uistate.LoadingUiState

class LoadingViewModel(
    private var loadDataUseCase: LoadDataUseCase,
    private var appVersionUseCase: CheckAppVersionUseCase,
    private var getUserInformationsUseCase: GetUserUseCase,
    private var getRandomMessageUseCase: GetRandomMessageUseCase,
    private var cookieConsentHelper: CookieConsentHelper,
    private var setMaintenanceModeUseCase: SetMaintenanceModeUseCase
) : ViewModel() {

    /**
     * Starts as null, but init replaces it straight away with the user from
     * getUserInformationsUseCase.
     */
    private val _state: MutableStateFlow<LoadingUiState?> = MutableStateFlow(null)
    val state: StateFlow<LoadingUiState?> = _state

    init {
        resetState()
    }

    suspend fun checkAppVersion(
        context: Context,
        onResult: (isValid: Boolean, error: TaskError?) -> Unit
    ) {
        // The coroutine is launched in viewModelScope and the function returns without waiting, so
        // results arrive only through onResult, and the work is cancelled if the ViewModel is
        // cleared.
        viewModelScope.launch {
            appVersionUseCase.checkVersion(
                appVersion = "9.1.0",
                object : ResponseCallback<Boolean> {
                    override fun onSuccess(data: Boolean?) {
                        // On success, onResult waits until the consent SDK calls its completion,
                        // and a null result is reported as invalid (false).
                        showCookieConsent(context) {
                            onResult(data == true, null)
                        }
                    }

                    // Errors skip cookie consent and report false together with the error.
                    override fun onError(error: TaskError) {
                        onResult(false, error)
                    }

                }
            )
        }
    }

    fun getRandomMessage(): ServiceMessage? {
        return getRandomMessageUseCase.get()
    }

    /**
     * Starts the cookie consent SDK, passing [onComplete] on as its completion callback
     */
    fun showCookieConsent(applicationContext: Context, onComplete: () -> Unit) {
        cookieConsentHelper.startSdk(applicationContext, onComplete)
    }

    suspend fun loadStartupData(onRefresh: () -> Unit, onResult: (cardUiState: Int?, error: TaskError?) -> Unit) {
        // Launched on the main dispatcher, and like checkAppVersion it returns before loading
        // finishes.
        viewModelScope.launch(Dispatchers.Main) {
            loadDataUseCase(object : RetryCallback<Int> {
                override fun onSuccess(data: Int?) {
                    onResult(data, null)
                }

                override fun onError(error: TaskError?) {
                    onResult(null, error)
                }

                // The retry code is ignored, and the state is reloaded before onRefresh so that
                // the refresh sees current user data.
                override fun onRetry(code: Int) {
                    resetState()
                    onRefresh()
                }
            })
        }
    }

    /**
     * Runs from init and on every retry, and overwrites any earlier state.
     */
    fun resetState() {
        _state.value = getUserInformationsUseCase.getUser()
    }

}
