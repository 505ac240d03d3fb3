/*
 * Returns the datastore's selected-card id flow as is, with no mapping or filtering added here.
 */
package com.brisavik.prinefen.dashboard.domain.usecase

import datasource.SodexoDatastore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetActiveCardIdUseCase @Inject constructor(
    private val datastore: SodexoDatastore
) {

    fun getActiveCardId(): Flow<String> {
        return datastore.selectedCardIdFlow
    }
}
