package db.migration;

import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

/**
 * Creates and drops the schema on the given database, each returning a Flow of Unit.
 */
public interface DatabaseUpgrader {
  Flow<Unit> createSchema(SQLiteDatabase db);

  Flow<Unit> dropSchema(SQLiteDatabase db);
}
