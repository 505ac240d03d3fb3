package com.brisavik.prinefen.aroundMe.domain.useCases

import models.Product
import repositories.AffiliatesRepository

class SetAffiliateCategoryFilterStateUseCase(
    private val affiliatesRepository: AffiliatesRepository
) {

    /**
     * Passes the category and its selected flag to the repository, which keeps the filter state.
     */
    fun setAffiliateCategoryFilterState(category: Product, selected: Boolean) {
        affiliatesRepository.setAffiliateCategoryFilterState(category, selected)
    }
}
