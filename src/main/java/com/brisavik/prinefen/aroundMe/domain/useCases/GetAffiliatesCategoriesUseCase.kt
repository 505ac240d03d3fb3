/*
 * Returns the product categories the affiliates repository holds for a given product code, passed
 * straight through without filtering.
 */
package com.brisavik.prinefen.aroundMe.domain.useCases

import app.merchant.model.Product
import affiliates.AffiliatesRepository
import com.brisavik.prinefen.models.ProductCode

class GetAffiliatesCategoriesUseCase(private val affiliatesRepository: AffiliatesRepository) {
    fun getAffiliateCategories(productCode: ProductCode): List<Product> = affiliatesRepository.getCategories(productCode)
}
