/*
 * Validates top-up conditions by calling UserRepository.validateConditions with the given list, an
 * empty list as the second argument, and the callback, which receives a nullable TaskError.
 */
package com.brisavik.prinefen.topup.domain.usecase

import com.brisavik.prinefen.models.Conditions
import com.brisavik.prinefen.models.common.TaskError
import repositories.UserRepository

class ValidateTopUpConditionsUseCase(private val userRepository: UserRepository) {

    suspend fun validateConditions(
        conditionsToValidate: List<Conditions>,
        callback: (TaskError?) -> Unit
    ) {
        userRepository.validateConditions(conditionsToValidate,
            emptyList(),
            callback)
    }
}
