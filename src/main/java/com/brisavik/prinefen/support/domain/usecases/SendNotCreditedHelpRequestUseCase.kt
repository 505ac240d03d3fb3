package com.brisavik.prinefen.support.domain.usecases

import com.brisavik.prinefen.models.CardProblemObject
import com.brisavik.prinefen.models.Demand
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.CardProblemBody
import com.brisavik.prinefen.models.network.WsStatusCode
import repositories.CardRepository
import repositories.UserRepository

class SendNotCreditedHelpRequestUseCase(
    private val cardRepository: CardRepository,
    private val userRepository: UserRepository
) {
    /**
     * Like SendRetrievePinRequestUseCase: without a token payload nothing is sent and the callback
     * receives USER_NOT_FOUND; the user's text goes in the comment.
     */
    suspend fun sendNotCreditedHelpRequest(
        passId: String,
        problemDetail: String,
        registrationNumber: String?,
        callback: (Boolean, TaskError?) -> Unit
    ) {
        // Contact details come only from the ID token payload, never from the caller.
        val tokenIdPayload = userRepository.getIdTokenPayload()
        if (tokenIdPayload == null) {
            // The callback is called once here, and nothing reaches the backend.
            callback(false, TaskError(code = WsStatusCode.USER_NOT_FOUND))
            // Returning right away keeps the callback from being called a second time by the
            // request below.
            return
        }
        // registrationNumber is passed twice: inside the body's demand and as its own argument. A
        // null number goes to both places as null.
        cardRepository.sendNotCreditedHelpRequest(
            passId,
            CardProblemBody(
                lastName = tokenIdPayload.familyName,
                firstName = tokenIdPayload.givenName,
                phoneNumber = tokenIdPayload.phoneNumber,
                email = tokenIdPayload.email,
                problemObject = CardProblemObject.CODE9_REQUEST_ABOUT_CARD_LOAD,
                comment = problemDetail,
                demand = Demand(null, null, null).apply { setRegistrationNumber(registrationNumber) }
            ),
            registrationNumber,
            callback
        )
    }
}
