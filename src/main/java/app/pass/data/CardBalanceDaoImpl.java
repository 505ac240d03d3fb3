package app.pass.data;

import android.database.Cursor;

import app.pass.AccountBalance;
import app.pass.CreditEntity;

import converters.CreditConverter;

import g4.i_2;
import g4.r_2;
import g4.u_2;

import i4.a_2;
import i4.b_2;

import java.util.Collections;
import java.util.List;

import k4.m_2;

/**
 * Room-style DAO over the card_balance table; each entity field binds to a fixed column position.
 */
public final class CardBalanceDaoImpl implements CardBalanceDao {
    private final r_2 __db;

    private final i_2<AccountBalance> __insertionAdapterOfAccountBalance;

    private final CreditConverter __creditConverter = new CreditConverter();

    public CardBalanceDaoImpl(final r_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfAccountBalance = new i_2<AccountBalance>(__db) {
            @Override
            protected String e() {
                // INSERT OR REPLACE means a second insert with the same key overwrites the stored
                // row instead of failing.
                return "INSERT OR REPLACE INTO `card_balance` (`pass_id`,`card_number`,`supplier_pass_number`,`available_credit`,`overall_balance`,`credits`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void i(final m_2 statement,
                    final AccountBalance entity) {
                // Null fields are bound as SQL NULL so they read back as null, not as empty or
                // zero.
                if (entity.getPassId() == null) {
                    statement.B0(1);
                } else {
                    statement.y(1, entity.getPassId());
                }
                if (entity.getCardNumber() == null) {
                    statement.B0(2);
                } else {
                    statement.y(2, entity.getCardNumber());
                }
                if (entity.getSupplierPassNumber() == null) {
                    statement.B0(3);
                } else {
                    statement.y(3, entity.getSupplierPassNumber());
                }
                if (entity.getAvailableCredit() == null) {
                    statement.B0(4);
                } else {
                    // Credit amounts are bound as doubles, so exact decimal cents are not
                    // preserved.
                    statement.K(4, entity.getAvailableCredit());
                }
                if (entity.getOverallBalance() == null) {
                    statement.B0(5);
                } else {
                    statement.K(5, entity.getOverallBalance());
                }
                // The credit list is stored as one string column; a null result from the converter
                // is stored as NULL.
                final String _tmp = __creditConverter.fromCredits(entity.getCredits());
                if (_tmp == null) {
                    statement.B0(6);
                } else {
                    statement.y(6, _tmp);
                }
            }
        };
    }

    @Override
    public void insert(final AccountBalance balance) {
        // The first call is made before the transaction starts; C marks it successful and j ends
        // it, so a throwing insert rolls back.
        __db.d();
        __db.e();
        try {
            __insertionAdapterOfAccountBalance.k(balance);
            __db.C();
        } finally {
            __db.j();
        }
    }

    @Override
    public AccountBalance findByPassId(final String passId) {
        // LIMIT 1 returns at most one row even if several share a pass id.
        final String _sql = "SELECT * FROM card_balance WHERE pass_id = ? LIMIT 1";
        final u_2 _statement = u_2.c(_sql, 1);
        int _argIndex = 1;
        // A null pass id binds NULL, and "= NULL" matches no row, so the result is then null.
        if (passId == null) {
            _statement.B0(_argIndex);
        } else {
            _statement.y(_argIndex, passId);
        }
        __db.d();
        final Cursor _cursor = b_2.b(__db, _statement, false, null);
        try {
            // Column indexes are resolved by name, so the query does not depend on column order.
            final int _cursorIndexOfPassId = a_2.d(_cursor, "pass_id");
            final int _cursorIndexOfCardNumber = a_2.d(_cursor, "card_number");
            final int _cursorIndexOfSupplierPassNumber = a_2.d(_cursor, "supplier_pass_number");
            final int _cursorIndexOfAvailableCredit = a_2.d(_cursor, "available_credit");
            final int _cursorIndexOfOverallBalance = a_2.d(_cursor, "overall_balance");
            final int _cursorIndexOfCredits = a_2.d(_cursor, "credits");
            final AccountBalance _result;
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
                // The credits string is converted back to entities even when the column is NULL;
                // the converter decides the result.
                final List<CreditEntity> _tmpCredits1 = __creditConverter.toCredits(_tmpCredits);
                _result = new AccountBalance(_tmpPassId,_tmpCardNumber,_tmpSupplierPassNumber,_tmpAvailableCredit,_tmpOverallBalance,_tmpCredits1);
            } else {
                // No matching row returns null rather than throwing.
                _result = null;
            }
            return _result;
        } finally {
            // Cursor and statement are released even if row mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No extra converters are needed beyond the ones created as fields.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
