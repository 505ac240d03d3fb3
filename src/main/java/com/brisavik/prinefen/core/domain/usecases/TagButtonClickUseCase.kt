/*
 * Records a button click by setting an analytics parameter to the given value of any type.
 */
package com.brisavik.prinefen.core.domain.usecases

import repositories.AnalyticsRepository

class TagButtonClickUseCase(
    private val analyticsRepository: AnalyticsRepository
) {
    fun trackButtonClick(paramValue: Any) {
        this.analyticsRepository.setParameter(paramValue)
    }
}
