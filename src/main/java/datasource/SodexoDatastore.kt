package datasource

import kotlinx.coroutines.flow.Flow

/**
 * Small app settings kept in the Preferences DataStore: the dashboard's selected card, the service
 * error flag and the maintenance reload time.
 */
interface SodexoDatastore {
    /**
     * Like DataStore's data flow, these emit the stored value and then each later change.
     */
    val selectedCardIdFlow: Flow<String>
    val serviceErrorFlow: Flow<Boolean>
    val maintenanceTimestampFlow: Flow<Long>
    suspend fun setIsServiceError(isError: Boolean)
    suspend fun setmaintenanceReloadTimestamp(timestamp: Long)
    suspend fun setDashboardSelectedCardId(cardId: String)
}
