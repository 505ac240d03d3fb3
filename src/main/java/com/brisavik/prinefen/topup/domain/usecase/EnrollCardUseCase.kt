/*
 * Forwards an enrollment body and its callback unchanged to TopUpRepository.enrollCard; the
 * callback receives a nullable String and a nullable TaskError.
 */
package com.brisavik.prinefen.topup.domain.usecase

import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.TopUpEnrollmentBody
import topuprepository.TopUpRepository

class EnrollCardUseCase(private val topUpRepository: TopUpRepository) {
    suspend fun enrollCard(
        body: TopUpEnrollmentBody,
        callback: (String?, TaskError?) -> Unit
    ) {
        topUpRepository.enrollCard(
            body,
            callback
        )
    }
}
