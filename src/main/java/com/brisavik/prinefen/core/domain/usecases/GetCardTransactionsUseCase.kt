/*
 * Suspends while the transaction repository looks up the transactions for the given card id.
 */
package com.brisavik.prinefen.core.domain.usecases

import repositories.CardTransactionRepository

class GetCardTransactionsUseCase(
    private val transactionRepository: CardTransactionRepository,
) {
    suspend fun getCardTransactions(cardId: String) =
        transactionRepository.findTransactions(cardId)
}
