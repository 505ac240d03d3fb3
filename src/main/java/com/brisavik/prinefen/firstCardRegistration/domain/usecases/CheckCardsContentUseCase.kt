/*
 * Reports whether the user has any cards by first loading identities and then reading the card
 * list.
 */
package com.brisavik.prinefen.firstCardRegistration.domain.usecases

import repositories.CardRefreshSource
import repositories.CardRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class CheckCardsContentUseCase(
    private val cardRepository: CardRepository,
    private val identityRepository: CardRefreshSource
) {
    suspend operator fun invoke(callback: (Boolean) -> Unit) {
        coroutineScope {
            identityRepository.loadIdentities { error ->
                if (error == null) {
                    // The card read is launched as a child of the coroutineScope around it.
                    launch {
                        val cards = cardRepository.getCards()
                        // A null card list and an empty card list both report false.
                        callback.invoke(!cards.isNullOrEmpty())
                    }
                } else {
                    // If the identity load fails, it reports false and the cards are not read.
                    callback.invoke(false)
                }
            }
        }
    }
}
