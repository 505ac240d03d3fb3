/*
 * Stores the dashboard's selected card id, a service-error flag and a maintenance reload timestamp
 * in the app's Preferences DataStore. Each value is read as a Flow and written with a suspending
 * edit. Every read maps each emission of the store's data to one key, so collectors get the
 * current value and then every later change.
 */
package com.brisavik.prinefen.core.data.datasource.local

import android.app.Application
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.storage2.dataStore
import datasource.SodexoDatastore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Persists dashboard card selection and service/maintenance flags in the Preferences DataStore
 * behind Context.dataStore; every read and write goes through that one store.
 */
class BrisavikDatastoreImpl(private val application: Application) : SodexoDatastore {

    companion object {
        private val SELECTED_CARD_KEY = stringPreferencesKey("SELECTED_CARD")
        private val SERVICE_ERROR_KEY = booleanPreferencesKey("IS_SERVICE_ERROR")
        private val MAINTENANCE_MODE_KEY = booleanPreferencesKey("IS_MAINTENANCE_MODE")
        private val MAINTENANCE_TIMESTAMP_KEY = longPreferencesKey("MAINTENANCE_TIMESTAMP")
    }

    /**
     * Unlike the getters below, which build a new Flow on each access, this Flow is built once at
     * construction; a missing key emits the default.
     */
    override val selectedCardIdFlow: Flow<String> =
        application.dataStore
            .data
            .map {
                it[SELECTED_CARD_KEY] ?: ""
            }

    override val serviceErrorFlow: Flow<Boolean>
        get() = application.dataStore
            .data
            .map {
                // Emits false until setIsServiceError has stored a value.
                it[SERVICE_ERROR_KEY] ?: false
            }

    override val maintenanceTimestampFlow: Flow<Long>
        get() = application.dataStore
            .data
            .map {
                // Emits 0L while no timestamp has been stored.
                it[MAINTENANCE_TIMESTAMP_KEY] ?: 0L
            }

    override suspend fun setIsServiceError(isError: Boolean) {
        // edit suspends until the change is persisted; the data flow then re-emits, so each mapped
        // flow emits again even if its own key did not change.
        application.dataStore.edit {
            it[SERVICE_ERROR_KEY] = isError
        }
    }

    override suspend fun setmaintenanceReloadTimestamp(timestamp: Long) {
        application.dataStore.edit {
            it[MAINTENANCE_TIMESTAMP_KEY] = timestamp
        }
    }

    override suspend fun setDashboardSelectedCardId(cardId: String) {
        application.dataStore.edit {
            it[SELECTED_CARD_KEY] = cardId
        }
    }
}
