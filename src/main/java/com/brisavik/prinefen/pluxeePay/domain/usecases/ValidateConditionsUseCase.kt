package com.brisavik.prinefen.pluxeePay.domain.usecases

import com.brisavik.prinefen.models.Conditions
import com.brisavik.prinefen.models.common.TaskError
import repositories.UserRepository

class ValidateConditionsUseCase(private val userRepository: UserRepository) {

    /**
     * A null conditions value passes a null list; otherwise a one-element list. cguVersion is
     * always null.
     */
    suspend fun execute(conditions: Conditions?, onError: (TaskError?) -> Unit) {
        userRepository.updateConditions(
            conditions = conditions?.let(::listOf),
            cguVersion = null,
            onError = onError,
        )
    }
}
