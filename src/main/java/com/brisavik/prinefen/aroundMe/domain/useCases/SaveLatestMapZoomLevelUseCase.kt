package com.brisavik.prinefen.aroundMe.domain.useCases

import repositories.AffiliatesRepository

class SaveLatestMapZoomLevelUseCase(
    private val affiliatesRepository: AffiliatesRepository
) {

    /**
     * Passes the zoom level to the repository unchanged, with no range check.
     */
    fun saveLatestMapZoomLevel(zoomLevel: Float) {
        affiliatesRepository.saveLatestMapZoomLevel(zoomLevel)
    }
}
