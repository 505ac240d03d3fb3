package com.brisavik.prinefen.core.data.repository

import bv.Logger
import com.brisavik.prinefen.models.network.CheckAppVersionResponse
import ie.AppRepository
import ie.BrisavikDatastore
import kotlinx.coroutines.flow.Flow
import lf.NetworkManager
import lf.ResponseCallback
import lf.SessionManager
import ud.ErrorMapper

class AppRepositoryImpl(
    private val networkManager: NetworkManager,
    private val sessionManager: SessionManager,
    private val brisavikDatastore: BrisavikDatastore
) : AppRepository {

    override fun observeLastSyncTime(): Flow<Long> {
        return brisavikDatastore.observeLastSyncTime()
    }

    override suspend fun updateLastSyncTime(lastSyncTime: Long) {
        brisavikDatastore.updateLastSyncTime(lastSyncTime)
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

            // A null response, a null body or a body not reporting success all take this error
            // path.
            if (response?.body()?.isSuccess() != true) {
                val error = ErrorMapper.mapResponseError(
                    networkManager.retrofitInstance,
                    response,
                    response?.body()
                )
                Logger.warn("Cannot check app version: %s", error.toString())
                callback.onError(error)
                return
            }

            // A null or non-matching payload reaches the callback as null rather than raising
            // here.
            val responseObject = response.body()?.data as CheckAppVersionResponse?
            callback.onSuccess(responseObject?.shouldUpgrade())
        } catch (e: Exception) {
            Logger.error(e, "Cannot check app version")
            // The true flag asks the mapper to surface a no-network error when relevant.
            callback.onError(ErrorMapper.mapException(e, true))
        }
    }

    override suspend fun signOut() {
        sessionManager.signOut()
    }

    companion object
}
