package com.brisavik.prinefen.aroundMe.domain.useCases

import callbacks.ResponseCallback
import repositories.CompanyPersonalizationRepository

/**
 * Passes partner fetching straight to the company personalization repository.
 */
class FetchPartnersUseCase(private val businessRepository: CompanyPersonalizationRepository) {
    suspend fun fetchPartners(callback: ResponseCallback<Unit>) {
        businessRepository.fetchPartners(callback)
    }
}
