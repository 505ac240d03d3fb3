package com.brisavik.prinefen.support.domain.usecases

import app.support.HelpRequest
import repositories.CardRepository
import repositories.UserRepository
import support.SupportRepository

class ReportHelpRequestUseCase(
    private val cardRepository: CardRepository,
    private val userRepository: UserRepository,
    private val supportRepository: SupportRepository
) {
    /**
     * Sends the request for the current card, with the signed-in user's contact details; false when
     * there is no current card or the backend refuses it.
     */
    suspend fun reportHelpRequest(request: HelpRequest): Boolean {
        val card = cardRepository.getCurrentCard() ?: return false
        val payload = userRepository.getIdTokenPayload()
        // Fields the request already fills are kept. Only null ones take the token payload's
        // values, and they stay null when there is no payload.
        val contact = request.copy(
            lastName = request.lastName ?: payload?.familyName,
            firstName = request.firstName ?: payload?.givenName,
            phoneNumber = request.phoneNumber ?: payload?.phoneNumber,
            emailAddress = request.emailAddress ?: payload?.email
        )
        // The card is named by its pass id, not its internal id.
        return supportRepository.reportHelpRequest(card.passId, contact)
    }
}
