// Stand-in for the Usabilla / GetFeedback SDK (not served): the Usabilla entry point.
// A plain feedback stand-in: it keeps the app id, custom variables and fragment manager it is
// given and reports itself ready; no campaign is fetched, so sendEvent shows no form.
package com.usabilla.sdk.ubform

import android.content.Context
import androidx.fragment.app.FragmentManager

object Usabilla {
    private var appId: String? = null
    private var customVariables: Map<String, Any> = emptyMap()
    private var debugEnabled: Boolean = false
    private var fragmentManager: FragmentManager? = null
    private val events = mutableListOf<String>()

    fun initialize(context: Context, appId: String?, httpClient: Any?, callback: UsabillaReadyCallback?) {
        this.appId = appId
        callback?.onUsabillaInitialized()
    }

    fun setCustomVariables(variables: Map<String, Any>) {
        customVariables = variables
    }

    /**
     * Usabilla turns its debug logging on with this flag; this stub keeps it and logs nothing.
     */
    fun setDebugEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    fun updateFragmentManager(manager: FragmentManager) {
        fragmentManager = manager
    }

    /** Records the event; without campaigns (none can be fetched here) no form is shown. */
    fun sendEvent(context: Context, event: String) {
        if (appId == null) return
        events += event
    }
}
