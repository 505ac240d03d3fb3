package app.model2

import app.account.status.TransactionItem

/**
 * Both parameters have defaults, so UiTransactionWrapper() gives an empty list with
 * CardRepository.EMPTY, usable as a starting state.
 */
data class UiTransactionWrapper(val list: List<TransactionItem> = emptyList(), val status: CardRepository = CardRepository.EMPTY)
