/*
 * Stores the map's latest zoom level in the repository through a single call.
 */
package com.brisavik.prinefen.aroundMe.domain.useCases

import affiliates.AffiliatesRepository

class SaveLatestMapZoomLevelUseCase(
    private val affiliatesRepository: AffiliatesRepository
) {

    fun saveLatestMapZoomLevel(zoomLevel: Float) {
        affiliatesRepository.saveLatestZoomLevel(zoomLevel)
    }
}
