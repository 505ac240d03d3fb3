/*
 * Exposes top-up activation as one suspend call that hands the callback straight to
 * TopUpRepository.activateTopUp.
 */
package com.brisavik.prinefen.topup.domain.usecase

import com.brisavik.prinefen.models.common.TaskError
import app.models.content.ActivateTopUpResult
import topuprepository.TopUpRepository

class ActivateTopUpUseCase(private val topUpRepository: TopUpRepository) {

    suspend fun activate(callback: (ActivateTopUpResult?, TaskError?) -> Unit) =
        topUpRepository.activateTopUp(callback)

}
