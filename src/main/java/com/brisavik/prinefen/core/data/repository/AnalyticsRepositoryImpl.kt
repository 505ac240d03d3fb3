/*
 * Forwards analytics calls to two collaborators: event, click and screen tracking go to the
 * analytics manager, and exception reports go to the crash reporter. Each call is passed straight
 * through, and no state is kept.
 */
package com.brisavik.prinefen.core.data.repository

import android.app.Activity
import android.os.Bundle
import com.brisavik.prinefen.core.data.datasource.network.AnalyticsManager
import com.brisavik.prinefen.core.data.datasource.network.CrashlyticsManager
import repositories.AnalyticsRepository

class AnalyticsRepositoryImpl(
    private val analyticsManager: AnalyticsManager,
    private val crashlyticsManager: CrashlyticsManager
) : AnalyticsRepository {
    override fun logEvent(id: Int, b: Bundle?) {
        analyticsManager.logEventById(id, b)
    }

    override fun recordException(exception: Exception, attributes: Map<String?, String?>?) {
        crashlyticsManager.recordException(exception, attributes)
    }

    /**
     * Despite its name, this stores no parameter; it hands the value to the click logger.
     */
    override fun setParameter(paramValue: Any) {
        analyticsManager.logClick(paramValue)
    }

    override fun setCurrentScreen(activity: Activity?, tagName: String) {
        analyticsManager.trackScreen(activity, tagName)
    }

    override fun logScreenView(activity: Activity?, onScreenView: Int) {
        analyticsManager.trackScreenById(activity, onScreenView)
    }
}
