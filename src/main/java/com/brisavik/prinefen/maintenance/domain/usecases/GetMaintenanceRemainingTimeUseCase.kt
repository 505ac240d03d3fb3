/*
 * Turns each stored last-sync timestamp into the milliseconds left before a remotely configured
 * maintenance window ends, re-reading the duration and the clock on every emission of the
 * repository flow.
 */
package com.brisavik.prinefen.maintenance.domain.usecases

import repositories.AppRepository
import repositories.FirebaseRepository
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetMaintenanceRemainingTimeUseCase(
    private val firebaseRepository: FirebaseRepository,
    private val appRepository: AppRepository,
) {
    // Emits the time left until the maintenance ends, counted from the stored reload timestamp; never negative.
    suspend fun getRemainingTime(): Flow<Long> = flow {
        appRepository.observeLastSyncTime().collect { timestamp ->
            val reloadTime = Date(timestamp)
            val maintenanceDurationInMillis =
                firebaseRepository.getRemoteLong("maintenance_duration_time") * 1000
            val endTime = Date(reloadTime.time + maintenanceDurationInMillis)
            val currentTime = Date()
            // Timestamp 1,000,000 plus a 600-second duration ends at 1,600,000; at clock 1,400,000
            // this gives 200,000, and any later clock gives 0.
            val remainingTime = (endTime.time - currentTime.time).coerceAtLeast(0L)
            emit(remainingTime)
        }
    }
}
