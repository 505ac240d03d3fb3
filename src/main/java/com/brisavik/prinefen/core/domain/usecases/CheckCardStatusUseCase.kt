/*
 * Hands a callback taking a nullable top-up task result and a nullable task error to the card
 * repository's status check.
 */
package com.brisavik.prinefen.core.domain.usecases

import com.brisavik.prinefen.models.common.TaskError
import repositories.CardRepository
import app.models.content.TopUpTaskResult

class CheckCardStatusUseCase(private val cardRepository: CardRepository) {
    suspend fun observeCardStatus(
        callback: (TopUpTaskResult?, TaskError?) -> Unit,
    ) = cardRepository.checkCardStatus(callback)
}
