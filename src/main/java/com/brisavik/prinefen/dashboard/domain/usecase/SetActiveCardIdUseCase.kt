package com.brisavik.prinefen.dashboard.domain.usecase

import data.AppDatastore
import javax.inject.Inject

class SetActiveCardIdUseCase @Inject constructor(
    private val datastore: AppDatastore
) {

    /**
     * Passing null is accepted and handed straight to the datastore.
     */
    suspend fun setActiveCardId(activeCardId: String?) {
        return datastore.setActiveCardId(activeCardId)
    }
}
