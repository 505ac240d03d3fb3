/*
 * Starts the repository's partner load and adapts its callback to the caller's, passing success
 * and errors through unchanged.
 */
package com.brisavik.prinefen.aroundMe.domain.useCases

import callbacks.ResponseCallback
import com.brisavik.prinefen.models.common.TaskError
import repositories.CompanyPersonalizationRepository

class FetchPartnersUseCase(private val businessRepository: CompanyPersonalizationRepository) {
    suspend fun fetchPartners(callback: ResponseCallback<Unit>) {
        // The repository reports a nullable Unit; the caller's callback takes Unit.
        businessRepository.loadPartners(object : ResponseCallback<Unit?> {
            // The nullable result is dropped; the caller only learns that loading succeeded.
            override fun onSuccess(result: Unit?) = callback.onSuccess(Unit)
            override fun onError(error: TaskError) = callback.onError(error)
        })
    }
}
