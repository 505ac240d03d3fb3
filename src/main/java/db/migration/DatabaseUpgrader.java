package db.migration;

import android.database.sqlite.SQLiteDatabase;

import dn.f0_2;

import eo.f_2;

/**
 * Creates and drops the schema on the given database, each returning an f_2 of f0_2.
 */
public interface DatabaseUpgrader {
  f_2<f0_2> createSchema(SQLiteDatabase db);

  f_2<f0_2> dropSchema(SQLiteDatabase db);
}
