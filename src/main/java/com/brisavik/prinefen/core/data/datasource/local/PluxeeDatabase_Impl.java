package com.brisavik.prinefen.core.data.datasource.local;

import androidx.room.InvalidationTracker;

import app.pass.data.CardBalanceDao;
import app.pass.data.CardBalanceDaoImpl;
import app.pass.data.ConsumerAccountDao;
import app.pass.data.ConsumerAccountDaoImpl;
import app.pass.data.MessageDao;
import app.pass.data.PassDao;
import app.pass.data.PassDaoImpl;
import app.pass.data.PassTransactionDao;

import g4.f_2;
import g4.r_2;
import g4.t_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k4.i_2;
import k4.j_2;

/**
 * Database implementation for schema version 11 with four tables: pass, consumer_account,
 * card_balance and pass_transaction. Each accessor below creates its DAO once and then returns the
 * cached instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PluxeeDatabase_Impl extends PluxeeDatabase {
  // Volatile so that a DAO set inside the synchronized block is seen by threads reading it on the
  // lock-free fast path.
  private volatile PassDao _passDao;

  private volatile ConsumerAccountDao _cardBalanceDao;

  private volatile MessageDao _consumerAccountDao;

  private volatile CardBalanceDao _passTransactionDao;

  // Returns a CardBalanceDaoImpl, which is stored in the field named _passTransactionDao. Keep the
  // accessor, field and implementation paired exactly as they are here.
  @Override
  public CardBalanceDao passDao() {
    // Fast path without the lock. The check is repeated under the lock so that two racing threads
    // cannot each build their own instance.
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

  // Same double-checked lazy creation as above, pairing ConsumerAccountDaoImpl with the field
  // _cardBalanceDao.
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

  // Same double-checked lazy creation, pairing PassDaoImpl with the field _passDao.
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

  // Same double-checked lazy creation. Here MessageDao is backed by a PassTransactionDao instance
  // held in _consumerAccountDao.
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

  // Clears every table in one transaction. The wal_checkpoint and conditional VACUUM in the
  // finally block run even when a delete throws.
  @Override
  public void f() {
    super.c();
    final i_2 _db = super.n().h0();
    try {
      super.e();
      // Defers foreign-key checks until commit. This lets the deletes run in any order even though
      // pass references consumer_account, and card_balance and pass_transaction reference pass.
      _db.x("PRAGMA defer_foreign_keys = TRUE");
      // Deleting pass already cascades to card_balance and pass_transaction. The explicit deletes
      // below still clear rows whose pass_id is null, because a null pass_id is allowed in
      // pass_transaction.
      _db.x("DELETE FROM `pass`");
      _db.x("DELETE FROM `consumer_account`");
      _db.x("DELETE FROM `card_balance`");
      _db.x("DELETE FROM `pass_transaction`");
      super.C();
    } finally {
      super.j();
      _db.k0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.G0()) {
        _db.x("VACUUM");
      }
    }
  }

  // Every table the tracker should watch must be listed here. A table missing from this list would
  // not trigger invalidation for observers. No views or shadow tables exist.
  @Override
  protected InvalidationTracker h() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pass", "consumer_account", "card_balance", "pass_transaction");
  }

  // Builds the open helper. The delegate creates the schema, validates it on open and enables
  // foreign keys. The two hash strings passed to it have to stay in step with the identity_hash
  // inserted in a().
  @Override
  protected j_2 i(final f_2 configuration) {
    // Schema version 11
    final t_2 _openDelegate = new t_2(configuration, new t_2.b_2(11) {
      @Override
      public void a(final i_2 _db) {
        // The column order and types here must match the expectations in g(). Otherwise validation
        // of an existing database fails.
        _db.x("CREATE TABLE IF NOT EXISTS `pass` (`pass_id` TEXT NOT NULL, `internal_id` TEXT NOT NULL, `registration_number` TEXT, `ciam_uid` TEXT, `first_name` TEXT, `last_name` TEXT, `has_endowment_sharing` INTEGER, `supplier_pass_number` TEXT, `pass_type` TEXT, `last_activation_date` INTEGER NOT NULL, `expiry_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `is_visible_by_consumer` INTEGER, `design_tag` TEXT, `card_number` TEXT, `organization_name` TEXT, `organization_id` TEXT, `supplier` TEXT, `parent_supplier_card_number` TEXT, `can_unlink` INTEGER, `pan` TEXT, `is_dual` INTEGER, `has_pin` INTEGER, `payment_network` TEXT, `is_virtual` INTEGER, `brisavik_pay_eligibility` INTEGER, `apple_pay_eligibility` INTEGER, `android_pay_eligibility` INTEGER, `is_digital_pass` INTEGER, `is_digital_pass_printed` INTEGER, `pin_request_mode` TEXT, `creation_date` TEXT, `is_available_today` INTEGER, `is_hybrid` INTEGER, `is_contactless_eligible` INTEGER, `is_endowment_sharing_active` INTEGER, `brisavik_top_up_eligibility` INTEGER, `brisavik_pay_payable` INTEGER, `consumer_account_id` INTEGER, `consumer_number` TEXT, `product_code` TEXT, PRIMARY KEY(`pass_id`), FOREIGN KEY(`consumer_account_id`) REFERENCES `consumer_account`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.x("CREATE TABLE IF NOT EXISTS `consumer_account` (`id` INTEGER NOT NULL, `offer` TEXT, `is_available_today` INTEGER, `endowment_sharing` TEXT, `share_amount` TEXT, `max_daily_expenditure` INTEGER, PRIMARY KEY(`id`))");
        _db.x("CREATE TABLE IF NOT EXISTS `card_balance` (`pass_id` TEXT NOT NULL, `card_number` TEXT, `supplier_pass_number` TEXT, `available_credit` REAL, `overall_balance` REAL, `credits` TEXT, PRIMARY KEY(`pass_id`), FOREIGN KEY(`pass_id`) REFERENCES `pass`(`pass_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.x("CREATE TABLE IF NOT EXISTS `pass_transaction` (`id` TEXT NOT NULL, `pass_id` TEXT, `date_time` INTEGER NOT NULL, `type` TEXT NOT NULL, `merchant` TEXT, `merchant_address` TEXT, `operation` TEXT, `amount` REAL NOT NULL, `status` TEXT, `top_up_amount` REAL, `status_details` TEXT, `refusal_code` TEXT, `vdq_amount` REAL, `vdq_unit_count` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`pass_id`) REFERENCES `pass`(`pass_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Room records the schema identity in row id 42 of this table. On later opens that value
        // is compared with the hash passed to the delegate.
        _db.x("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.x("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1c932d2f82b29570416808f0434d1a9')");
      }

      // Drops all tables and then notifies the registered callbacks. If a table is added to the
      // schema, add it here too, or it survives the drop.
      @Override
      public void b(final i_2 _db) {
        _db.x("DROP TABLE IF EXISTS `pass`");
        _db.x("DROP TABLE IF EXISTS `consumer_account`");
        _db.x("DROP TABLE IF EXISTS `card_balance`");
        _db.x("DROP TABLE IF EXISTS `pass_transaction`");
        // The callback list may be null when none were configured, so every loop over it is
        // guarded.
        final List<? extends r_2.b_2> _callbacks = PluxeeDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (r_2.b_2 _callback : _callbacks) {
            _callback.b(_db);
          }
        }
      }

      @Override
      public void c(final i_2 _db) {
        final List<? extends r_2.b_2> _callbacks = PluxeeDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (r_2.b_2 _callback : _callbacks) {
            _callback.a(_db);
          }
        }
      }

      // Runs on every open. Foreign-key enforcement is switched on for each connection, because
      // SQLite leaves it off by default. Without it the ON DELETE CASCADE rules would not fire.
      @Override
      public void d(final i_2 _db) {
        // The database is stored before w(_db) and the callbacks run, so they can use it.
        PluxeeDatabase_Impl.this.a = _db;
        _db.x("PRAGMA foreign_keys = ON");
        w(_db);
        final List<? extends r_2.b_2> _callbacks = PluxeeDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (r_2.b_2 _callback : _callbacks) {
            _callback.c(_db);
          }
        }
      }

      @Override
      public void e(final i_2 _db) {
      }

      @Override
      public void f(final i_2 _db) {
        // Library clean-up after a migration
        i4.b_2.a(_db);
      }

      // Compares each expected table with the table read from the database. It returns the first
      // mismatch, with expected and found text for diagnosis, or a valid result if all four tables
      // match.
      @Override
      public t_2.c_2 g(final i_2 _db) {
        // The initial capacity of 41 equals the number of pass columns. The 1 after a column's
        // type marks the primary-key position, and 0 marks a column that is not part of the key.
        final HashMap<String, i4.e_2.a_2> _columnsPass = new HashMap<String, i4.e_2.a_2>(41);
        _columnsPass.put("pass_id", new i4.e_2.a_2("pass_id", "TEXT", true, 1, null, 1));
        _columnsPass.put("internal_id", new i4.e_2.a_2("internal_id", "TEXT", true, 0, null, 1));
        _columnsPass.put("registration_number", new i4.e_2.a_2("registration_number", "TEXT", false, 0, null, 1));
        _columnsPass.put("ciam_uid", new i4.e_2.a_2("ciam_uid", "TEXT", false, 0, null, 1));
        _columnsPass.put("first_name", new i4.e_2.a_2("first_name", "TEXT", false, 0, null, 1));
        _columnsPass.put("last_name", new i4.e_2.a_2("last_name", "TEXT", false, 0, null, 1));
        _columnsPass.put("has_endowment_sharing", new i4.e_2.a_2("has_endowment_sharing", "INTEGER", false, 0, null, 1));
        _columnsPass.put("supplier_pass_number", new i4.e_2.a_2("supplier_pass_number", "TEXT", false, 0, null, 1));
        _columnsPass.put("pass_type", new i4.e_2.a_2("pass_type", "TEXT", false, 0, null, 1));
        _columnsPass.put("last_activation_date", new i4.e_2.a_2("last_activation_date", "INTEGER", true, 0, null, 1));
        _columnsPass.put("expiry_date", new i4.e_2.a_2("expiry_date", "INTEGER", true, 0, null, 1));
        _columnsPass.put("status", new i4.e_2.a_2("status", "TEXT", true, 0, null, 1));
        _columnsPass.put("is_visible_by_consumer", new i4.e_2.a_2("is_visible_by_consumer", "INTEGER", false, 0, null, 1));
        _columnsPass.put("design_tag", new i4.e_2.a_2("design_tag", "TEXT", false, 0, null, 1));
        _columnsPass.put("card_number", new i4.e_2.a_2("card_number", "TEXT", false, 0, null, 1));
        _columnsPass.put("organization_name", new i4.e_2.a_2("organization_name", "TEXT", false, 0, null, 1));
        _columnsPass.put("organization_id", new i4.e_2.a_2("organization_id", "TEXT", false, 0, null, 1));
        _columnsPass.put("supplier", new i4.e_2.a_2("supplier", "TEXT", false, 0, null, 1));
        _columnsPass.put("parent_supplier_card_number", new i4.e_2.a_2("parent_supplier_card_number", "TEXT", false, 0, null, 1));
        _columnsPass.put("can_unlink", new i4.e_2.a_2("can_unlink", "INTEGER", false, 0, null, 1));
        _columnsPass.put("pan", new i4.e_2.a_2("pan", "TEXT", false, 0, null, 1));
        _columnsPass.put("is_dual", new i4.e_2.a_2("is_dual", "INTEGER", false, 0, null, 1));
        _columnsPass.put("has_pin", new i4.e_2.a_2("has_pin", "INTEGER", false, 0, null, 1));
        _columnsPass.put("payment_network", new i4.e_2.a_2("payment_network", "TEXT", false, 0, null, 1));
        _columnsPass.put("is_virtual", new i4.e_2.a_2("is_virtual", "INTEGER", false, 0, null, 1));
        _columnsPass.put("brisavik_pay_eligibility", new i4.e_2.a_2("brisavik_pay_eligibility", "INTEGER", false, 0, null, 1));
        _columnsPass.put("apple_pay_eligibility", new i4.e_2.a_2("apple_pay_eligibility", "INTEGER", false, 0, null, 1));
        _columnsPass.put("android_pay_eligibility", new i4.e_2.a_2("android_pay_eligibility", "INTEGER", false, 0, null, 1));
        _columnsPass.put("is_digital_pass", new i4.e_2.a_2("is_digital_pass", "INTEGER", false, 0, null, 1));
        _columnsPass.put("is_digital_pass_printed", new i4.e_2.a_2("is_digital_pass_printed", "INTEGER", false, 0, null, 1));
        _columnsPass.put("pin_request_mode", new i4.e_2.a_2("pin_request_mode", "TEXT", false, 0, null, 1));
        _columnsPass.put("creation_date", new i4.e_2.a_2("creation_date", "TEXT", false, 0, null, 1));
        _columnsPass.put("is_available_today", new i4.e_2.a_2("is_available_today", "INTEGER", false, 0, null, 1));
        _columnsPass.put("is_hybrid", new i4.e_2.a_2("is_hybrid", "INTEGER", false, 0, null, 1));
        _columnsPass.put("is_contactless_eligible", new i4.e_2.a_2("is_contactless_eligible", "INTEGER", false, 0, null, 1));
        _columnsPass.put("is_endowment_sharing_active", new i4.e_2.a_2("is_endowment_sharing_active", "INTEGER", false, 0, null, 1));
        _columnsPass.put("brisavik_top_up_eligibility", new i4.e_2.a_2("brisavik_top_up_eligibility", "INTEGER", false, 0, null, 1));
        _columnsPass.put("brisavik_pay_payable", new i4.e_2.a_2("brisavik_pay_payable", "INTEGER", false, 0, null, 1));
        _columnsPass.put("consumer_account_id", new i4.e_2.a_2("consumer_account_id", "INTEGER", false, 0, null, 1));
        _columnsPass.put("consumer_number", new i4.e_2.a_2("consumer_number", "TEXT", false, 0, null, 1));
        _columnsPass.put("product_code", new i4.e_2.a_2("product_code", "TEXT", false, 0, null, 1));
        final HashSet<i4.e_2.c_2> _foreignKeysPass = new HashSet<i4.e_2.c_2>(1);
        // Arguments follow the declared key: ON DELETE CASCADE, then ON UPDATE NO ACTION, mapping
        // consumer_account_id to consumer_account.id.
        _foreignKeysPass.add(new i4.e_2.c_2("consumer_account", "CASCADE", "NO ACTION", Arrays.asList("consumer_account_id"), Arrays.asList("id")));
        final HashSet<i4.e_2.e_3> _indicesPass = new HashSet<i4.e_2.e_3>(0);
        final i4.e_2 _infoPass = new i4.e_2("pass", _columnsPass, _foreignKeysPass, _indicesPass);
        final i4.e_2 _existingPass = i4.e_2.a(_db, "pass");
        // Any difference fails validation, including nullability, type or a missing foreign key.
        // The table must then be migrated before it can be opened.
        if (!_infoPass.equals(_existingPass)) {
          return new t_2.c_2(false, "pass(com.brisavik.prinefen.core.data.datasource.local.entities.PassEntity).\n"
                  + " Expected:\n" + _infoPass + "\n"
                  + " Found:\n" + _existingPass);
        }
        final HashMap<String, i4.e_2.a_2> _columnsConsumerAccount = new HashMap<String, i4.e_2.a_2>(6);
        _columnsConsumerAccount.put("id", new i4.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsConsumerAccount.put("offer", new i4.e_2.a_2("offer", "TEXT", false, 0, null, 1));
        _columnsConsumerAccount.put("is_available_today", new i4.e_2.a_2("is_available_today", "INTEGER", false, 0, null, 1));
        _columnsConsumerAccount.put("endowment_sharing", new i4.e_2.a_2("endowment_sharing", "TEXT", false, 0, null, 1));
        _columnsConsumerAccount.put("share_amount", new i4.e_2.a_2("share_amount", "TEXT", false, 0, null, 1));
        _columnsConsumerAccount.put("max_daily_expenditure", new i4.e_2.a_2("max_daily_expenditure", "INTEGER", false, 0, null, 1));
        final HashSet<i4.e_2.c_2> _foreignKeysConsumerAccount = new HashSet<i4.e_2.c_2>(0);
        final HashSet<i4.e_2.e_3> _indicesConsumerAccount = new HashSet<i4.e_2.e_3>(0);
        final i4.e_2 _infoConsumerAccount = new i4.e_2("consumer_account", _columnsConsumerAccount, _foreignKeysConsumerAccount, _indicesConsumerAccount);
        final i4.e_2 _existingConsumerAccount = i4.e_2.a(_db, "consumer_account");
        if (!_infoConsumerAccount.equals(_existingConsumerAccount)) {
          return new t_2.c_2(false, "consumer_account(com.brisavik.prinefen.core.data.datasource.local.entities.ConsumerAccountEntity).\n"
                  + " Expected:\n" + _infoConsumerAccount + "\n"
                  + " Found:\n" + _existingConsumerAccount);
        }
        final HashMap<String, i4.e_2.a_2> _columnsCardBalance = new HashMap<String, i4.e_2.a_2>(6);
        _columnsCardBalance.put("pass_id", new i4.e_2.a_2("pass_id", "TEXT", true, 1, null, 1));
        _columnsCardBalance.put("card_number", new i4.e_2.a_2("card_number", "TEXT", false, 0, null, 1));
        _columnsCardBalance.put("supplier_pass_number", new i4.e_2.a_2("supplier_pass_number", "TEXT", false, 0, null, 1));
        _columnsCardBalance.put("available_credit", new i4.e_2.a_2("available_credit", "REAL", false, 0, null, 1));
        _columnsCardBalance.put("overall_balance", new i4.e_2.a_2("overall_balance", "REAL", false, 0, null, 1));
        _columnsCardBalance.put("credits", new i4.e_2.a_2("credits", "TEXT", false, 0, null, 1));
        final HashSet<i4.e_2.c_2> _foreignKeysCardBalance = new HashSet<i4.e_2.c_2>(1);
        _foreignKeysCardBalance.add(new i4.e_2.c_2("pass", "CASCADE", "NO ACTION", Arrays.asList("pass_id"), Arrays.asList("pass_id")));
        final HashSet<i4.e_2.e_3> _indicesCardBalance = new HashSet<i4.e_2.e_3>(0);
        final i4.e_2 _infoCardBalance = new i4.e_2("card_balance", _columnsCardBalance, _foreignKeysCardBalance, _indicesCardBalance);
        final i4.e_2 _existingCardBalance = i4.e_2.a(_db, "card_balance");
        if (!_infoCardBalance.equals(_existingCardBalance)) {
          return new t_2.c_2(false, "card_balance(com.brisavik.prinefen.core.data.datasource.local.entities.BalanceEntity).\n"
                  + " Expected:\n" + _infoCardBalance + "\n"
                  + " Found:\n" + _existingCardBalance);
        }
        final HashMap<String, i4.e_2.a_2> _columnsPassTransaction = new HashMap<String, i4.e_2.a_2>(14);
        _columnsPassTransaction.put("id", new i4.e_2.a_2("id", "TEXT", true, 1, null, 1));
        // pass_id is nullable here, unlike in card_balance, so a transaction row can exist without
        // a pass.
        _columnsPassTransaction.put("pass_id", new i4.e_2.a_2("pass_id", "TEXT", false, 0, null, 1));
        _columnsPassTransaction.put("date_time", new i4.e_2.a_2("date_time", "INTEGER", true, 0, null, 1));
        _columnsPassTransaction.put("type", new i4.e_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsPassTransaction.put("merchant", new i4.e_2.a_2("merchant", "TEXT", false, 0, null, 1));
        _columnsPassTransaction.put("merchant_address", new i4.e_2.a_2("merchant_address", "TEXT", false, 0, null, 1));
        _columnsPassTransaction.put("operation", new i4.e_2.a_2("operation", "TEXT", false, 0, null, 1));
        _columnsPassTransaction.put("amount", new i4.e_2.a_2("amount", "REAL", true, 0, null, 1));
        _columnsPassTransaction.put("status", new i4.e_2.a_2("status", "TEXT", false, 0, null, 1));
        _columnsPassTransaction.put("top_up_amount", new i4.e_2.a_2("top_up_amount", "REAL", false, 0, null, 1));
        _columnsPassTransaction.put("status_details", new i4.e_2.a_2("status_details", "TEXT", false, 0, null, 1));
        _columnsPassTransaction.put("refusal_code", new i4.e_2.a_2("refusal_code", "TEXT", false, 0, null, 1));
        _columnsPassTransaction.put("vdq_amount", new i4.e_2.a_2("vdq_amount", "REAL", false, 0, null, 1));
        _columnsPassTransaction.put("vdq_unit_count", new i4.e_2.a_2("vdq_unit_count", "REAL", false, 0, null, 1));
        final HashSet<i4.e_2.c_2> _foreignKeysPassTransaction = new HashSet<i4.e_2.c_2>(1);
        _foreignKeysPassTransaction.add(new i4.e_2.c_2("pass", "CASCADE", "NO ACTION", Arrays.asList("pass_id"), Arrays.asList("pass_id")));
        final HashSet<i4.e_2.e_3> _indicesPassTransaction = new HashSet<i4.e_2.e_3>(0);
        final i4.e_2 _infoPassTransaction = new i4.e_2("pass_transaction", _columnsPassTransaction, _foreignKeysPassTransaction, _indicesPassTransaction);
        final i4.e_2 _existingPassTransaction = i4.e_2.a(_db, "pass_transaction");
        if (!_infoPassTransaction.equals(_existingPassTransaction)) {
          return new t_2.c_2(false, "pass_transaction(com.brisavik.prinefen.core.data.datasource.local.entities.TransactionEntity).\n"
                  + " Expected:\n" + _infoPassTransaction + "\n"
                  + " Found:\n" + _existingPassTransaction);
        }
        return new t_2.c_2(true, null);
      }
    }, "b1c932d2f82b29570416808f0434d1a9", "131bbd93ef0c438803b1faa87eddd395");
    // The helper is built from the configured context and name, with the delegate above handling
    // create, open and validation callbacks.
    final j_2.b_2 _sqliteBuilder = j_2.b_2.a(configuration.a).d(configuration.b).c(_openDelegate).b();
    final j_2 _helper = configuration.c.a(_sqliteBuilder);
    return _helper;
  }

  // No auto-migrations are declared, so the empty list and the empty spec set below stay
  // consistent with each other.
  @Override
  public List<h4.b_2> k(
      final Map<Class<? extends h4.a_2>, h4.a_2> autoMigrationSpecs) {
    final List<h4.b_2> _autoMigrations = new ArrayList<h4.b_2>();
    return _autoMigrations;
  }

  @Override
  public Set<Class<? extends h4.a_2>> p() {
    final Set<Class<? extends h4.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends h4.a_2>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the converter classes its implementation requires. The keys use the
  // same DAO pairing as the accessors.
  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PassDao.class, PassDaoImpl.noClasses());
    _typeConvertersMap.put(ConsumerAccountDao.class, ConsumerAccountDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, PassTransactionDao.getRequiredConverters());
    _typeConvertersMap.put(CardBalanceDao.class, CardBalanceDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
