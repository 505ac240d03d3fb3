package app.model2

import app.account.status.UiTransaction

/**
 * Both parameters have defaults, so UiTransactionWrapper() gives an empty list with
 * UiStatus.EMPTY, usable as a starting state.
 */
data class UiTransactionWrapper(val list: List<UiTransaction> = emptyList(), val status: UiStatus = UiStatus.EMPTY)
