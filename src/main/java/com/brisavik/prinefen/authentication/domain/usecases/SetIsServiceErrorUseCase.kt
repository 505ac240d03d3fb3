/*
 * Stores the service-error flag through the datastore, suspending while its setter runs.
 */
package com.brisavik.prinefen.authentication.domain.usecases

import datasource.SodexoDatastore

class SetIsServiceErrorUseCase(private val brisavikDatastore: SodexoDatastore) {

    suspend fun setIsServiceError(isServiceError: Boolean) {
        brisavikDatastore.setIsServiceError(isServiceError)
    }

}
