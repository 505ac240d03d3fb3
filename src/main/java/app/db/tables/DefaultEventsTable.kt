/*
 * Defines the defaultevents table schema as a format string filled from the companion's column
 * names, then runs it through the DatabaseUpgrader hooks, each returning runAsync's Flow<Unit>.
 * createSchema issues only the create statement, which does nothing if the table already exists.
 * dropSchema drops the table and creates it again, discarding its rows.
 */
package app.db.tables

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.flow.Flow
import db.migration.DatabaseUpgrader
import app.screen.runAsync

class DefaultEventsTable : DatabaseUpgrader {

    companion object {
        private const val id = "id"
        private const val targetingId = "targetingId"
        private const val campaignId = "campaignId"
        private const val campaignFormId = "campaignFormId"
        private const val modules = "modules"
        private const val bannerPosition = "bannerPosition"
        private const val createdAt = "createdAt"
        private const val resetDuration = "resetDuration"
        private const val lastModifiedAt = "lastModifiedAt"
    }

    val tableName = "defaultevents"
    val dropTableFormat = "DROP TABLE IF EXISTS %s"
    /**
     * The ten placeholders take the table name and then nine columns. Only the column in the ninth
     * placeholder, resetDuration, is INTEGER DEFAULT 0, and all the others are VARCHAR.
     */
    val createTableFormat = "CREATE TABLE IF NOT EXISTS %s (" +
        "%s VARCHAR PRIMARY KEY, %s VARCHAR, %s VARCHAR, %s VARCHAR, " +
        "%s VARCHAR, %s VARCHAR, %s VARCHAR, %s INTEGER DEFAULT 0, %s VARCHAR);"

    override fun createSchema(sqLiteDatabase: SQLiteDatabase): Flow<Unit> {
        return sqLiteDatabase.runAsync { it.execSQL(createTableStatement()) }
    }

    // Drops the table and creates it again.
    override fun dropSchema(sqLiteDatabase: SQLiteDatabase): Flow<Unit> {
        return sqLiteDatabase.runAsync {
            it.execSQL(dropTableStatement())
            it.execSQL(createTableStatement())
        }
    }

    fun createTableStatement(): String {
        // The argument order must match the placeholders one for one. Moving resetDuration would
        // give a different column the INTEGER type.
        return String.format(
            createTableFormat,
            tableName,
            id,
            targetingId,
            campaignId,
            campaignFormId,
            modules,
            bannerPosition,
            createdAt,
            resetDuration,
            lastModifiedAt
        )
    }

    fun dropTableStatement(): String {
        return String.format(
            dropTableFormat,
            tableName
        )
    }
}
