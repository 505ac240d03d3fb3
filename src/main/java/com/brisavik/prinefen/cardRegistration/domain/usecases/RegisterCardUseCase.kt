package com.brisavik.prinefen.cardRegistration.domain.usecases

import com.brisavik.prinefen.models.common.TaskError
import repositories.CardRepository

class RegisterCardUseCase(
    private val cardRepository: CardRepository
) {

    suspend fun register(
        cardNumber: String,
        registrationNumber: String,
        callback: (result: String?, taskError: TaskError?) -> Unit
    ) {
        // The callback is handed to the repository unchanged, so when and on which thread it runs
        // depends on the repository.
        cardRepository.registerCard(cardNumber, registrationNumber, callback)
    }

}
