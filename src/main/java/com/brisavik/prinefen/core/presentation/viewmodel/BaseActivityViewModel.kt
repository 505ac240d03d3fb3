package com.brisavik.prinefen.core.presentation.viewmodel

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisavik.prinefen.authentication.domain.usecases.GetIsServiceErrorUseCase
import com.brisavik.prinefen.authentication.domain.usecases.SetIsServiceErrorUseCase
import com.brisavik.prinefen.core.domain.usecases.LogCrashUseCase
import com.brisavik.prinefen.core.domain.usecases.TagButtonClickUseCase
import com.brisavik.prinefen.core.domain.usecases.TagEventUseCase
import com.brisavik.prinefen.core.domain.usecases.TagPageUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BaseActivityViewModel(
    private val getIsServiceErrorUseCase: GetIsServiceErrorUseCase,
    private val setIsServiceErrorUseCase: SetIsServiceErrorUseCase,
    private val tagPageUseCase: TagPageUseCase,
    private val tagEventUseCase: TagEventUseCase,
    private val tagButtonClickUseCase: TagButtonClickUseCase,
    private var logCrashUseCase: LogCrashUseCase
) : ViewModel() {

    /**
     * Starts as false, so collectors see false until the stored value read in init has been
     * loaded.
     */
    private val isServiceErrorState = MutableStateFlow(false)
    val isServiceError = isServiceErrorState.asStateFlow()

    init {
        // Restores the persisted flag into the observable state when the view model is created.
        viewModelScope.launch {
            val serviceErrorTime = getIsServiceErrorUseCase.getIsServiceError()
            setIsServiceError(serviceErrorTime)
        }
    }

    /**
     * Saves the boolean state indicating whether there was a service error.
     *
     * @param isServiceError The boolean value indicating whether there was a service error.
     */
    fun saveIsServiceError(isServiceError: Boolean) {
        // Only persists the flag; isServiceError is not updated, so call setIsServiceError as well
        // when the screen must react.
        viewModelScope.launch {
            setIsServiceErrorUseCase.setIsServiceError(isServiceError)
        }
    }

    /**
     * Updates the state to reflect whether there was a service error.
     *
     * @param isServiceError The boolean value indicating whether there was a service error.
     */
    fun setIsServiceError(isServiceError: Boolean) {
        viewModelScope.launch {
            // StateFlow skips values equal to the current one, so repeating the same flag notifies
            // no collector.
            isServiceErrorState.emit(isServiceError)
        }
    }

    /**
     * Sends a page view event via the tagPageUseCase.
     *
     * @param activity The activity triggering the page view.
     * @param screenName The screen being viewed.
     */
    fun trackPage(activity: Activity?, screenName: Int) {
        // Runs synchronously on the caller's thread.
        tagPageUseCase.tagPage(activity, screenName)
    }

    /**
     * Sends a button click event via the tagButtonClickUseCase.
     *
     * @param paramValue The button that was clicked.
     */
    fun trackButtonClick(paramValue: Any) {
        tagButtonClickUseCase.trackButtonClick(paramValue)
    }

    /**
     * Sends a custom event via the tagEventUseCase.
     *
     * @param tagEvent The event identifier.
     * @param customKeyValue Custom key-value pairs for the event.
     */
    fun trackEvent(tagEvent: Int, customKeyValue: Bundle? = null) {
        tagEventUseCase.sendEvent(tagEvent, customKeyValue)
    }

    /**
     * Sends a crash log via the logCrashUseCase.
     *
     * @param exception The exception to log.
     */
    fun logCrash(exception: Exception, customParameters: Map<String, String>? = null) {
        logCrashUseCase.logCrash(exception, customParameters)
    }
}
