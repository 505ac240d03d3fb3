/*
 * Implements the Room database over four tables: pass, consumer_account, card_balance and
 * pass_transaction. Rows in pass cascade-delete when their consumer_account row goes, and balances
 * and transactions cascade-delete when their pass goes. Each DAO accessor builds its DAO lazily,
 * once per database instance, under the instance lock. createOpenHelper hands Room a delegate that
 * creates the tables, checks an existing file's columns and foreign keys against what the entities
 * expect, and turns on foreign key enforcement whenever the file is opened. clearAllTables empties
 * all four tables in one transaction, then checkpoints the log and compacts the file.
 */
package com.brisavik.prinefen.core.data.datasource.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.pass.data.CardBalanceDao;
import app.pass.data.CardBalanceDaoImpl;
import app.pass.data.ConsumerAccountDao;
import app.pass.data.ConsumerAccountDaoImpl;
import app.pass.data.MessageDao;
import app.pass.data.PassDao;
import app.pass.data.PassDaoImpl;
import app.pass.data.PassTransactionDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class that Room instantiates; every DAO built here receives this instance in
 * its constructor and the accessors use it as their lock.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PluxeeDatabase_Impl extends PluxeeDatabase {
  // The four DAO caches stay null until their accessor is first called; volatile lets the
  // lock-free first check in each accessor see an object fully built by another thread.
  private volatile PassDao _passDao;

  private volatile ConsumerAccountDao _cardBalanceDao;

  private volatile MessageDao _consumerAccountDao;

  private volatile CardBalanceDao _passTransactionDao;

  // Returns the CardBalanceDaoImpl cached in _passTransactionDao, creating it on first use. The
  // outer null test skips the lock once the DAO exists, and the inner test under the lock stops
  // two racing threads from each building one, so every caller receives the same instance.
  @Override
  public CardBalanceDao passDao() {
    if (_passTransactionDao != null) {
      return _passTransactionDao;
    } else {
      synchronized(this) {
        if(_passTransactionDao == null) {
          _passTransactionDao = new CardBalanceDaoImpl(this);
        }
        return _passTransactionDao;
      }
    }
  }

  // Same double-checked pattern, yielding one ConsumerAccountDaoImpl per database instance.
  @Override
  public ConsumerAccountDao cardDao() {
    if (_cardBalanceDao != null) {
      return _cardBalanceDao;
    } else {
      synchronized(this) {
        if(_cardBalanceDao == null) {
          _cardBalanceDao = new ConsumerAccountDaoImpl(this);
        }
        return _cardBalanceDao;
      }
    }
  }

  // Same double-checked pattern, yielding one PassDaoImpl per database instance.
  @Override
  public PassDao productDao() {
    if (_passDao != null) {
      return _passDao;
    } else {
      synchronized(this) {
        if(_passDao == null) {
          _passDao = new PassDaoImpl(this);
        }
        return _passDao;
      }
    }
  }

  // Same double-checked pattern; the object stored and returned as MessageDao is a
  // PassTransactionDao built with this database.
  @Override
  public MessageDao userDao() {
    if (_consumerAccountDao != null) {
      return _consumerAccountDao;
    } else {
      synchronized(this) {
        if(_consumerAccountDao == null) {
          _consumerAccountDao = new PassTransactionDao(this);
        }
        return _consumerAccountDao;
      }
    }
  }

  // Removes every row from the four tables but keeps the tables themselves; the first call rejects
  // use on the main thread, since the method blocks on a write transaction and disk work.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign key checks until commit, so deletes taken in this order cannot fail partway
      // through, for example pass before its card_balance and pass_transaction children; by commit
      // every table is empty and no reference is left dangling.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `pass`");
      _db.execSQL("DELETE FROM `consumer_account`");
      _db.execSQL("DELETE FROM `card_balance`");
      _db.execSQL("DELETE FROM `pass_transaction`");
      // Reached only when all four deletes succeed; if any throws, the transaction ends without
      // this mark and every delete is rolled back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction has ended so a full checkpoint can copy any write-ahead log
      // content into the main file; the returned cursor is closed at once because only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction, so the rebuild that reclaims the freed
      // pages is skipped if an outer transaction is still active on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Registers the four tables for change tracking so observers of DAO queries are told of writes;
  // the empty maps declare no full-text shadow tables and no views that depend on base tables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pass", "consumer_account", "card_balance", "pass_transaction");
  }

  // Builds the open helper. The delegate creates the schema, validates it on open and enables
  // foreign keys. The two hash strings passed to it have to stay in step with the identity_hash
  // inserted in createAllTables().
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // Schema version 11
    final RoomOpenHelper _openDelegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // The column order and types here must match the expectations in onValidateSchema(). Otherwise validation
        // of an existing database fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pass` (`pass_id` TEXT NOT NULL, `internal_id` TEXT NOT NULL, `registration_number` TEXT, `ciam_uid` TEXT, `first_name` TEXT, `last_name` TEXT, `has_endowment_sharing` INTEGER, `supplier_pass_number` TEXT, `pass_type` TEXT, `last_activation_date` INTEGER NOT NULL, `expiry_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `is_visible_by_consumer` INTEGER, `design_tag` TEXT, `card_number` TEXT, `organization_name` TEXT, `organization_id` TEXT, `supplier` TEXT, `parent_supplier_card_number` TEXT, `can_unlink` INTEGER, `pan` TEXT, `is_dual` INTEGER, `has_pin` INTEGER, `payment_network` TEXT, `is_virtual` INTEGER, `brisavik_pay_eligibility` INTEGER, `apple_pay_eligibility` INTEGER, `android_pay_eligibility` INTEGER, `is_digital_pass` INTEGER, `is_digital_pass_printed` INTEGER, `pin_request_mode` TEXT, `creation_date` TEXT, `is_available_today` INTEGER, `is_hybrid` INTEGER, `is_contactless_eligible` INTEGER, `is_endowment_sharing_active` INTEGER, `brisavik_top_up_eligibility` INTEGER, `brisavik_pay_payable` INTEGER, `consumer_account_id` INTEGER, `consumer_number` TEXT, `product_code` TEXT, PRIMARY KEY(`pass_id`), FOREIGN KEY(`consumer_account_id`) REFERENCES `consumer_account`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // consumer_account declares no foreign keys of its own; its integer id is the target of
        // pass.consumer_account_id, so deleting an account removes its passes and, through them,
        // their balances and transactions.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `consumer_account` (`id` INTEGER NOT NULL, `offer` TEXT, `is_available_today` INTEGER, `endowment_sharing` TEXT, `share_amount` TEXT, `max_daily_expenditure` INTEGER, PRIMARY KEY(`id`))");
        // pass_id is both the primary key and the foreign key here, so a pass can have at most one
        // card_balance row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `card_balance` (`pass_id` TEXT NOT NULL, `card_number` TEXT, `supplier_pass_number` TEXT, `available_credit` REAL, `overall_balance` REAL, `credits` TEXT, PRIMARY KEY(`pass_id`), FOREIGN KEY(`pass_id`) REFERENCES `pass`(`pass_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // pass_id may be null in pass_transaction; SQLite does not check a null foreign key, so
        // such rows belong to no pass and no cascade removes them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pass_transaction` (`id` TEXT NOT NULL, `pass_id` TEXT, `date_time` INTEGER NOT NULL, `type` TEXT NOT NULL, `merchant` TEXT, `merchant_address` TEXT, `operation` TEXT, `amount` REAL NOT NULL, `status` TEXT, `top_up_amount` REAL, `status_details` TEXT, `refusal_code` TEXT, `vdq_amount` REAL, `vdq_unit_count` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`pass_id`) REFERENCES `pass`(`pass_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Room reads the identity hash stored in this table on open to tell whether the file was
        // built from the current schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id even if this statement runs
        // again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1c932d2f82b29570416808f0434d1a9')");
      }

      // Drops all four tables and then tells each registered callback that a destructive migration
      // happened; Room uses this when it rebuilds the database instead of migrating it.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `pass`");
        _db.execSQL("DROP TABLE IF EXISTS `consumer_account`");
        _db.execSQL("DROP TABLE IF EXISTS `card_balance`");
        _db.execSQL("DROP TABLE IF EXISTS `pass_transaction`");
        // mCallbacks is null when no callbacks were registered, which is why each loop in this
        // delegate checks it first.
        final List<? extends RoomDatabase.Callback> _callbacks = PluxeeDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      // Only forwards to the callbacks; the tables themselves are built by createAllTables.
      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = PluxeeDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // Stores the connection on the database first, so the tracker setup and the callbacks
        // below already see it.
        PluxeeDatabase_Impl.this.mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection; it must follow the assignment
        // above and come before callbacks that may run queries.
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = PluxeeDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
        // Library clean-up after a migration
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo for each table, reads the actual one from the file and
      // compares them, returning a failed result at the first mismatch. The result names the
      // entity and shows both descriptions. Tables are checked in the order pass,
      // consumer_account, card_balance, pass_transaction, and success is returned only when all
      // four match; Room throws when opening on a failed result.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // The capacity 41 equals the number of pass columns. In each Column, the boolean is NOT
        // NULL and the next number is the column's position in the primary key: 1 for pass_id, 0
        // for every other column.
        final HashMap<String, TableInfo.Column> _columnsPass = new HashMap<String, TableInfo.Column>(41);
        _columnsPass.put("pass_id", new TableInfo.Column("pass_id", "TEXT", true, 1, null, 1));
        _columnsPass.put("internal_id", new TableInfo.Column("internal_id", "TEXT", true, 0, null, 1));
        _columnsPass.put("registration_number", new TableInfo.Column("registration_number", "TEXT", false, 0, null, 1));
        _columnsPass.put("ciam_uid", new TableInfo.Column("ciam_uid", "TEXT", false, 0, null, 1));
        _columnsPass.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, 1));
        _columnsPass.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, 1));
        _columnsPass.put("has_endowment_sharing", new TableInfo.Column("has_endowment_sharing", "INTEGER", false, 0, null, 1));
        _columnsPass.put("supplier_pass_number", new TableInfo.Column("supplier_pass_number", "TEXT", false, 0, null, 1));
        _columnsPass.put("pass_type", new TableInfo.Column("pass_type", "TEXT", false, 0, null, 1));
        _columnsPass.put("last_activation_date", new TableInfo.Column("last_activation_date", "INTEGER", true, 0, null, 1));
        _columnsPass.put("expiry_date", new TableInfo.Column("expiry_date", "INTEGER", true, 0, null, 1));
        _columnsPass.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsPass.put("is_visible_by_consumer", new TableInfo.Column("is_visible_by_consumer", "INTEGER", false, 0, null, 1));
        _columnsPass.put("design_tag", new TableInfo.Column("design_tag", "TEXT", false, 0, null, 1));
        _columnsPass.put("card_number", new TableInfo.Column("card_number", "TEXT", false, 0, null, 1));
        _columnsPass.put("organization_name", new TableInfo.Column("organization_name", "TEXT", false, 0, null, 1));
        _columnsPass.put("organization_id", new TableInfo.Column("organization_id", "TEXT", false, 0, null, 1));
        _columnsPass.put("supplier", new TableInfo.Column("supplier", "TEXT", false, 0, null, 1));
        _columnsPass.put("parent_supplier_card_number", new TableInfo.Column("parent_supplier_card_number", "TEXT", false, 0, null, 1));
        _columnsPass.put("can_unlink", new TableInfo.Column("can_unlink", "INTEGER", false, 0, null, 1));
        _columnsPass.put("pan", new TableInfo.Column("pan", "TEXT", false, 0, null, 1));
        _columnsPass.put("is_dual", new TableInfo.Column("is_dual", "INTEGER", false, 0, null, 1));
        _columnsPass.put("has_pin", new TableInfo.Column("has_pin", "INTEGER", false, 0, null, 1));
        _columnsPass.put("payment_network", new TableInfo.Column("payment_network", "TEXT", false, 0, null, 1));
        _columnsPass.put("is_virtual", new TableInfo.Column("is_virtual", "INTEGER", false, 0, null, 1));
        _columnsPass.put("brisavik_pay_eligibility", new TableInfo.Column("brisavik_pay_eligibility", "INTEGER", false, 0, null, 1));
        _columnsPass.put("apple_pay_eligibility", new TableInfo.Column("apple_pay_eligibility", "INTEGER", false, 0, null, 1));
        _columnsPass.put("android_pay_eligibility", new TableInfo.Column("android_pay_eligibility", "INTEGER", false, 0, null, 1));
        _columnsPass.put("is_digital_pass", new TableInfo.Column("is_digital_pass", "INTEGER", false, 0, null, 1));
        _columnsPass.put("is_digital_pass_printed", new TableInfo.Column("is_digital_pass_printed", "INTEGER", false, 0, null, 1));
        _columnsPass.put("pin_request_mode", new TableInfo.Column("pin_request_mode", "TEXT", false, 0, null, 1));
        _columnsPass.put("creation_date", new TableInfo.Column("creation_date", "TEXT", false, 0, null, 1));
        _columnsPass.put("is_available_today", new TableInfo.Column("is_available_today", "INTEGER", false, 0, null, 1));
        _columnsPass.put("is_hybrid", new TableInfo.Column("is_hybrid", "INTEGER", false, 0, null, 1));
        _columnsPass.put("is_contactless_eligible", new TableInfo.Column("is_contactless_eligible", "INTEGER", false, 0, null, 1));
        _columnsPass.put("is_endowment_sharing_active", new TableInfo.Column("is_endowment_sharing_active", "INTEGER", false, 0, null, 1));
        _columnsPass.put("brisavik_top_up_eligibility", new TableInfo.Column("brisavik_top_up_eligibility", "INTEGER", false, 0, null, 1));
        _columnsPass.put("brisavik_pay_payable", new TableInfo.Column("brisavik_pay_payable", "INTEGER", false, 0, null, 1));
        _columnsPass.put("consumer_account_id", new TableInfo.Column("consumer_account_id", "INTEGER", false, 0, null, 1));
        _columnsPass.put("consumer_number", new TableInfo.Column("consumer_number", "TEXT", false, 0, null, 1));
        _columnsPass.put("product_code", new TableInfo.Column("product_code", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPass = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns; they mirror the FOREIGN KEY clause in
        // createAllTables.
        _foreignKeysPass.add(new TableInfo.ForeignKey("consumer_account", "CASCADE", "NO ACTION", Arrays.asList("consumer_account_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPass = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPass = new TableInfo("pass", _columnsPass, _foreignKeysPass, _indicesPass);
        final TableInfo _existingPass = TableInfo.read(_db, "pass");
        // Equality covers columns, foreign keys and indices, so one column whose type, nullability
        // or key position differs from the entity is enough to fail opening.
        if (!_infoPass.equals(_existingPass)) {
          return new RoomOpenHelper.ValidationResult(false, "pass(com.brisavik.prinefen.core.data.datasource.local.entities.PassEntity).\n"
                  + " Expected:\n" + _infoPass + "\n"
                  + " Found:\n" + _existingPass);
        }
        // Six columns; id is the only NOT NULL column and the sole primary key column, and the
        // table has no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsConsumerAccount = new HashMap<String, TableInfo.Column>(6);
        _columnsConsumerAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsConsumerAccount.put("offer", new TableInfo.Column("offer", "TEXT", false, 0, null, 1));
        _columnsConsumerAccount.put("is_available_today", new TableInfo.Column("is_available_today", "INTEGER", false, 0, null, 1));
        _columnsConsumerAccount.put("endowment_sharing", new TableInfo.Column("endowment_sharing", "TEXT", false, 0, null, 1));
        _columnsConsumerAccount.put("share_amount", new TableInfo.Column("share_amount", "TEXT", false, 0, null, 1));
        _columnsConsumerAccount.put("max_daily_expenditure", new TableInfo.Column("max_daily_expenditure", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsumerAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsumerAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsumerAccount = new TableInfo("consumer_account", _columnsConsumerAccount, _foreignKeysConsumerAccount, _indicesConsumerAccount);
        final TableInfo _existingConsumerAccount = TableInfo.read(_db, "consumer_account");
        if (!_infoConsumerAccount.equals(_existingConsumerAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "consumer_account(com.brisavik.prinefen.core.data.datasource.local.entities.ConsumerAccountEntity).\n"
                  + " Expected:\n" + _infoConsumerAccount + "\n"
                  + " Found:\n" + _existingConsumerAccount);
        }
        // Six columns keyed by pass_id; the REAL columns are nullable, so a balance row may hold
        // no amounts at all.
        final HashMap<String, TableInfo.Column> _columnsCardBalance = new HashMap<String, TableInfo.Column>(6);
        _columnsCardBalance.put("pass_id", new TableInfo.Column("pass_id", "TEXT", true, 1, null, 1));
        _columnsCardBalance.put("card_number", new TableInfo.Column("card_number", "TEXT", false, 0, null, 1));
        _columnsCardBalance.put("supplier_pass_number", new TableInfo.Column("supplier_pass_number", "TEXT", false, 0, null, 1));
        _columnsCardBalance.put("available_credit", new TableInfo.Column("available_credit", "REAL", false, 0, null, 1));
        _columnsCardBalance.put("overall_balance", new TableInfo.Column("overall_balance", "REAL", false, 0, null, 1));
        _columnsCardBalance.put("credits", new TableInfo.Column("credits", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCardBalance = new HashSet<TableInfo.ForeignKey>(1);
        // References pass(pass_id) with cascade on delete, so removing a pass also removes its
        // balance row.
        _foreignKeysCardBalance.add(new TableInfo.ForeignKey("pass", "CASCADE", "NO ACTION", Arrays.asList("pass_id"), Arrays.asList("pass_id")));
        final HashSet<TableInfo.Index> _indicesCardBalance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCardBalance = new TableInfo("card_balance", _columnsCardBalance, _foreignKeysCardBalance, _indicesCardBalance);
        final TableInfo _existingCardBalance = TableInfo.read(_db, "card_balance");
        if (!_infoCardBalance.equals(_existingCardBalance)) {
          return new RoomOpenHelper.ValidationResult(false, "card_balance(com.brisavik.prinefen.core.data.datasource.local.entities.BalanceEntity).\n"
                  + " Expected:\n" + _infoCardBalance + "\n"
                  + " Found:\n" + _existingCardBalance);
        }
        // Fourteen columns; id, date_time, type and amount are NOT NULL, while pass_id is
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsPassTransaction = new HashMap<String, TableInfo.Column>(14);
        _columnsPassTransaction.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPassTransaction.put("pass_id", new TableInfo.Column("pass_id", "TEXT", false, 0, null, 1));
        _columnsPassTransaction.put("date_time", new TableInfo.Column("date_time", "INTEGER", true, 0, null, 1));
        _columnsPassTransaction.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsPassTransaction.put("merchant", new TableInfo.Column("merchant", "TEXT", false, 0, null, 1));
        _columnsPassTransaction.put("merchant_address", new TableInfo.Column("merchant_address", "TEXT", false, 0, null, 1));
        _columnsPassTransaction.put("operation", new TableInfo.Column("operation", "TEXT", false, 0, null, 1));
        _columnsPassTransaction.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
        _columnsPassTransaction.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsPassTransaction.put("top_up_amount", new TableInfo.Column("top_up_amount", "REAL", false, 0, null, 1));
        _columnsPassTransaction.put("status_details", new TableInfo.Column("status_details", "TEXT", false, 0, null, 1));
        _columnsPassTransaction.put("refusal_code", new TableInfo.Column("refusal_code", "TEXT", false, 0, null, 1));
        _columnsPassTransaction.put("vdq_amount", new TableInfo.Column("vdq_amount", "REAL", false, 0, null, 1));
        _columnsPassTransaction.put("vdq_unit_count", new TableInfo.Column("vdq_unit_count", "REAL", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPassTransaction = new HashSet<TableInfo.ForeignKey>(1);
        // Same cascade rule as card_balance: a pass's transactions are deleted along with the
        // pass.
        _foreignKeysPassTransaction.add(new TableInfo.ForeignKey("pass", "CASCADE", "NO ACTION", Arrays.asList("pass_id"), Arrays.asList("pass_id")));
        final HashSet<TableInfo.Index> _indicesPassTransaction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPassTransaction = new TableInfo("pass_transaction", _columnsPassTransaction, _foreignKeysPassTransaction, _indicesPassTransaction);
        final TableInfo _existingPassTransaction = TableInfo.read(_db, "pass_transaction");
        if (!_infoPassTransaction.equals(_existingPassTransaction)) {
          return new RoomOpenHelper.ValidationResult(false, "pass_transaction(com.brisavik.prinefen.core.data.datasource.local.entities.TransactionEntity).\n"
                  + " Expected:\n" + _infoPassTransaction + "\n"
                  + " Found:\n" + _existingPassTransaction);
        }
        // Reached only when all four tables matched their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b1c932d2f82b29570416808f0434d1a9", "131bbd93ef0c438803b1faa87eddd395");
    // Packs the app context, the database file name and the delegate into a configuration; the
    // factory taken from Room's configuration then builds the helper, which invokes the delegate's
    // hooks when it opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openDelegate).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Returns an empty list, so no automatic migrations are registered; the next method likewise
  // reports no specs they would need.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the converter classes its implementation reports; Room uses this
  // map to check that every required converter was supplied when the database was built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PassDao.class, PassDaoImpl.noClasses());
    _typeConvertersMap.put(ConsumerAccountDao.class, ConsumerAccountDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, PassTransactionDao.getRequiredConverters());
    _typeConvertersMap.put(CardBalanceDao.class, CardBalanceDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
