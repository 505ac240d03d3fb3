package repositories

import android.app.Activity
import android.os.Bundle

/**
 * Analytics events, screens and parameters, plus exceptions for the crash reporter.
 */
interface AnalyticsRepository {
    fun logEvent(id: Int, b: Bundle?)
    /**
     * Attribute maps are nullable, with nullable keys and values, the same shape
     * FirebaseRepository takes.
     */
    fun recordException(exception: Exception, attributes: Map<String?, String?>?)
    fun setParameter(paramValue: Any)
    fun setCurrentScreen(activity: Activity?, tagName: String)
    fun logScreenView(activity: Activity?, onScreenView: Int)
}
