package com.brisavik.prinefen.pluxeePay.domain.usecases

import com.brisavik.prinefen.models.Conditions
import com.brisavik.prinefen.models.common.TaskError
import repositories.UserRepository

class ValidateConditionsUseCase(private val userRepository: UserRepository) {

    /**
     * A null conditions value passes an empty list; otherwise a one-element list. No agreements
     * are sent; onError gets null when the conditions are validated.
     */
    suspend fun validateConditions(conditions: Conditions?, onError: (TaskError?) -> Unit) {
        userRepository.validateConditions(
            conditions = listOfNotNull(conditions),
            agreements = emptyList(),
            callback = onError,
        )
    }
}
