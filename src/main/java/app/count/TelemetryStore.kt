/*
 * Keeps at most ten log strings in the telemetry table and returns results through runAsync Flows.
 * countMatching keeps the newest entries of its input, trims the oldest rows to make room, inserts
 * the kept entries and emits their count. fetchCount clears the table and emits the number of rows
 * deleted.
 */
package app.count

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import app.screen.runAsync
import kotlinx.coroutines.flow.Flow
import kotlin.math.max

class TelemetryStore(db: SQLiteDatabase): CountSource {
    private val database = db
    private val maxEntries = 10

    /**
     * Deletes the one row with the smallest id, which under AUTOINCREMENT is the row inserted
     * earliest.
     */
    private fun trimOldest() {
        database.delete(
            /* table = */ "telemetry",
            /* whereClause = */ "id IN (SELECT id FROM telemetry ORDER BY id ASC LIMIT 1);",
            /* whereArgs = */ null,
        )
    }

    private fun insertLog(entry: String): Int {
        with(ContentValues()) {
            put("log", entry)
            return database.insert("telemetry", null, this).toInt()
        }
    }

    override fun fetchCount(): Flow<Int> {
        return database.runAsync { it.delete("telemetry", null, null) }
    }

    override fun countMatching(logs: List<String>): Flow<Int> {
        return database.runAsync {
            // For example, 15 logs with maxEntries 10 keeps indices 5 to 14; fewer than ten logs
            // are all kept.
            val cappedLogs = logs.subList(
                max(0, logs.size-maxEntries),
                logs.size
            )

            // Evict the oldest rows so the table never holds more than maxEntries
            val currentCount = DatabaseUtils.queryNumEntries(it, "telemetry").toInt()
            // For example, 4 stored rows and 8 capped logs give 8-(10-4)=2 trims, and the 8
            // inserts then bring the table to 10 rows.
            repeat(
                max(
                    0,
                    cappedLogs.size-(maxEntries-currentCount)),
                    { trimOldest() }
            )

            cappedLogs.forEach { entry ->
                insertLog(entry)
            }

            cappedLogs.size
        }
    }

    override fun getAll(): Flow<List<String>> {
        return database.runAsync {
            it.rawQuery("SELECT log FROM telemetry;", null).use { cursor ->
                generateSequence { if (cursor.moveToNext()) cursor else null }
                .map { it.getString(0) }
                .toList()
            }
        }
    }
}
