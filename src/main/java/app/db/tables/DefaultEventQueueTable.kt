/*
 * Builds the SQL text for the defaulteventqueue table and runs it through the DatabaseUpgrader
 * hooks. Each hook is wrapped in runAsync, so callers get back a Flow<Unit>. Both hooks use
 * createTableStatement, and dropSchema runs dropTableStatement first, so the table comes back
 * empty.
 */
package app.db.tables

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.flow.Flow
import db.migration.DatabaseUpgrader
import app.screen.runAsync

class DefaultEventQueueTable : DatabaseUpgrader {

    companion object {
        private const val id = "id"
        private const val createdAt = "createdAt"
    }

    val tableName = "defaulteventqueue"
    val dropTableFormat = "DROP TABLE IF EXISTS %s"
    /**
     * This expands to "CREATE TABLE IF NOT EXISTS defaulteventqueue (id VARCHAR PRIMARY KEY,
     * createdAt VARCHAR);", so createSchema leaves an existing table untouched.
     */
    val createTableFormat = "CREATE TABLE IF NOT EXISTS %s (" +
        "%s VARCHAR PRIMARY KEY, %s VARCHAR);"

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
            createdAt,
        )
    }

    fun dropTableStatement(): String {
        return String.format(
            dropTableFormat,
            tableName
        )
    }
}
