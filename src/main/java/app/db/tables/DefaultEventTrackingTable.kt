/*
 * Holds the SQL for the defaulteventtracking table and runs it through the DatabaseUpgrader hooks,
 * each returning the Flow<Unit> from runAsync. createSchema issues only the create statement.
 * dropSchema issues drop and then create, in that order, because the create statement uses IF NOT
 * EXISTS and on its own would keep the old table.
 */
package app.db.tables

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.flow.Flow
import db.migration.DatabaseUpgrader
import app.screen.runAsync

class DefaultEventTrackingTable : DatabaseUpgrader {

    companion object {
        private const val id = "id"
        private const val trackingData = "trackingData"
        private const val erasable = "erasable"
    }

    val tableName = "defaulteventtracking"
    val dropTableFormat = "DROP TABLE IF EXISTS %s"
    /**
     * The three column names after the table name fill this in as "... (id VARCHAR PRIMARY KEY,
     * trackingData VARCHAR, erasable VARCHAR);".
     */
    val createTableFormat = "CREATE TABLE IF NOT EXISTS %s (" +
        "%s VARCHAR PRIMARY KEY, %s VARCHAR, %s VARCHAR);"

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
        return String.format(
            createTableFormat,
            tableName,
            id,
            trackingData,
            erasable
        )
    }

    fun dropTableStatement(): String {
        return String.format(
            dropTableFormat,
            tableName
        )
    }
}
