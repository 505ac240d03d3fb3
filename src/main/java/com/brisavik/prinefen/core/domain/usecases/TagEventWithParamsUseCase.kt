/*
 * Holds an analytics repository and defines no methods.
 */
package com.brisavik.prinefen.core.domain.usecases

import repositories.AnalyticsRepository

class TagEventWithParamsUseCase(
    private val analyticsRepository: AnalyticsRepository
) {

}
