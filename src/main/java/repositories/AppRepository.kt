package repositories

import callbacks.ResponseCallback
import kotlinx.coroutines.flow.Flow

/**
 * App-wide state: the stored maintenance reload time, the app version check and sign-out.
 */
interface AppRepository {
    fun observeLastSyncTime(): Flow<Long>
    suspend fun updateLastSyncTime(lastSyncTime: Long)
    /**
     * The validity result comes through the callback, not as a return value.
     */
    suspend fun checkAppVersionValidity(
        version: String,
        callback: ResponseCallback<Boolean>
    )
    suspend fun signOut()
}
