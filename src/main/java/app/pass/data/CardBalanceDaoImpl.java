/*
 * Implements CardBalanceDao over a Room database table of card balances. The insertion adapter
 * built in the constructor holds the insert statement and binds an AccountBalance's six fields to
 * it, with the credit list turned into text by a shared CreditConverter. findByPassId reads the
 * same six columns back and uses that converter to rebuild the list. Writes run inside a
 * transaction; reads open a cursor and release it and the pooled query in a finally block.
 */
package app.pass.data;

import android.database.Cursor;

import app.pass.AccountBalance;
import app.pass.CreditEntity;

import converters.CreditConverter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CardBalanceDaoImpl implements CardBalanceDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<AccountBalance> __insertionAdapterOfAccountBalance;

    /**
     * One converter instance serves both directions, so the text written for credits is what
     * toCredits later parses.
     */
    private final CreditConverter __creditConverter = new CreditConverter();

    public CardBalanceDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAccountBalance = new EntityInsertionAdapter<AccountBalance>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes a second insert that collides on a key overwrite the stored row
                // instead of failing, so insert doubles as an update.
                return "INSERT OR REPLACE INTO `card_balance` (`pass_id`,`card_number`,`supplier_pass_number`,`available_credit`,`overall_balance`,`credits`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final AccountBalance entity) {
                // Each nullable field binds SQL NULL when absent; the placeholder numbers 1 to 6
                // must follow the column order in the query above.
                if (entity.getPassId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getPassId());
                }
                if (entity.getCardNumber() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCardNumber());
                }
                if (entity.getSupplierPassNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getSupplierPassNumber());
                }
                if (entity.getAvailableCredit() == null) {
                    statement.bindNull(4);
                } else {
                    // Available credit and overall balance are bound as doubles, so a balance of
                    // 12.5 is written as 12.5 and read back with getDouble.
                    statement.bindDouble(4, entity.getAvailableCredit());
                }
                if (entity.getOverallBalance() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, entity.getOverallBalance());
                }
                // The converter decides the text form of the credit list; a null result is stored
                // as NULL in the credits column.
                final String _tmp = __creditConverter.fromCredits(entity.getCredits());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp);
                }
            }
        };
    }

    @Override
    public void insert(final AccountBalance balance) {
        // The first call is made before the transaction starts; setTransactionSuccessful marks it successful and endTransaction ends
        // it, so a throwing insert rolls back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAccountBalance.insert(balance);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public AccountBalance findByPassId(final String passId) {
        final String _sql = "SELECT * FROM card_balance WHERE pass_id = ? LIMIT 1";
        // acquire takes a pooled query with one argument slot; release in the finally block
        // returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null pass id binds NULL, and since pass_id = NULL is never true in SQL, the lookup
        // then finds no row and returns null.
        if (passId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, passId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before reading; a missing column throws
            // instead of reading the wrong data.
            final int _cursorIndexOfPassId = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_id");
            final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
            final int _cursorIndexOfSupplierPassNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier_pass_number");
            final int _cursorIndexOfAvailableCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "available_credit");
            final int _cursorIndexOfOverallBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "overall_balance");
            final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
            final AccountBalance _result;
            // Only the first row is read, which LIMIT 1 already ensures; an empty result gives
            // null rather than an exception.
            if (_cursor.moveToFirst()) {
                final String _tmpPassId;
                if (_cursor.isNull(_cursorIndexOfPassId)) {
                    _tmpPassId = null;
                } else {
                    _tmpPassId = _cursor.getString(_cursorIndexOfPassId);
                }
                final String _tmpCardNumber;
                if (_cursor.isNull(_cursorIndexOfCardNumber)) {
                    _tmpCardNumber = null;
                } else {
                    _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
                }
                final String _tmpSupplierPassNumber;
                if (_cursor.isNull(_cursorIndexOfSupplierPassNumber)) {
                    _tmpSupplierPassNumber = null;
                } else {
                    _tmpSupplierPassNumber = _cursor.getString(_cursorIndexOfSupplierPassNumber);
                }
                final Double _tmpAvailableCredit;
                if (_cursor.isNull(_cursorIndexOfAvailableCredit)) {
                    _tmpAvailableCredit = null;
                } else {
                    _tmpAvailableCredit = _cursor.getDouble(_cursorIndexOfAvailableCredit);
                }
                final Double _tmpOverallBalance;
                if (_cursor.isNull(_cursorIndexOfOverallBalance)) {
                    _tmpOverallBalance = null;
                } else {
                    _tmpOverallBalance = _cursor.getDouble(_cursorIndexOfOverallBalance);
                }
                final String _tmpCredits;
                if (_cursor.isNull(_cursorIndexOfCredits)) {
                    _tmpCredits = null;
                } else {
                    _tmpCredits = _cursor.getString(_cursorIndexOfCredits);
                }
                // A NULL credits column is still passed to the converter, which decides what list,
                // if any, that becomes.
                final List<CreditEntity> _tmpCredits1 = __creditConverter.toCredits(_tmpCredits);
                _result = new AccountBalance(_tmpPassId,_tmpCardNumber,_tmpSupplierPassNumber,_tmpAvailableCredit,_tmpOverallBalance,_tmpCredits1);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports no required converter classes; the credit converter is created here as a field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
