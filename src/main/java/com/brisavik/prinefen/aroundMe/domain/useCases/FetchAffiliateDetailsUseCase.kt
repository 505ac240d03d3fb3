/*
 * Forwards a merchant-details fetch for one id to the affiliates repository. The callback gets
 * either the merchant and null, or null and the repository's error, which may itself be null.
 */
package com.brisavik.prinefen.aroundMe.domain.useCases

import app.merchant.model.Merchant
import affiliates.AffiliatesRepository
import com.brisavik.prinefen.models.common.TaskError

class FetchAffiliateDetailsUseCase(private val affiliateRepository: AffiliatesRepository) {
    suspend fun fetchAffiliateDetails(id: String, onResult: (Merchant?, TaskError?) -> Unit) {
        affiliateRepository.fetchAffiliateDetails(id) { affiliate, error ->
            if (affiliate != null) {
                onResult(affiliate, null)
            } else {
                onResult.invoke(null, error)
            }
        }
    }
}
