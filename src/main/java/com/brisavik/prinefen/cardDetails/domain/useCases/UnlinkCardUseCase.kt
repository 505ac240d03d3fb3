/*
 * Unlinks a card through the card repository and, only when that succeeds, reloads identities from
 * the refresh source before reporting the outcome through one callback.
 */
package com.brisavik.prinefen.cardDetails.domain.useCases

import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.common.TaskError
import repositories.CardRepository
import repositories.CardRefreshSource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class UnlinkCardUseCase(
    private val cardRepository: CardRepository,
    private val identityRepository: CardRefreshSource
) {

    suspend fun unlink(card: Card, onResult: (Boolean, TaskError?) -> Unit) {
        coroutineScope {
            cardRepository.unlinkCard(card) { _, error ->
                if (error == null) {
                    // Refresh the identity before reporting a successful unlink
                    launch {
                        // A true result means both the unlink and the identity reload finished
                        // without error; a reload error is passed on with false.
                        identityRepository.loadIdentities { error -> onResult(error == null, error) }
                    }
                } else {
                    // A failed unlink skips the reload entirely.
                    onResult(false, error)
                }
            }
        }
    }
}
