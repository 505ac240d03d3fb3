package com.brisavik.prinefen.maintenance.domain.usecases

import ie.AppRepository

class SetMaintenanceReloadTimestampUseCase(
    private val appRepository: AppRepository

) {

    /**
     * Stores the timestamp from which the maintenance countdown is measured.
     */
    suspend fun saveReloadTimestamp(timestamp: Long) = appRepository.b(timestamp)
}
