/*
 * Saves the user's coordinates in the repository; the search use case prefers them when no
 * explicit position is given.
 */
package com.brisavik.prinefen.aroundMe.domain.useCases

import com.brisavik.prinefen.models.Coordinates
import affiliates.AffiliatesRepository

class SetUserLocationUseCase(
    private val affiliatesRepository: AffiliatesRepository
) {

    fun setUserLocation(coordinates: Coordinates) {
        affiliatesRepository.setUserLocation(coordinates)
    }
}
