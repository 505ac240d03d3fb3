/*
 * Lets an implementer react when a database opens; the default does nothing.
 */
package database.callback

import androidx.sqlite.db.SupportSQLiteDatabase

interface DatabaseCallback {
    fun onOpen(db: SupportSQLiteDatabase) {}
}
