/*
 * Builds the Room database lazily and returns the same instance on later calls. Double-checked
 * locking ensures that threads arriving together on the first call create only one database. The
 * registered migrations step an existing file forward one version at a time, from schema 5 through
 * to 11.
 */
package app.di

import android.content.Context
import androidx.room.Room
import app.storage2.DatabaseMigrations
import com.brisavik.prinefen.core.data.datasource.local.PluxeeDatabase
import javax.inject.Provider

internal class PluxeeDatabaseProvider(
    private val context: Context
) : Provider<PluxeeDatabase> {

    @Volatile
    private var database: PluxeeDatabase? = null

    override fun get(): PluxeeDatabase {
        return database
            ?: synchronized(this) {
                 // The second null check stops a thread that waited on the lock from building
                 // another database after the first thread has stored one.
                 database ?: Room
                        .databaseBuilder(
                            context = context.applicationContext,
                            klass = PluxeeDatabase::class.java,
                            name = "pluxee-db"
                        )
                        .addMigrations(
                            DatabaseMigrations.getMigration5To6(),
                            DatabaseMigrations.getMigration6To7(),
                            DatabaseMigrations.getMigration7To8(),
                            DatabaseMigrations.getMigration8To9(),
                            DatabaseMigrations.getMigration9To10(),
                            DatabaseMigrations.getMigration10To11()
                        )
                        .build()
                        .also { database = it }
            }
    }
}
