/*
 * Forwards a nullable token, a status string and a callback unchanged to
 * TopUpRepository.updateTokenStatus, whose callback receives only a nullable TaskError.
 */
package com.brisavik.prinefen.topup.domain.usecase

import com.brisavik.prinefen.models.common.TaskError
import topuprepository.TopUpRepository

class UpdateTokenStatusUseCase(private val topUpRepository: TopUpRepository) {
    suspend fun updateTokenStatus(
        token: String?,
        status: String,
        callback: (TaskError?) -> Unit
    ) {
        topUpRepository.updateTokenStatus(
            token,
            status,
            callback
        )
    }
}
