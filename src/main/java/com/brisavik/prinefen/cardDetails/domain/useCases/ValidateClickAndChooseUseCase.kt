/*
 * Submits a click-and-choose validation for an id with a birth date, an optional email and two
 * optional values, and on success reloads identities on the main dispatcher. Both outcomes end in
 * the same onFailure callback. A validation error goes to it directly. After a successful
 * validation, onFailure becomes the reload's result callback, so a null argument there means both
 * the validation and the reload finished without error.
 */
package com.brisavik.prinefen.cardDetails.domain.useCases

import com.brisavik.prinefen.models.common.TaskError
import repositories.CardRefreshSource
import repositories.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import callbacks.ResponseCallback

class ValidateClickAndChooseUseCase(
    private val identityRepository: CardRefreshSource,
    private val userRepository: UserRepository
) {

    suspend fun validate(
        id: Int,
        birthDate: String,
        email: String?,
        clientSituationValue: Int?,
        initialValue: Int?,
        onFailure: (TaskError?) -> Unit
    ) {
        coroutineScope {
            userRepository.validateClickAndChoose(
                id,
                birthDate,
                email,
                clientSituationValue,
                initialValue,
                object : ResponseCallback<Unit> {
                    override fun onSuccess(success: Unit) {
                        // Refresh the identity; its error, or null, reports completion
                        launch(Dispatchers.Main) {
                            // onFailure is handed to the refresh as its result callback.
                            identityRepository.loadIdentities(onFailure)
                        }
                    }

                    // Validation errors skip the identity reload.
                    override fun onError(error: TaskError) {
                        onFailure(error)
                    }
                }
            )
        }
    }
}
