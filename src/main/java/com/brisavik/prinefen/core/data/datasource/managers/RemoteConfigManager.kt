/*
 * Wraps the Firebase Remote Config instance. The constructor loads default values from an XML
 * resource and subscribes to real-time updates, and the getters read the currently active value
 * for a key. Each update is activated first, and the registered callback hears which keys changed
 * only after activation succeeds, so a listener that reads values inside the callback sees the new
 * ones.
 */
package com.brisavik.prinefen.core.data.datasource.managers

import timber.log.Timber
import androidx.annotation.Keep
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.guerdons.prinefen.R
import config.RemoteConfigCallback

@Keep
class RemoteConfigManager {
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    /**
     * Only one listener is held, and assigning a new one replaces the earlier one. While it is
     * null, updates are still activated but nobody is notified.
     */
    var callback: RemoteConfigCallback? = null


    init {
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                Timber.d("🚀 ✅ RemoteConfig Updated keys: ${configUpdate.updatedKeys}")

                // Activate the updated values
                remoteConfig.activate().addOnCompleteListener {
                    if (it.isSuccessful) {
                        callback?.onRemoteConfigUpdated(configUpdate.updatedKeys)
                    } else {
                        Timber.e("🚀 ⛔ RemoteConfig update error with code: ${it.exception}")
                    }
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Timber.e(error, "🚀 ⛔ RemoteConfig update error with code: ${error.code}")

            }
        })

    }

    fun getFlag(key: String) = remoteConfig.getBoolean(key)

    fun getLongValue(key: String) = remoteConfig.getLong(key)

    fun getStringValue(key: String): String = remoteConfig.getString(key)


}
