/*
 * Logs an analytics event by its integer id, with an optional bundle passed on unchanged.
 */
package com.brisavik.prinefen.core.domain.usecases

import android.os.Bundle

import repositories.AnalyticsRepository

class TagEventUseCase(
    private val analyticsRepository: AnalyticsRepository
) {
    fun sendEvent(eventId: Int, bundle: Bundle?) {
        analyticsRepository.logEvent(eventId, bundle)
    }
}
