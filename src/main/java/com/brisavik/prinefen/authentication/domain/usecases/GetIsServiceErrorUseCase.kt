/*
 * Reads the service-error flag once, suspending until the datastore's flow emits its first value.
 */
package com.brisavik.prinefen.authentication.domain.usecases

import datasource.SodexoDatastore
import kotlinx.coroutines.flow.first

class GetIsServiceErrorUseCase(private val brisavikDatastore: SodexoDatastore) {

    suspend fun getIsServiceError(): Boolean {
       return brisavikDatastore.serviceErrorFlow.first()
    }

}
