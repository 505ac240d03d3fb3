package com.brisavik.prinefen.newsDealDonation.domain.usecase

import com.brisavik.prinefen.models.common.TaskError
import repository.NewsOrDealRepository

class FetchNewsOrDealsUseCase(private val newsOrDealRepository: NewsOrDealRepository) {

    /**
     * Fetches remote data depending on [type] and reports the result via [onError].
     * Unknown types fetch nothing.
     */
    suspend fun fetchByType(type: String, onError: (TaskError?) -> Unit) {
        // The type strings must match those in GetNewsOrDealsUseCase. For an unknown type, onError
        // is never invoked, so callers waiting on it get no callback.
        when (type) {
            "TYPE_NEWS" -> newsOrDealRepository.fetchNews(onError)
            "TYPE_DONS" -> newsOrDealRepository.fetchDonations(onError)
            "TYPE_DEAL" -> newsOrDealRepository.fetchDeals(onError)
        }
    }

    companion object
}
