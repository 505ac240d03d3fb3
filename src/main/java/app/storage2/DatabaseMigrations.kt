package app.storage2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Provides all Room database migrations for the PassDatabase.
 *
 * This object manages all database schema changes across different versions.
 * Each migration handles the specific changes needed to upgrade from one version to another
 * while preserving existing data.
 */
object DatabaseMigrations {

    const val latestVersion = 8

    /**
     * The empty body still registers a 5 to 6 path, so Room can raise the version without any
     * schema work.
     */
    private val migration5To6: Migration = object : Migration(5, 6) {
        override fun migrate(db: SupportSQLiteDatabase) {
        }
    }

    /**
     * Returns the migration from version 5 to version 6.
     *
     * A migration with no schema changes.
     */
    fun getMigration5To6(): Migration {
        return migration5To6
    }

    /**
     * A version 5 database reaches this step through the empty 5 to 6 migration. IF NOT EXISTS
     * keeps it from failing when the table is already there.
     */
    private val migration6To7: Migration = object : Migration(6, 7) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // ON DELETE CASCADE removes balance rows along with their pass row. SQLite enforces
            // this only while foreign key support is on for the connection.
            db.execSQL("CREATE TABLE IF NOT EXISTS card_balance (\n" +
                    "    id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                    "    pass_id TEXT,\n" + // Linked to pass.pass_id
                    "    card_number TEXT,\n" +
                    "    supplier_pass_number TEXT,\n" +
                    "    available_credit REAL,\n" +
                    "    overall_balance REAL,\n" +
                    "    credits TEXT,\n" +
                    "    FOREIGN KEY(pass_id) REFERENCES pass(pass_id) ON DELETE CASCADE\n" +
                    ")")
        }
    }

    /**
     * Returns the migration from version 6 to version 7.
     *
     * Creates the `card_balance` table to store pass balance information
     * linked to each pass.
     *
     * Changes:
     * - CREATE TABLE card_balance with foreign key to pass(pass_id)
     */
    fun getMigration6To7(): Migration {
        return migration6To7
    }

    private val migration7To8: Migration = object : Migration(7, 8) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS pass_transaction (\n" +
                    "    id TEXT NOT NULL PRIMARY KEY,\n" +
                    "    pass_id TEXT,\n" +
                    "    date_time INTEGER NOT NULL,\n" +
                    "    type TEXT NOT NULL,\n" +
                    "    merchant TEXT NOT NULL,\n" +
                    "    merchant_address TEXT,\n" +
                    "    operation TEXT,\n" +
                    "    amount REAL NOT NULL,\n" +
                    "    status TEXT,\n" +
                    "    top_up_amount REAL,\n" +
                    "    status_details TEXT,\n" +
                    "    refusal_code TEXT,\n" +
                    "    vdq_amount REAL,\n" +
                    "    vdq_unit_count REAL,\n" +
                    "    FOREIGN KEY(pass_id) REFERENCES pass(pass_id) ON DELETE CASCADE\n" +
                    ")")
        }
    }

    /**
     * Returns the migration from version 7 to version 8.
     *
     * Creates the `pass_transaction` table to store transaction history
     * for each pass.
     *
     * Changes:
     * - CREATE TABLE pass_transaction with foreign key to pass(pass_id)
     */
    fun getMigration7To8(): Migration {
        return migration7To8
    }

    /**
     * SQLite cannot drop a NOT NULL constraint with ALTER TABLE, so the table is rebuilt. The
     * order matters: rows are copied out before the drop and copied back before the backup is
     * removed, otherwise they would be lost. The explicit column lists match columns by name, not
     * by position.
     */
    private val migration8To9: Migration = object : Migration(8, 9) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // 1. Back up the existing table
            db.execSQL("""
        CREATE TABLE pass_transaction_backup AS SELECT * FROM pass_transaction
    """)

            // 2. Drop the old table
            db.execSQL("DROP TABLE pass_transaction")

            // 3. Recreate the table with the correct structure
            db.execSQL("""
        CREATE TABLE pass_transaction (
            id TEXT NOT NULL PRIMARY KEY,
            pass_id TEXT,
            date_time INTEGER NOT NULL,
            type TEXT NOT NULL,
            merchant TEXT,
            merchant_address TEXT,
            operation TEXT,
            amount REAL NOT NULL,
            status TEXT,
            top_up_amount REAL,
            status_details TEXT,
            refusal_code TEXT,
            vdq_amount REAL,
            vdq_unit_count REAL,
            FOREIGN KEY(pass_id) REFERENCES pass(pass_id) ON DELETE CASCADE
        )
    """)

            // 4. Copy the data back
            db.execSQL("""
        INSERT INTO pass_transaction (
            id, pass_id, date_time, type, merchant, merchant_address, 
            operation, amount, status, top_up_amount, status_details, 
            refusal_code, vdq_amount, vdq_unit_count
        )
        SELECT 
            id, pass_id, date_time, type, merchant, merchant_address, 
            operation, amount, status, top_up_amount, status_details, 
            refusal_code, vdq_amount, vdq_unit_count
        FROM pass_transaction_backup
    """)

            // 5. Delete the backup table
            db.execSQL("DROP TABLE pass_transaction_backup")
        }
    }

    /**
     * Migration from version 8 to version 9.
     *
     * Removes the NOT NULL constraint from the merchant column
     */
    fun getMigration8To9(): Migration {
        return migration8To9
    }

    /**
     * pass_id becomes the primary key, so each pass holds at most one balance row, and the id
     * column disappears. The temp table is created empty and no rows are copied into it, so
     * card_balance has no rows right after this step.
     */
    private val migration9To10: Migration = object : Migration(9, 10) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // 1. Create a new table with the desired structure
            db.execSQL("""
        CREATE TABLE card_balance_temp (
            pass_id TEXT NOT NULL PRIMARY KEY,
            card_number TEXT,
            supplier_pass_number TEXT,
            available_credit REAL,
            overall_balance REAL,
            credits TEXT,
            FOREIGN KEY(pass_id) REFERENCES pass(pass_id) ON DELETE CASCADE ON UPDATE NO ACTION
        )
    """)

            // 2. Drop the old table
            db.execSQL("DROP TABLE card_balance")

            // 3. Rename the temp table to the original name
            db.execSQL("ALTER TABLE card_balance_temp RENAME TO card_balance")
        }
    }

    /**
     * Migration from version 9 to version 10.
     * Changes: Modify card_balance structure to use pass_id as primary key
     */
    fun getMigration9To10(): Migration {
        return migration9To10
    }

    private val migration10To11: Migration = object : Migration(10, 11) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The column is added as nullable with no default, so existing pass rows get NULL.
            db.execSQL("ALTER TABLE pass ADD COLUMN organization_id TEXT")
        }
    }

    /**
     * Migration from version 10 to version 11: adds the `organization_id` column to `pass`.
     */
    fun getMigration10To11(): Migration {
        return migration10To11
    }

}
