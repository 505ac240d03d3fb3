package com.brisavik.prinefen.core.domain.usecases

import ie.CardTransactionRepository

class GetCardTransactionsUseCase(
    private val transactionRepository: CardTransactionRepository,
) {
    /**
     * Passes the card id straight through; no validation happens here.
     */
    suspend fun getCardTransactions(cardId: String) =
        transactionRepository.getCardTransactions(cardId)
}
