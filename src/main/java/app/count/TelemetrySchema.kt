/*
 * Builds and runs the SQL for one telemetry table, with an autoincrementing integer id and a
 * VARCHAR log column, as a DatabaseUpgrader. Both schema methods run their statements through
 * runAsync and return its Flow. dropSchema drops and then recreates the table, so the table still
 * exists afterward.
 */
package app.count

import android.database.sqlite.SQLiteDatabase
import app.screen.runAsync
import kotlinx.coroutines.flow.Flow
import db.migration.DatabaseUpgrader

class TelemetrySchema: DatabaseUpgrader {
    val tableName = "telemetry"
    val dropTableTemplate = "DROP TABLE IF EXISTS %s"
    val createTableTemplate = "CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, %s VARCHAR);"

    override fun createSchema(sqLiteDatabase: SQLiteDatabase): Flow<Unit> {
        return sqLiteDatabase.runAsync {
            it.execSQL(createTableSql)
        }
    }

    override fun dropSchema(sqLiteDatabase: SQLiteDatabase): Flow<Unit> {
        return sqLiteDatabase.runAsync {
            it.execSQL(dropTableSql)
            it.execSQL(createTableSql)
        }
    }

    /**
     * The id and log column names must match the literals that TelemetryStore uses in its queries.
     */
    val createTableSql: String
        get() = createTableTemplate
            .format(tableName, "id", "log")

    val dropTableSql: String
        get() = dropTableTemplate
            .format(tableName)

    companion object
}
