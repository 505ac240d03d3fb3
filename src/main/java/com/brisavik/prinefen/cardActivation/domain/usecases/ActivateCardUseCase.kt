/*
 * Activates a card through the repository and turns the repository's success-or-error callback
 * into one lambda that takes a success flag and an optional error.
 */
package com.brisavik.prinefen.cardActivation.domain.usecases

import com.brisavik.prinefen.models.common.TaskError
import repositories.CardRepository
import callbacks.ResponseCallback

class ActivateCardUseCase(private val cardRepository: CardRepository) {
    suspend fun activateCard(cardId: String, pan: String, timestamp: String, callback: (Boolean, TaskError?) -> Unit) {
        return cardRepository.activateCard(cardId, pan, timestamp, ActivationCallback(callback))
    }

    /**
     * onSuccess maps to (true, null) and onError maps to (false, error), so the error is non-null
     * exactly when success is false.
     */
    private class ActivationCallback(private val callback: (Boolean, TaskError?) -> Unit): ResponseCallback<Unit> {
        override fun onSuccess(value: Unit) {
            callback(true, null)
        }

        override fun onError(error: TaskError) {
            callback(false, error)
        }

    }

}
