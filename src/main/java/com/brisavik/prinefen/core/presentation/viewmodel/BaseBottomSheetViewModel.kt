package com.brisavik.prinefen.core.presentation.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.brisavik.prinefen.core.domain.usecases.TagPageUseCase

class BaseBottomSheetViewModel(
    private val tagPageUseCase: TagPageUseCase,
) : ViewModel() {

    /**
     * Sends a page view event via the tagPageUseCase.
     *
     * @param activity The activity triggering the page view.
     * @param screenName The screen being viewed.
     */
    fun trackPage(activity: Activity?, screenName: Int) {
        // Forwards on the caller's thread with no coroutine; screenName is an Int here, unlike the
        // fragment variant's Any.
        tagPageUseCase.tagPage(activity, screenName)
    }
}
