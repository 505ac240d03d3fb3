package com.brisavik.prinefen.support.domain.usecases

import affiliates.AffiliatesRepository
import app.mapper.toAddress
import app.ui.UiAffiliate

class FetchAffiliatesUseCase(private val affiliatesRepository: AffiliatesRepository) {
    /**
     * Merchants whose name matches the typed text, within the zip code when one is given; null on
     * error.
     */
    suspend fun fetchAffiliates(
        searchValue: String,
        zipCode: String?,
        callback: (List<UiAffiliate>?) -> Unit
    ) {
        // merchant_name is always sent, even for an empty search; zip_code only when zipCode isn't
        // null.
        val filters = mutableMapOf("merchant_name" to searchValue)
        zipCode?.let { filters["zip_code"] = it }
        // The repository's error is dropped: a null list alone tells the caller it failed.
        affiliatesRepository.fetchAffiliates(emptyMap(), filters) { affiliates, _ ->
            callback(affiliates?.map { it.toAddress() })
        }
    }
}
