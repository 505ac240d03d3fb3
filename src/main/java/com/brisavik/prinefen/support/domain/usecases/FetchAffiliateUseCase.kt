package com.brisavik.prinefen.support.domain.usecases

import affiliates.AffiliatesRepository
import app.mapper.toAddress
import app.ui.UiAffiliate

/**
 * The result's id is always the argument, replacing whatever id the mapped merchant held.
 */
class FetchAffiliateUseCase(private val affiliatesRepository: AffiliatesRepository) {
    /**
     * The merchant the form is about, with the id it was fetched by; null when the backend has none.
     */
    suspend fun fetchAffiliate(affiliateId: String): UiAffiliate? =
        affiliatesRepository.fetchMerchantById(affiliateId)?.toAddress()?.copy(id = affiliateId)
}
