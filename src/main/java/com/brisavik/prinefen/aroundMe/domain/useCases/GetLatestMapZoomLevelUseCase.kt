/*
 * Returns the affiliates repository's latest map zoom level as a Float, with no processing here.
 */
package com.brisavik.prinefen.aroundMe.domain.useCases

import affiliates.AffiliatesRepository

class GetLatestMapZoomLevelUseCase(private val affiliatesRepository: AffiliatesRepository) {
    fun getLatestMapZoomLevel(): Float = affiliatesRepository.getLatestMapZoomLevel()
}
