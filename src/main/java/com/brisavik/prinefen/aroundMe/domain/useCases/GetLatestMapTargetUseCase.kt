/*
 * Returns the latest map target stored in the affiliates repository, or null when it holds none.
 */
package com.brisavik.prinefen.aroundMe.domain.useCases

import affiliates.AffiliatesRepository
import com.google.android.gms.maps.model.LatLng

class GetLatestMapTargetUseCase(private val affiliatesRepository: AffiliatesRepository) {
    fun getLatestMapTarget(): LatLng? = affiliatesRepository.getLatestMapTarget()
}
