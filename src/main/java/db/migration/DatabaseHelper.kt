/*
 * Opens the SQLite database through the platform helper and hands each lifecycle event to a fixed
 * list of schema objects, running their flows to completion on the calling thread.
 */
package db.migration

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.db.tables.DefaultEventQueueTable
import app.db.tables.DefaultEventTrackingTable
import app.db.tables.DefaultEventsTable
import app.forms.db.FormsTableSchema
import impressions.ImpressionQueueTableSchema
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import app.feedback.QueueTableSchema
import app.count.TelemetrySchema

class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    /**
     * Every callback walks this list front to back, so each schema runs after those above it.
     */
    private val migrations: List<DatabaseUpgrader> = listOf(
        TelemetrySchema(),
        FormsTableSchema(),
        ImpressionQueueTableSchema(),
        QueueTableSchema(),
        DefaultEventsTable(),
        DefaultEventTrackingTable(),
        DefaultEventQueueTable()
    )

    /**
     * A null database makes the callback a no-op; otherwise runBlocking with collect waits for
     * each schema's flow to finish before the next starts.
     */
    override fun onCreate(db: SQLiteDatabase?) = runBlocking {
        db ?: return@runBlocking
        migrations.forEach { it.createSchema(db).collect() }
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) = runBlocking {
        db ?: return@runBlocking
        // Upgrade and downgrade both drop every schema, whatever the two version numbers are.
        migrations.forEach { it.dropSchema(db).collect() }
    }

    override fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) = runBlocking {
        db ?: return@runBlocking
        migrations.forEach { it.dropSchema(db).collect() }
    }

    companion object {
        private const val DATABASE_VERSION = 10
        private const val DATABASE_NAME = "usabilla.db"
    }
}
