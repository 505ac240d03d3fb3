package com.brisavik.prinefen.authentication.domain.usecases

import data.AppDatastore

class SetIsServiceErrorUseCase(private val brisavikDatastore: AppDatastore) {

    suspend fun setIsServiceError(isServiceError: Boolean) {
        // Suspends until the datastore write returns.
        brisavikDatastore.setIsServiceError(isServiceError)
    }

}
