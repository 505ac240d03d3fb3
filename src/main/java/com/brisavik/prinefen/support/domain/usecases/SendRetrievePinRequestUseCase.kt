/*
 * Sends a request to retrieve a card's PIN, filling the requester's name, phone and email from the
 * signed-in user's ID token payload before passing everything to the card repository.
 */
package com.brisavik.prinefen.support.domain.usecases

import com.brisavik.prinefen.models.CardProblemObject
import com.brisavik.prinefen.models.Demand
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.CardProblemBody
import com.brisavik.prinefen.models.network.WsStatusCode
import repositories.CardRepository
import repositories.UserRepository

class SendRetrievePinRequestUseCase(
    private val cardRepository: CardRepository,
    private val userRepository: UserRepository
) {
    suspend fun sendRetrievePinRequest(
        cardNumber: String,
        problem: CardProblemObject,
        demand: Demand,
        locale: String?,
        callback: (success: Boolean, taskError: TaskError?) -> Unit
    ) {
        val tokenIdPayload = userRepository.getIdTokenPayload()
        // Without a payload, the caller gets false with USER_NOT_FOUND and the card repository is
        // never called.
        if (tokenIdPayload == null) {
            callback(false, TaskError(code = WsStatusCode.USER_NOT_FOUND))
            return
        }

        // The callback is handed on unchanged, so from here the outcome is reported by the card
        // repository; the comment field is always null.
        cardRepository.sendRetrievePinRequest(
            cardNumber,
            CardProblemBody(
                lastName = tokenIdPayload.familyName,
                firstName = tokenIdPayload.givenName,
                phoneNumber = tokenIdPayload.phoneNumber,
                email = tokenIdPayload.email,
                problemObject = problem,
                comment = null,
                demand = demand
            ),
            locale,
            callback
        )
    }
}
