/*
 * Implements DatabaseHolder around a given SQLiteDatabase and adds no members of its own.
 */
package app.forms.db

import android.database.sqlite.SQLiteDatabase

class SqliteDatabaseHolder(private val database: SQLiteDatabase) : DatabaseHolder
