/*
 * Clears data by suspending on the app repository's sign-out call.
 */
package com.brisavik.prinefen.core.domain.usecases

import repositories.AppRepository

class ClearDataUseCase(private val appRepository: AppRepository) {
    suspend fun clearData() = appRepository.signOut()
}
