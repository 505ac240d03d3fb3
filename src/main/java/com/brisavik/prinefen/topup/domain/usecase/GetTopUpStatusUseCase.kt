/*
 * Passes a status request straight to TopUpRepository.getStatus, which reports through the
 * callback a nullable TopUpTaskResult and a nullable TaskError.
 */
package com.brisavik.prinefen.topup.domain.usecase

import com.brisavik.prinefen.models.common.TaskError
import app.models.content.TopUpTaskResult
import topuprepository.TopUpRepository

class GetTopUpStatusUseCase(private val topUpRepository: TopUpRepository) {
    suspend fun getTopUpStatus(
        callback: (TopUpTaskResult?, TaskError?) -> Unit
    ) {
        topUpRepository.getStatus(
            callback
        )
    }
}
