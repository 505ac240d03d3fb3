/*
 * Saves a reload timestamp by forwarding it unchanged to the app repository's last-sync time
 * update.
 */
package com.brisavik.prinefen.maintenance.domain.usecases

import repositories.AppRepository

class SetMaintenanceReloadTimestampUseCase(
    private val appRepository: AppRepository

) {

    suspend fun saveReloadTimestamp(timestamp: Long) = appRepository.updateLastSyncTime(timestamp)
}
