/*
 * Asks the user repository to reload user informations, relaying both outcomes to the caller
 * through a pass-through callback wrapper.
 */
package com.brisavik.prinefen.core.domain.usecases

import com.brisavik.prinefen.models.common.TaskError

import repositories.UserRepository

import callbacks.ResponseCallback

class ReloadUserInformationsUseCase(
    private val userRepository: UserRepository
) {
    /**
     * Adds no behavior; a null success value is passed on as is.
     */
    class ForwardingCallback (
        private val callback: ResponseCallback<Unit>
    ): ResponseCallback<Unit> {
        override fun onError(error: TaskError) =
            callback.onError(error)

        override fun onSuccess(value: Unit?) =
            callback.onSuccess(value)
    }

    suspend operator fun invoke(callback: ResponseCallback<Unit>) {
        userRepository.loadUserInformations(ForwardingCallback(callback))
    }
}
