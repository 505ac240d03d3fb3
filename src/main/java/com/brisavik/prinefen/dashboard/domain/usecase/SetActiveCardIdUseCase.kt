/*
 * Writes the dashboard's selected card id to the datastore, and a null id is written as an empty
 * string.
 */
package com.brisavik.prinefen.dashboard.domain.usecase

import datasource.SodexoDatastore
import javax.inject.Inject

class SetActiveCardIdUseCase @Inject constructor(
    private val datastore: SodexoDatastore
) {

    suspend fun setActiveCardId(activeCardId: String?) {
        return datastore.setDashboardSelectedCardId(activeCardId ?: "")
    }
}
