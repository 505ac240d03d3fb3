/*
 * Creates and resets the SQLite table that holds forms, with one row per text id and a text form
 * column. SQL is built by filling the table and column names into format templates, and each
 * schema operation is wrapped in the execute helper, which returns a Flow.
 */
package app.forms.db

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.flow.Flow
import app.screen.execute
import db.migration.DatabaseUpgrader

class FormsTableSchema : DatabaseUpgrader {

    val tableName: String = "forms"
    val dropTableTemplate: String = "DROP TABLE IF EXISTS %s"
    val createTableTemplate: String = "CREATE TABLE IF NOT EXISTS %s (%s VARCHAR PRIMARY KEY, %s VARCHAR);"

    override fun createSchema(sqLiteDatabase: SQLiteDatabase): Flow<Unit> {
        return sqLiteDatabase.execute {
            it.execSQL(createTableStatement())
        }
    }

    // Drops the table and creates it again empty
    override fun dropSchema(sqLiteDatabase: SQLiteDatabase): Flow<Unit> {
        return sqLiteDatabase.execute {
            it.execSQL(dropTableStatement())
            it.execSQL(createTableStatement())
        }
    }

    /**
     * Produces CREATE TABLE IF NOT EXISTS forms (id VARCHAR PRIMARY KEY, form VARCHAR);
     */
    fun createTableStatement(): String =
        String.format(createTableTemplate, tableName, "id", "form")

    fun dropTableStatement(): String =
        String.format(dropTableTemplate, tableName)
}
