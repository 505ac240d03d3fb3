package com.brisavik.prinefen.core.presentation.viewmodel

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.brisavik.prinefen.core.domain.usecases.LogCrashUseCase
import com.brisavik.prinefen.core.domain.usecases.TagButtonClickUseCase
import com.brisavik.prinefen.core.domain.usecases.TagEventUseCase
import com.brisavik.prinefen.core.domain.usecases.TagPageUseCase

/**
 * Holds no state; each method forwards straight to one use case on the calling thread.
 */
class BaseFragmentViewModel(
    private val tagPageUseCase: TagPageUseCase,
    private val tagButtonClickUseCase: TagButtonClickUseCase,
    private val logCrashUseCase: LogCrashUseCase,
    private val tagEventUseCase: TagEventUseCase,
) : ViewModel() {

    /**
     * Sends a crash log via the logCrashUseCase.
     *
     * @param exception The exception to log.
     * @param customParameters Custom parameters to include in the log.
     */
    fun logCrash(exception: Exception, customParameters: Map<String, String>? = null) {
        // customParameters defaults to null and is passed through unchanged.
        logCrashUseCase.logCrash(exception, customParameters)
    }

    /**
     * Sends a page view event via the tagPageUseCase.
     *
     * @param activity The activity triggering the page view.
     * @param page The page being viewed.
     */
    fun trackPage(activity: Activity?, page: Any) {
        // page is typed Any here, while the activity and bottom-sheet view models take an Int
        // screen name.
        tagPageUseCase.tagPage(activity, page)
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
        // customKeyValue may be null; the use case receives it as given.
        tagEventUseCase.sendEvent(tagEvent, customKeyValue)
    }
}
