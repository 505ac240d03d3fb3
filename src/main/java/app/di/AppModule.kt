/*
 * Toothpick module that tells the injector which instance or class answers each storage and time
 * interface the app asks for. The Room database comes from a provider and is kept as a singleton.
 * The other storage bindings name classes that the injector builds for itself, except the Realm
 * provider, which is a single ready instance.
 */
package app.di

import app.storage2.PluxeeDatabaseLocalDataSource
import app.time.CalendarFactory
import com.brisavik.prinefen.core.data.datasource.local.BrisavikDatastoreImpl
import com.brisavik.prinefen.core.data.datasource.local.PluxeeDatabase
import com.brisavik.prinefen.core.data.datasource.local.PluxeeDatabaseLocalDataSourceImpl
import com.brisavik.prinefen.persistence.PaperPersistenceManager
import com.brisavik.prinefen.persistence.RealmDatabaseManager
import datasource.SodexoDatastore
import storage.DatabaseManager
import storage.PersistenceManager
import toothpick.config.Module
import java.util.Calendar

internal class AppModule : Module() {
    init {
        // Every CalendarFactory injection gets the same stateless object, and each get call on it
        // returns a new Calendar in the default zone and locale.
        bind(CalendarFactory::class.java).toInstance(CalendarProvider)
        // Storage: one Room database, one Realm configuration, Paper and the Preferences DataStore.
        bind(PluxeeDatabase::class.java).toProvider(PluxeeDatabaseProvider::class.java).providesSingleton()
        bind(PluxeeDatabaseLocalDataSource::class.java).to(PluxeeDatabaseLocalDataSourceImpl::class.java)
        // Created once here, so every injection shares this one RealmInstanceProvider.
        bind(RealmInstanceProvider::class.java).toInstance(RealmInstanceProvider())
        bind(DatabaseManager::class.java).to(RealmDatabaseManager::class.java)
        bind(PersistenceManager::class.java).to(PaperPersistenceManager::class.java)
        bind(SodexoDatastore::class.java).to(BrisavikDatastoreImpl::class.java)
    }

    private object CalendarProvider : CalendarFactory {
        override fun get(): Calendar = Calendar.getInstance()
    }
}
