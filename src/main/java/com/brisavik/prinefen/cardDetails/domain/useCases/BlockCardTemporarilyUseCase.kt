/*
 * Blocks or unblocks a card, then refreshes identities and reloads the card's payment information,
 * reporting results through the caller's callback. Each stage starts only after the previous
 * stage's callback reports success. A failure at any stage reports false with that stage's error.
 * Follow-up work is launched in the caller's scope under a SupervisorJob that the use case holds.
 */
package com.brisavik.prinefen.cardDetails.domain.useCases

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.common.TaskError

import repositories.CardRefreshSource
import repositories.CardRepository

class BlockCardTemporarilyUseCase(
    private val cardRepository: CardRepository,
    private val identityRepository: CardRefreshSource,
)  {

    /**
     * Every launch shares this job across calls, so a failing child coroutine does not cancel its
     * siblings.
     */
    private val supervisorJob = SupervisorJob()

    suspend fun execute(
        scope: CoroutineScope,
        card: Card,
        callback: (success: Boolean, error: TaskError?) -> Unit
    ) { //blocageTemporaire

        val callbackBlock = BlockCardCallback(callback)

        cardRepository.blockOrUnblockCard(card) { success, error ->
            if (success) {
                scope.launch(supervisorJob) {
                    identityRepository.loadIdentities { error ->
                        if (error == null) {
                            scope.launch(supervisorJob) {
                                // Fetch the managed card from cardRepository before blocking it.

                                val cardManaged = cardRepository.getCard(card.passId)
                                // Here error is the identity-load error, which is null on this
                                // path, so both outcomes below report a null error. A card that is
                                // missing after the refresh reports false.
                                if (cardManaged != null) {
                                    // The await suspends until loadCardPaymentInfos returns, and
                                    // only then is success reported.
                                    async {
                                        cardRepository.loadCardPaymentInfos(
                                            cardManaged,
                                            callbackBlock
                                        )
                                    }.await()
                                    callback.invoke(true, error)
                                } else {
                                    callback.invoke(false, error)
                                }
                            }
                        } else {
                            callback.invoke(false, error)
                        }
                    }
                }
            } else {
                callback.invoke(false, error)
            }
        }
    }
}
