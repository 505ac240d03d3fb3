/*
 * Returns the affiliates repository's boolean filter state for one product category, with no logic
 * of its own.
 */
package com.brisavik.prinefen.aroundMe.domain.useCases

import app.merchant.model.Product
import affiliates.AffiliatesRepository

class GetAffiliateCategoryFilterStateUseCase(private val affiliatesRepository: AffiliatesRepository) {
    fun getAffiliateCategoryFilterState(category: Product): Boolean =
        affiliatesRepository.getAffiliateCategoryFilterState(category)
}
