/*
 * Marks one product category as selected or unselected in the repository; the search use case
 * reads the selected codes back as filters.
 */
package com.brisavik.prinefen.aroundMe.domain.useCases

import app.merchant.model.Product
import affiliates.AffiliatesRepository

class SetAffiliateCategoryFilterStateUseCase(
    private val affiliatesRepository: AffiliatesRepository
) {

    fun setAffiliateCategoryFilterState(category: Product, selected: Boolean) {
        affiliatesRepository.setAffiliateCategoryFilterState(category, selected)
    }
}
