package managers

import android.os.Bundle

/**
 * Analytics events, named by a string resource id or by name.
 */
interface AnalyticsTracker {
    /**
     * eventNameResId must be a string resource id; the Int type does not enforce that.
     */
    fun logEventById(eventNameResId: Int, params: Bundle?)
    fun logEventIdNoParams(eventNameResId: Int)
    fun logEvent(eventName: String?, params: Bundle?)
    fun trackEvent(tag: Int, eventProperties: Bundle?)
}
