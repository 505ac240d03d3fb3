/*
 * Backs FeedbackStore with the feedback column of the "queue" table, matching entries by their
 * text. Removal deletes rows whose column equals Feedback.text(). Reading selects every row and
 * rebuilds each one with Feedback.parse. Both operations run through SqliteAsync.execute.
 */
package app.feedback

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import model.Feedback
import app.screen.SqliteAsync
import async.AsyncResult

class SqliteFeedbackStore(private val database: SQLiteDatabase) : FeedbackStore {

    // Returns how many of the given entries were deleted without an error.
    override fun removeFeedback(listFeedback: List<Feedback>): AsyncResult<Int> =
        SqliteAsync.execute(database) { database ->
            listFeedback.filter { feedback ->
                runCatching {
                    // One entry deletes every row with the same text, so duplicate rows go
                    // together. An entry that matches no row still counts as success.
                    database.delete("queue", "feedback = ?", arrayOf(feedback.text()))
                }.isSuccess
            }.size
        }

    /**
     * Each access runs a new query rather than returning a cached list.
     */
    override val all: AsyncResult<List<Feedback>>
        get() = SqliteAsync.execute(database, LoadFeedbackQuery)

    private object LoadFeedbackQuery : (SQLiteDatabase) -> List<Feedback> {

        private const val ALL_FEEDBACK_QUERY = "SELECT feedback FROM queue"

        override fun invoke(database: SQLiteDatabase): List<Feedback> {
            val cursor = database.rawQuery(ALL_FEEDBACK_QUERY, null)

            return cursor.use {
                val inflater = FeedbackRowMapper

                // The sequence ends at the first null from moveToNext. Each mapped row is read
                // before the next advance, and toList finishes inside use, before the cursor
                // closes.
                generateSequence { if (cursor.moveToNext()) cursor else null }
                    .map(inflater)
                    .toList()
            }
        }

        private object FeedbackRowMapper : (Cursor) -> Feedback {

            override fun invoke(cursor: Cursor): Feedback {
                // Index 0 is the feedback column, because the query selects only that column.
                val feedbackText = cursor.getString(0)
                return Feedback.parse(feedbackText)
            }
        }

    }

}
