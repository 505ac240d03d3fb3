/*
 * Asks the repository to reload the affiliate categories for the given product code, passing null
 * as the second argument.
 */
package com.brisavik.prinefen.aroundMe.domain.useCases

import com.brisavik.prinefen.models.ProductCode
import affiliates.AffiliatesRepository

class RefreshCategoriesUseCase(
    private val affiliatesRepository: AffiliatesRepository
) {
    suspend fun refreshCategories(code: ProductCode) {
        affiliatesRepository.loadAffiliatesCategories(code, null)
    }
}
