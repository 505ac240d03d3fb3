/*
 * Serves app-level data: the last sync time is read and written through the datastore, the app
 * version check calls the backend and reports through a callback, and sign-out is handed to the
 * session manager.
 */
package com.brisavik.prinefen.core.data.repository

import timber.log.Timber
import com.brisavik.prinefen.models.network.CheckAppVersionResponse
import repositories.AppRepository
import datasource.SodexoDatastore
import kotlinx.coroutines.flow.Flow
import managers.NetworkManager2
import callbacks.ResponseCallback
import com.brisavik.prinefen.models.SessionManager
import app.errors.ErrorMapper

class AppRepositoryImpl(
    private val networkManager: NetworkManager2,
    private val sessionManager: SessionManager,
    private val brisavikDatastore: SodexoDatastore
) : AppRepository {

    override fun observeLastSyncTime(): Flow<Long> {
        return brisavikDatastore.maintenanceTimestampFlow
    }

    override suspend fun updateLastSyncTime(lastSyncTime: Long) {
        brisavikDatastore.setmaintenanceReloadTimestamp(lastSyncTime)
    }

    override suspend fun checkAppVersionValidity(
        version: String,
        callback: ResponseCallback<Boolean>
    ) {
        try {
            val response = networkManager.apiService().checkAppVersion(
                os = "android",
                version = version
            )

            // A null response, a null body and a body whose isSuccess is false or null all count
            // as failure and are mapped to an error; the return keeps onSuccess from also running.
            if (response?.body()?.isSuccess != true) {
                val error = ErrorMapper.fromBffResponse(
                    networkManager.retrofitInstance,
                    response,
                    response?.body()
                )
                Timber.w("Cannot check app version: %s", error.toString())
                callback.onError(error)
                return
            }

            // A null payload passes null to onSuccess; a payload of another type throws, and the
            // catch below reports that as an error.
            val responseObject = response.body()?.data as CheckAppVersionResponse?
            callback.onSuccess(responseObject?.shouldUpgrade())
        } catch (e: Exception) {
            Timber.e(e, "Cannot check app version")
            callback.onError(ErrorMapper.fromThrowable(e, true))
        }
    }

    override suspend fun signOut() {
        sessionManager.signOut()
    }

    companion object
}
