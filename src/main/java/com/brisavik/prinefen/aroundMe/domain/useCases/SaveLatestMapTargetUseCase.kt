/*
 * Stores the map's latest target position in the repository; the search use case later falls back
 * on it when no location is known.
 */
package com.brisavik.prinefen.aroundMe.domain.useCases

import com.google.android.gms.maps.model.LatLng
import affiliates.AffiliatesRepository

class SaveLatestMapTargetUseCase(
    private val affiliatesRepository: AffiliatesRepository
) {

    fun saveLatestMapTarget(latLng: LatLng) {
        affiliatesRepository.saveLatestMapTarget(latLng)
    }
}
