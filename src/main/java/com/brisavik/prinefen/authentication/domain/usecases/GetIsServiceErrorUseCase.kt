package com.brisavik.prinefen.authentication.domain.usecases

import data.AppDatastore
import kotlinx.coroutines.flow.first

class GetIsServiceErrorUseCase(private val brisavikDatastore: AppDatastore) {

    suspend fun getIsServiceError(): Boolean {
       // Takes only the first emitted value, so the call suspends until the datastore emits once.
       return brisavikDatastore.getIsServiceError().first()
    }

}
