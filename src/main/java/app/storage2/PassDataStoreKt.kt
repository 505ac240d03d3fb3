/*
 * Exposes one preferences DataStore named "datastore" as a Context extension, routing every access
 * through a single shared delegate.
 */
package app.storage2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.reflect.KProperty

private val dataStoreDelegate = preferencesDataStore(
   name = "datastore",
)

private const val datastoreIndex = 0

private val dataStoreProperties: Array<KProperty<*>> = arrayOf(
   Context::dataStore,
)

/**
 * Each read passes the same delegate and property, so every Context gets the same cached store.
 */
public val Context.dataStore: DataStore<Preferences>
   get() = resolveDataStore(
      thisRef = this,
      property = dataStoreProperties[datastoreIndex],
   )


private fun resolveDataStore(thisRef: Context, property: KProperty<*>): DataStore<Preferences> =
   dataStoreDelegate.getValue(thisRef, property)
