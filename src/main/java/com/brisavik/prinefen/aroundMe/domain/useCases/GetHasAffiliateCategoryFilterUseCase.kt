/*
 * Asks the affiliates repository whether any affiliate category filters are set and returns its
 * answer unchanged.
 */
package com.brisavik.prinefen.aroundMe.domain.useCases

import affiliates.AffiliatesRepository

class GetHasAffiliateCategoryFilterUseCase(private val affiliatesRepository: AffiliatesRepository) {
    fun hasCategoryFilter(): Boolean = affiliatesRepository.hasAffiliateCategoryFilters()
}
