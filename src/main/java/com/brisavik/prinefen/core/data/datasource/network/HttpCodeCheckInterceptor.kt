package com.brisavik.prinefen.core.data.datasource.network

import app.util.MaintenanceLogger
import logging.Logger2
import annotation.Keep
import com.brisavik.prinefen.core.data.datasource.managers.RemoteConfigManager
import kt.f0_2
import kt.x_2

@Keep
class HttpCodeCheckInterceptor(private val remoteConfigManager: RemoteConfigManager) : x_2 {
    private companion object {
        const val MAX_DEPTH = 8
        private const val MAINTENANCE_KEY = "maintenance_mode_enabled"

    }

    override fun a(chain: x_2.a_2): f0_2 {
        val request = chain.d()
        val response = chain.a(request)

        // Check for 503 response code in the response
        if (response.c() == 503) {
            Logger2.debug("🚀 🚧 Maintenance mode enabled")
            MaintenanceLogger.log(MaintenanceLogger.MaintenanceReason.MAINTENANCE)
            return response
        }
        // When the flag is on, every response, successful or not, is rewritten to 503 with this
        // message, so callers treat it exactly like server-side maintenance.
        if (remoteConfigManager.getFlag(MAINTENANCE_KEY)) {
            Logger2.debug("🚀 🚧 Maintenance mode enabled remotely")
            MaintenanceLogger.log(MaintenanceLogger.MaintenanceReason.MAINTENANCE)
            // modify response to return 503
           return response.l().g(503).l("Maintenance mode enabled remotely").c()
        }

        return response
    }
}
