/*
 * Returns the affiliates repository's current universe as a ProductCode, with no logic of its own.
 */
package com.brisavik.prinefen.aroundMe.domain.useCases

import affiliates.AffiliatesRepository
import com.brisavik.prinefen.models.ProductCode

class GetCurrentUniverseUseCase(private val affiliatesRepository: AffiliatesRepository) {
    fun getCurrentUniverse(): ProductCode = affiliatesRepository.getCurrentUniverse()
}
