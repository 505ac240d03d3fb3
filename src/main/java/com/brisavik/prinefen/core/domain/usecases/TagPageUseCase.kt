/*
 * Tags a page for analytics: an Int page name logs a screen view, a String sets the current
 * screen, and any other type does nothing.
 */
package com.brisavik.prinefen.core.domain.usecases

import android.app.Activity

import repositories.AnalyticsRepository

class TagPageUseCase(
    private val analyticsRepository: AnalyticsRepository
) {
    fun tagPage(activity: Activity?, pageName: Any) {
        when(pageName) {
            is Int -> analyticsRepository.logScreenView(activity, pageName)
            is String -> analyticsRepository.setCurrentScreen(activity, pageName)
        }
    }
}
