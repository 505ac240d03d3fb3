/*
 * Stores and reads payment-pass transaction rows in the SQLite table pass_transaction through
 * Room, as the MessageDao implementation. The constructor builds two reusable statements on the
 * shared RoomDatabase: an insert-or-replace adapter that binds all fourteen columns of a
 * TransactionEntity, and a delete-all statement. clear and insert each run their statement inside
 * a database transaction. findPage and findByKey run the same pass_id query, newest date_time
 * first, with findPage also capping the row count, and rebuild each row into a TransactionEntity.
 * The two enum fields are written and read as the constant names, using private switch converters
 * that throw on any value they don't list.
 */
package app.pass.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.pass.TransactionEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * All public operations go through the one RoomDatabase given to the constructor, so they share
 * its connection pool and transaction state.
 */
public final class PassTransactionDao implements MessageDao {
    /**
     * Needed by every method, both for transactions and for the blocking-call check that runs
     * before each database access.
     */
    private final RoomDatabase database;

    /**
     * Built once and reused by insert; it holds the insert SQL and the column binding for a
     * TransactionEntity.
     */
    private final EntityInsertionAdapter<TransactionEntity> insertionAdapter;

    /**
     * A SharedSQLiteStatement lets repeated clear calls reuse one compiled DELETE, but each caller
     * must acquire it and release it again.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Neither statement touches the database here; both only define their SQL, which Room compiles
     * when they are first used.
     */
    public PassTransactionDao(final RoomDatabase database) {
        this.database = database;
        // The placeholder order in createQuery must match the bind indexes below. Adding a column
        // means changing both the column list and the numbering together.
        this.insertionAdapter = new EntityInsertionAdapter<TransactionEntity>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE means that inserting a row that clashes with an existing key deletes
                // the old row and writes the new one, so inserting the same transaction twice
                // updates it rather than failing.
                return "INSERT OR REPLACE INTO `pass_transaction` (`id`,`pass_id`,`date_time`,`type`,`merchant`,`merchant_address`,`operation`,`amount`,`status`,`top_up_amount`,`status_details`,`refusal_code`,`vdq_amount`,`vdq_unit_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final TransactionEntity entity) {
                // Each nullable field gets an explicit bindNull. Statement arguments are 1-based,
                // so index 1 is the first column in the list, id.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getPassId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPassId());
                }
                // dateTime and amount are primitives and are bound directly, so they are never
                // NULL in the table.
                statement.bindLong(3, entity.getDateTime());
                // type is bound with no null check. A null type makes the enum switch throw
                // NullPointerException before anything is written.
                statement.bindString(4, __TransactionType_enum_toString(entity.getType()));
                if (entity.getMerchant() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getMerchant());
                }
                if (entity.getMerchantAddress() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getMerchantAddress());
                }
                // operation can be null and is then stored as NULL. Any other value is stored as
                // its constant name, for example DEBIT_BALANCE becomes "DEBIT_BALANCE".
                if (entity.getOperation() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, __TransactionOperation_enum_toString(entity.getOperation()));
                }
                // Amounts are stored as SQLite REAL values via bindDouble, so they carry double
                // precision and not exact decimals.
                statement.bindDouble(8, entity.getAmount());
                if (entity.getStatus() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getStatus());
                }
                // The boxed Double fields top-up amount, vdq amount and vdq unit count are unboxed
                // only after the null check. That order avoids a NullPointerException on a missing
                // value.
                if (entity.getTopUpAmount() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, entity.getTopUpAmount());
                }
                if (entity.getStatusDetails() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getStatusDetails());
                }
                if (entity.getRefusalCode() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getRefusalCode());
                }
                if (entity.getVdqAmount() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, entity.getVdqAmount());
                }
                if (entity.getVdqUnitCount() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, entity.getVdqUnitCount());
                }
            }
        };
        // With no WHERE clause this empties the table for every pass, not just one.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The query string has no arguments, so acquire hands back a statement that is
                // ready to run with nothing to bind.
                final String query = "DELETE FROM `pass_transaction`";
                return query;
            }
        };
    }

    /**
     * Maps each of the 13 listed operation constants to exactly its own name. This must stay the
     * exact inverse of __TransactionOperation_enum_fromString, or stored rows stop reading back.
     */
    private String __TransactionOperation_enum_toString(
            final TransactionEntity.TransactionOperation _value) {
        switch (_value) {
            case CREDIT:
                return "CREDIT";
            case DEBIT:
                return "DEBIT";
            case FINANCIAL_TRANSACTION:
                return "FINANCIAL_TRANSACTION";
            case AUTHORIZING_TRANSACTION_IN_PROGRESS:
                return "AUTHORIZING_TRANSACTION_IN_PROGRESS";
            case AUTHORIZING_DELIVERED:
                return "AUTHORIZING_DELIVERED";
            case DEBIT_BALANCE:
                return "DEBIT_BALANCE";
            case UPDATING_BALANCE:
                return "UPDATING_BALANCE";
            case FEES_AUTHORIZATION_IN_PROGRESS:
                return "FEES_AUTHORIZATION_IN_PROGRESS";
            case LOADING_ACCOUNT_STATUS:
                return "LOADING_ACCOUNT_STATUS";
            case CANCEL_CREDIT:
                return "CANCEL_CREDIT";
            case CANCEL_PAYMENT:
                return "CANCEL_PAYMENT";
            case REJECTED_FIRST_REASON:
                return "REJECTED_FIRST_REASON";
            case REJECTED_SECOND_REASON:
                return "REJECTED_SECOND_REASON";
            // Reached only by a constant not listed above, so adding a new operation constant
            // without a case here makes insert throw for that value.
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Matching uses String equality, so it is case-sensitive. "credit" or text with a trailing
     * space is rejected by the default branch, not mapped.
     */
    private TransactionEntity.TransactionOperation __TransactionOperation_enum_fromString(
            final String _value) {
        switch (_value) {
            case "CREDIT":
                return TransactionEntity.TransactionOperation.CREDIT;
            case "DEBIT":
                return TransactionEntity.TransactionOperation.DEBIT;
            case "FINANCIAL_TRANSACTION":
                return TransactionEntity.TransactionOperation.FINANCIAL_TRANSACTION;
            case "AUTHORIZING_TRANSACTION_IN_PROGRESS":
                return TransactionEntity.TransactionOperation.AUTHORIZING_TRANSACTION_IN_PROGRESS;
            case "AUTHORIZING_DELIVERED":
                return TransactionEntity.TransactionOperation.AUTHORIZING_DELIVERED;
            case "DEBIT_BALANCE":
                return TransactionEntity.TransactionOperation.DEBIT_BALANCE;
            case "UPDATING_BALANCE":
                return TransactionEntity.TransactionOperation.UPDATING_BALANCE;
            case "FEES_AUTHORIZATION_IN_PROGRESS":
                return TransactionEntity.TransactionOperation.FEES_AUTHORIZATION_IN_PROGRESS;
            case "LOADING_ACCOUNT_STATUS":
                return TransactionEntity.TransactionOperation.LOADING_ACCOUNT_STATUS;
            case "CANCEL_CREDIT":
                return TransactionEntity.TransactionOperation.CANCEL_CREDIT;
            case "CANCEL_PAYMENT":
                return TransactionEntity.TransactionOperation.CANCEL_PAYMENT;
            case "REJECTED_FIRST_REASON":
                return TransactionEntity.TransactionOperation.REJECTED_FIRST_REASON;
            case "REJECTED_SECOND_REASON":
                return TransactionEntity.TransactionOperation.REJECTED_SECOND_REASON;
            // A single stored operation text that isn't in the list makes the whole findPage or
            // findByKey call throw, not just skip that row.
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * Only CREDIT and DEBIT are written for the type column. Its names overlap with two operation
     * names but use a separate enum.
     */
    private String __TransactionType_enum_toString(
            final TransactionEntity.TransactionType _value) {
        switch (_value) {
            case CREDIT:
                return "CREDIT";
            case DEBIT:
                return "DEBIT";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * The inverse of the converter above. It is used for every row read, and the type column is
     * read without a null check.
     */
    private TransactionEntity.TransactionType __TransactionType_enum_fromString(
            final String _value) {
        switch (_value) {
            case "CREDIT":
                return TransactionEntity.TransactionType.CREDIT;
            case "DEBIT":
                return TransactionEntity.TransactionType.DEBIT;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * Returns no converter classes, because both enum fields are converted by the private switches
     * in this class instead of by type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Deletes every transaction row in a single transaction, so readers never see a partly cleared
     * table.
     */
    @Override
    public void clear() {
        // Room's check that this blocking call is not made from inside a suspending (coroutine)
        // transaction, where it could block that transaction's thread.
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction begins and released in the outer finally, so the shared
        // statement goes back even if begin, execute or end throws.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        try {
            // Without setTransactionSuccessful, endTransaction rolls the delete back. An exception
            // from executeUpdateDelete therefore leaves the table unchanged.
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Releasing returns the statement to the SharedSQLiteStatement so the next clear can
            // reuse the compiled DELETE.
            this.deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Writes one transaction, replacing any row it conflicts with on a key. A null argument is
     * passed straight to the adapter.
     */
    @Override
    public void insert(final TransactionEntity transaction) {
        this.database.assertNotSuspendingTransaction();
        // Wrapping a single insert in a transaction means a failure during binding or execution
        // rolls back cleanly, and the write is committed only after setTransactionSuccessful.
        this.database.beginTransaction();
        try {
            // The adapter acquires its shared insert statement, binds the entity through bind
            // above, runs it and releases the statement.
            this.insertionAdapter.insert(transaction);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns up to pageSize transactions for one pass, newest first. It is always the first page,
     * because the query has no offset.
     */
    @Override
    public List<TransactionEntity> findPage(final String key, final int pageSize) {
        // LIMIT is bound as a parameter. With SQLite, 0 gives an empty list and a negative value
        // gives no limit. For example, pageSize 20 returns the 20 rows with the largest date_time.
        final String _sql = "SELECT * FROM `pass_transaction` WHERE pass_id = ? ORDER BY date_time DESC LIMIT ? ";
        // A pooled query sized for 2 arguments. It must be released in the finally block below to
        // go back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null key binds NULL, and in SQL `pass_id = NULL` is never true, so a null key always
        // yields an empty list, not the rows whose pass_id is NULL.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        _argIndex = 2;
        // pageSize is widened from int to long for binding, so no value can overflow here.
        _statement.bindLong(_argIndex, pageSize);
        this.database.assertNotSuspendingTransaction();
        // Checks the calling context first, then runs the query and returns a cursor that must be
        // closed in the finally block.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop. Each lookup throws if
            // the table lacks the column, so a schema mismatch fails before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPassId = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_id");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant");
            final int _cursorIndexOfMerchantAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_address");
            final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfTopUpAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "top_up_amount");
            final int _cursorIndexOfStatusDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "status_details");
            final int _cursorIndexOfRefusalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "refusal_code");
            final int _cursorIndexOfVdqAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "vdq_amount");
            final int _cursorIndexOfVdqUnitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "vdq_unit_count");
            // getCount is used as the initial capacity, so the list does not have to grow while
            // rows are added.
            final List<TransactionEntity> _result = new ArrayList<TransactionEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TransactionEntity _item;
                final java.lang.String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final java.lang.String _tmpPassId;
                if (_cursor.isNull(_cursorIndexOfPassId)) {
                    _tmpPassId = null;
                } else {
                    _tmpPassId = _cursor.getString(_cursorIndexOfPassId);
                }
                final long _tmpDateTime;
                _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
                final TransactionEntity.TransactionType _tmpType;
                // type is read and converted with no isNull check, so each row read needs a type
                // value that __TransactionType_enum_fromString accepts.
                _tmpType = __TransactionType_enum_fromString(_cursor.getString(_cursorIndexOfType));
                final String _tmpMerchant;
                if (_cursor.isNull(_cursorIndexOfMerchant)) {
                    _tmpMerchant = null;
                } else {
                    _tmpMerchant = _cursor.getString(_cursorIndexOfMerchant);
                }
                final String _tmpMerchantAddress;
                if (_cursor.isNull(_cursorIndexOfMerchantAddress)) {
                    _tmpMerchantAddress = null;
                } else {
                    _tmpMerchantAddress = _cursor.getString(_cursorIndexOfMerchantAddress);
                }
                final TransactionEntity.TransactionOperation _tmpOperation;
                // operation is checked for NULL before conversion, matching the bindNull path in
                // the insert adapter, so rows saved with no operation read back as null.
                if (_cursor.isNull(_cursorIndexOfOperation)) {
                    _tmpOperation = null;
                } else {
                    _tmpOperation = __TransactionOperation_enum_fromString(_cursor.getString(_cursorIndexOfOperation));
                }
                final double _tmpAmount;
                // amount and dateTime are read as primitives without null checks. This holds
                // because the insert side always binds a value for them.
                _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                // top-up amount uses a boxed Double so a NULL column stays null instead of turning
                // into 0.0.
                final Double _tmpTopUpAmount;
                if (_cursor.isNull(_cursorIndexOfTopUpAmount)) {
                    _tmpTopUpAmount = null;
                } else {
                    _tmpTopUpAmount = _cursor.getDouble(_cursorIndexOfTopUpAmount);
                }
                final String _tmpStatusDetails;
                if (_cursor.isNull(_cursorIndexOfStatusDetails)) {
                    _tmpStatusDetails = null;
                } else {
                    _tmpStatusDetails = _cursor.getString(_cursorIndexOfStatusDetails);
                }
                final String _tmpRefusalCode;
                if (_cursor.isNull(_cursorIndexOfRefusalCode)) {
                    _tmpRefusalCode = null;
                } else {
                    _tmpRefusalCode = _cursor.getString(_cursorIndexOfRefusalCode);
                }
                final Double _tmpVdqAmount;
                if (_cursor.isNull(_cursorIndexOfVdqAmount)) {
                    _tmpVdqAmount = null;
                } else {
                    _tmpVdqAmount = _cursor.getDouble(_cursorIndexOfVdqAmount);
                }
                final Double _tmpVdqUnitCount;
                if (_cursor.isNull(_cursorIndexOfVdqUnitCount)) {
                    _tmpVdqUnitCount = null;
                } else {
                    _tmpVdqUnitCount = _cursor.getDouble(_cursorIndexOfVdqUnitCount);
                }
                // The argument order must match the TransactionEntity constructor exactly.
                // Swapping two fields of the same type, such as the vdq amount and unit count,
                // would compile but mix up the values.
                _item = new TransactionEntity(_tmpId,_tmpPassId,_tmpDateTime,_tmpType,_tmpMerchant,_tmpMerchantAddress,_tmpOperation,_tmpAmount,_tmpStatus,_tmpTopUpAmount,_tmpStatusDetails,_tmpRefusalCode,_tmpVdqAmount,_tmpVdqUnitCount);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both happen even when a
            // converter or column lookup throws inside the loop.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every transaction for one pass, newest first, with no row limit, so the list size
     * depends only on how many rows that pass has.
     */
    @Override
    public List<TransactionEntity> findByKey(final String key) {
        // This is the same query as findPage without LIMIT. Rows with equal date_time have no set
        // order relative to each other.
        final String _sql = "SELECT * FROM `pass_transaction` WHERE pass_id = ? ORDER BY date_time DESC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // As in findPage, a null key matches nothing, so the result is an empty list.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPassId = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_id");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant");
            final int _cursorIndexOfMerchantAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_address");
            final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfTopUpAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "top_up_amount");
            final int _cursorIndexOfStatusDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "status_details");
            final int _cursorIndexOfRefusalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "refusal_code");
            final int _cursorIndexOfVdqAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "vdq_amount");
            final int _cursorIndexOfVdqUnitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "vdq_unit_count");
            // An empty result set gives an empty ArrayList, never null.
            final List<TransactionEntity> _result = new ArrayList<TransactionEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TransactionEntity _item;
                final java.lang.String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final java.lang.String _tmpPassId;
                if (_cursor.isNull(_cursorIndexOfPassId)) {
                    _tmpPassId = null;
                } else {
                    _tmpPassId = _cursor.getString(_cursorIndexOfPassId);
                }
                final long _tmpDateTime;
                _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
                final TransactionEntity.TransactionType _tmpType;
                // An unknown type text in any row aborts the whole call with
                // IllegalArgumentException, and none of the rows already read are returned.
                _tmpType = __TransactionType_enum_fromString(_cursor.getString(_cursorIndexOfType));
                final String _tmpMerchant;
                if (_cursor.isNull(_cursorIndexOfMerchant)) {
                    _tmpMerchant = null;
                } else {
                    _tmpMerchant = _cursor.getString(_cursorIndexOfMerchant);
                }
                final String _tmpMerchantAddress;
                if (_cursor.isNull(_cursorIndexOfMerchantAddress)) {
                    _tmpMerchantAddress = null;
                } else {
                    _tmpMerchantAddress = _cursor.getString(_cursorIndexOfMerchantAddress);
                }
                final TransactionEntity.TransactionOperation _tmpOperation;
                if (_cursor.isNull(_cursorIndexOfOperation)) {
                    _tmpOperation = null;
                } else {
                    _tmpOperation = __TransactionOperation_enum_fromString(_cursor.getString(_cursorIndexOfOperation));
                }
                final double _tmpAmount;
                _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final Double _tmpTopUpAmount;
                if (_cursor.isNull(_cursorIndexOfTopUpAmount)) {
                    _tmpTopUpAmount = null;
                } else {
                    _tmpTopUpAmount = _cursor.getDouble(_cursorIndexOfTopUpAmount);
                }
                final String _tmpStatusDetails;
                if (_cursor.isNull(_cursorIndexOfStatusDetails)) {
                    _tmpStatusDetails = null;
                } else {
                    _tmpStatusDetails = _cursor.getString(_cursorIndexOfStatusDetails);
                }
                final String _tmpRefusalCode;
                if (_cursor.isNull(_cursorIndexOfRefusalCode)) {
                    _tmpRefusalCode = null;
                } else {
                    _tmpRefusalCode = _cursor.getString(_cursorIndexOfRefusalCode);
                }
                final Double _tmpVdqAmount;
                if (_cursor.isNull(_cursorIndexOfVdqAmount)) {
                    _tmpVdqAmount = null;
                } else {
                    _tmpVdqAmount = _cursor.getDouble(_cursorIndexOfVdqAmount);
                }
                final Double _tmpVdqUnitCount;
                if (_cursor.isNull(_cursorIndexOfVdqUnitCount)) {
                    _tmpVdqUnitCount = null;
                } else {
                    _tmpVdqUnitCount = _cursor.getDouble(_cursorIndexOfVdqUnitCount);
                }
                // The mapping is identical to findPage's, so any change to the columns must be
                // made in both methods and in the insert adapter.
                _item = new TransactionEntity(_tmpId,_tmpPassId,_tmpDateTime,_tmpType,_tmpMerchant,_tmpMerchantAddress,_tmpOperation,_tmpAmount,_tmpStatus,_tmpTopUpAmount,_tmpStatusDetails,_tmpRefusalCode,_tmpVdqAmount,_tmpVdqUnitCount);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Releasing the pooled query after closing the cursor lets later queries reuse it.
            // Skipping this would keep it out of the pool.
            _cursor.close();
            _statement.release();
        }
    }
}
