/*
 * Pairs dashboard history transactions with a load state; by default the list is empty and the
 * state is LOADING.
 */
package dashboard.ui

import app.account.status.UiTransaction

data class DashboardHistoryWrapper(val list: List<UiTransaction> = listOf(), val status : LoadState = LoadState.LOADING)
