/*
 * Looks up one merchant by id through the affiliates repository, returning null when it has none.
 */
package com.brisavik.prinefen.aroundMe.domain.useCases

import app.merchant.model.Merchant
import affiliates.AffiliatesRepository

class GetAffiliateDetailUseCase(private val affiliatesRepository: AffiliatesRepository) {
    fun getAffiliateDetail(affiliateId: String): Merchant? =
        affiliatesRepository.getAffiliate(affiliateId)
}
