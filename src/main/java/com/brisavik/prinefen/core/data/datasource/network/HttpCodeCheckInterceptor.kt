/*
 * Network interceptor that flags maintenance mode. A real 503 from the server is logged and passed
 * on unchanged. Otherwise the remote-config flag is read on every response, so toggling it takes
 * effect on the next call without rebuilding any client.
 */
package com.brisavik.prinefen.core.data.datasource.network

import app.util.MaintenanceLogger
import timber.log.Timber
import androidx.annotation.Keep
import com.brisavik.prinefen.core.data.datasource.managers.RemoteConfigManager
import okhttp3.Interceptor
import okhttp3.Response

@Keep
class HttpCodeCheckInterceptor(private val remoteConfigManager: RemoteConfigManager) : Interceptor {
    private companion object {
        const val MAX_DEPTH = 8
        private const val MAINTENANCE_KEY = "maintenance_mode_enabled"

    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // Check for 503 response code in the response
        if (response.code == 503) {
            Timber.d("🚀 🚧 Maintenance mode enabled")
            MaintenanceLogger.log(MaintenanceLogger.MaintenanceReason.MAINTENANCE)
            return response
        }
        if (remoteConfigManager.getFlag(MAINTENANCE_KEY)) {
            Timber.d("🚀 🚧 Maintenance mode enabled remotely")
            MaintenanceLogger.log(MaintenanceLogger.MaintenanceReason.MAINTENANCE)
            // modify response to return 503
           return response.newBuilder().code(503).message("Maintenance mode enabled remotely").build()
        }

        return response
    }
}
