/*
 * Reads remote config values by key and forwards exception reports to the crash reporter, keeping
 * no state of its own; only string lookups are typed to allow null.
 */
package com.brisavik.prinefen.core.data.repository

import com.brisavik.prinefen.core.data.datasource.managers.RemoteConfigManager
import com.brisavik.prinefen.core.data.datasource.network.CrashlyticsManager
import repositories.FirebaseRepository

class FirebaseRepositoryImpl(
    private val crashlyticsManager: CrashlyticsManager,
    private val remoteConfigManager: RemoteConfigManager
): FirebaseRepository {
    override fun getRemoteString(key: String): String? =
        remoteConfigManager.getStringValue(key)

    override fun recordException(exception: Exception, attributes: Map<String?, String?>?) {
        crashlyticsManager.recordException(exception, attributes)
    }

    override fun getRemoteBoolean(key: String): Boolean =
        remoteConfigManager.getFlag(key)

    override fun getRemoteLong(key: String): Long =
        remoteConfigManager.getLongValue(key)
}
