package com.brisavik.prinefen.support.domain.usecases

import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.CardProblemBody
import repositories.CardRepository

class SendAffiliateHelpRequestUseCase(private val cardRepository: CardRepository) {
    /**
     * The callback is handed on to the repository unchanged, so it reports that call's outcome.
     */
    suspend fun sendAffiliateHelpRequest(
        passId: String,
        cardProblemBody: CardProblemBody,
        callback: (Boolean, TaskError?) -> Unit
    ) {
        // Nothing is checked or added here: passId and the body reach the repository as given.
        cardRepository.sendAffiliateProblemRequest(passId, cardProblemBody, callback)
    }
}
