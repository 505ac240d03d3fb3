/*
 * Defines the "queue" table, which has an auto-increment integer id and a VARCHAR feedback column.
 * Both upgrade and recreate run their SQL through SqliteAsync.execute and return an AsyncResult.
 * Upgrade only creates a missing table, while recreate drops the table first and so discards all
 * stored rows.
 */
package app.feedback

import android.database.sqlite.SQLiteDatabase
import app.screen.SqliteAsync
import db.migration.DatabaseUpgrader
import async.AsyncResult

class QueueTableSchema : DatabaseUpgrader {

    val tableName = "queue"

    val dropFormat = "DROP TABLE IF EXISTS %s"

    val createFormat =
        "CREATE TABLE IF NOT EXISTS %s (" +
                "%s INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "%s VARCHAR" +
                ");"

    override fun upgrade(database: SQLiteDatabase): AsyncResult<Unit> =
        SqliteAsync.execute(database) { it.execSQL(createSql()) }

    override fun recreate(database: SQLiteDatabase): AsyncResult<Unit> =
        SqliteAsync.execute(database) {
            it.execSQL(dropSql())
            // The drop must come before the create, because the create uses IF NOT EXISTS and
            // would otherwise leave the old table in place.
            it.execSQL(createSql())
        }

    /**
     * Expands to "CREATE TABLE IF NOT EXISTS queue (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
     * feedback VARCHAR);".
     */
    fun createSql() = createFormat.format(tableName, "id", "feedback")

    fun dropSql() = dropFormat.format(tableName)

    companion object {}
}
