/*
 * Clears the affiliate category filters by delegating straight to the repository.
 */
package com.brisavik.prinefen.aroundMe.domain.useCases

import affiliates.AffiliatesRepository

class ResetCategoryFiltersUseCase(
    private val affiliatesRepository: AffiliatesRepository
) {

    fun resetCategoryFilters() {
        affiliatesRepository.resetCategoryFilters()
    }
}
