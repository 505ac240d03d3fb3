/*
 * Implements ConsumerAccountDao over a Room table of consumer accounts. The constructor pairs an
 * INSERT statement with an UPDATE on the same id inside an upsertion adapter, which insert uses
 * within a transaction, so an existing account is overwritten rather than duplicated. Both
 * statements turn the availability flag into 1, 0 or NULL, and they turn the endowment sharing and
 * the share amount into text through two shared converters. findById and getAll read the six
 * columns back and reverse those conversions row by row; getMaxDailyExpenditure reads only the one
 * column.
 */
package app.pass.data;

import android.database.Cursor;

import app.pass.BffEndowment;
import app.pass.ConsumerAccount;
import app.pass.ShareAmountEntity;

import converters.EndowmentConverter;
import converters.ShareAmountConverter;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ConsumerAccountDaoImpl implements ConsumerAccountDao {
    private final RoomDatabase __db;

    private final EntityUpsertionAdapter<ConsumerAccount> __insertionAdapterOfConsumerAccount;

    /**
     * Used by both the bind methods and the readers, so endowment text written on insert is what
     * toEndowment later parses.
     */
    private final EndowmentConverter __endowmentConverter = new EndowmentConverter();

    /**
     * Same role as the endowment converter, for the share amount column.
     */
    private final ShareAmountConverter __shareAmountConverter = new ShareAmountConverter();

    public ConsumerAccountDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // The insert adapter is paired with an update adapter; the upsertion adapter is used for the upsert in
        // insert(), and both must bind the same six columns in the same order.
        this.__insertionAdapterOfConsumerAccount = new EntityUpsertionAdapter<ConsumerAccount>(new EntityInsertionAdapter<ConsumerAccount>(__db) {
            @Override
            protected String createQuery() {
                // Plain INSERT, without OR REPLACE: a row whose id already exists makes it fail,
                // which the upsertion adapter handles by running the UPDATE below.
                return "INSERT INTO `consumer_account` (`id`,`offer`,`is_available_today`,`endowment_sharing`,`share_amount`,`max_daily_expenditure`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final ConsumerAccount entity) {
                // The id is a primitive long and is always bound; every other column may be NULL.
                statement.bindLong(1, entity.getId());
                if (entity.getOffer() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getOffer());
                }
                final Integer _tmp;
                if (entity.isAvailableToday() == null) {
                    _tmp = null;
                } else {
                    // The nullable Boolean becomes 1 for true, 0 for false and stays null when
                    // unknown, so all three states survive the round trip.
                    _tmp = entity.isAvailableToday() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
                final String _tmp_1 = __endowmentConverter.fromEndowment(entity.getEndowmentSharing());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                // The share amount is stored as the converter's text; a null text means NULL in
                // the column.
                final String _tmp_2 = __shareAmountConverter.fromShareAmount(entity.getShareAmount());
                if (_tmp_2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_2);
                }
                if (entity.getMaxDailyExpenditure() == null) {
                    statement.bindNull(6);
                } else {
                    // Max daily expenditure is a nullable Integer, bound as a long when present.
                    statement.bindLong(6, entity.getMaxDailyExpenditure());
                }
            }
        }, new EntityDeletionOrUpdateAdapter<ConsumerAccount>(__db) {
            @Override
            protected String createQuery() {
                // Also sets id to its own value; the WHERE clause matches the row by that same id.
                return "UPDATE `consumer_account` SET `id` = ?,`offer` = ?,`is_available_today` = ?,`endowment_sharing` = ?,`share_amount` = ?,`max_daily_expenditure` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final ConsumerAccount entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getOffer() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getOffer());
                }
                final Integer _tmp;
                if (entity.isAvailableToday() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.isAvailableToday() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
                final String _tmp_1 = __endowmentConverter.fromEndowment(entity.getEndowmentSharing());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                final String _tmp_2 = __shareAmountConverter.fromShareAmount(entity.getShareAmount());
                if (_tmp_2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_2);
                }
                if (entity.getMaxDailyExpenditure() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getMaxDailyExpenditure());
                }
                // The seventh placeholder is the WHERE id, bound to the same id as the first, so
                // the update only touches this account's row.
                statement.bindLong(7, entity.getId());
            }
        });
    }

    @Override
    public void insert(final ConsumerAccount consumerAccount) {
        // The write runs in a transaction; endTransaction ends it and rolls back unless setTransactionSuccessful was reached.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Upsert first tries the INSERT and falls back to the UPDATE on a key conflict, both
            // inside this one transaction.
            __insertionAdapterOfConsumerAccount.upsert(consumerAccount);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ConsumerAccount findById(final long id) {
        // LIMIT 1 stops after the first match; no match gives a null result.
        final String _sql = "SELECT * FROM consumer_account WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound as a long, so the argument has no null case.
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        // The query runs without copying the cursor and without a cancellation signal; the cursor
        // is closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "offer");
            final int _cursorIndexOfIsAvailableToday = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available_today");
            final int _cursorIndexOfEndowmentSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "endowment_sharing");
            final int _cursorIndexOfShareAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_amount");
            final int _cursorIndexOfMaxDailyExpenditure = CursorUtil.getColumnIndexOrThrow(_cursor, "max_daily_expenditure");
            final ConsumerAccount _result;
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                // Read without a NULL check, since the id column is taken as a primitive long.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpOffer;
                if (_cursor.isNull(_cursorIndexOfOffer)) {
                    _tmpOffer = null;
                } else {
                    _tmpOffer = _cursor.getString(_cursorIndexOfOffer);
                }
                final Boolean _tmpIsAvailableToday;
                final Integer _tmp;
                // The flag is read as an int first so that a NULL column can be told apart from 0.
                if (_cursor.isNull(_cursorIndexOfIsAvailableToday)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsAvailableToday);
                }
                if (_tmp == null) {
                    _tmpIsAvailableToday = null;
                } else {
                    // Any non-zero value counts as true, so a stored 2 reads back as true; NULL
                    // stays null.
                    _tmpIsAvailableToday = _tmp != 0;
                }
                final String _tmpEndowmentSharing;
                if (_cursor.isNull(_cursorIndexOfEndowmentSharing)) {
                    _tmpEndowmentSharing = null;
                } else {
                    _tmpEndowmentSharing = _cursor.getString(_cursorIndexOfEndowmentSharing);
                }
                // A NULL column is still handed to the converter, which decides what object, if
                // any, it maps to.
                final BffEndowment _tmpEndowmentSharing_1 = __endowmentConverter.toEndowment(_tmpEndowmentSharing);
                final String _tmpShareAmount;
                if (_cursor.isNull(_cursorIndexOfShareAmount)) {
                    _tmpShareAmount = null;
                } else {
                    _tmpShareAmount = _cursor.getString(_cursorIndexOfShareAmount);
                }
                final ShareAmountEntity _tmpShareAmount_1 = __shareAmountConverter.toShareAmount(_tmpShareAmount);
                final Integer _tmpMaxDailyExpenditure;
                if (_cursor.isNull(_cursorIndexOfMaxDailyExpenditure)) {
                    _tmpMaxDailyExpenditure = null;
                } else {
                    // getInt reads the limit; NULL is kept as null rather than becoming 0.
                    _tmpMaxDailyExpenditure = _cursor.getInt(_cursorIndexOfMaxDailyExpenditure);
                }
                _result = new ConsumerAccount(_tmpId,_tmpOffer,_tmpIsAvailableToday,_tmpEndowmentSharing_1,_tmpShareAmount_1,_tmpMaxDailyExpenditure);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ConsumerAccount> getAll() {
        // No WHERE or ORDER BY, so every row is returned in whatever order SQLite yields it.
        final String _sql = "SELECT * FROM consumer_account";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "offer");
            final int _cursorIndexOfIsAvailableToday = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available_today");
            final int _cursorIndexOfEndowmentSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "endowment_sharing");
            final int _cursorIndexOfShareAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_amount");
            final int _cursorIndexOfMaxDailyExpenditure = CursorUtil.getColumnIndexOrThrow(_cursor, "max_daily_expenditure");
            // The list is sized from the cursor's row count; an empty table gives an empty list,
            // never null.
            final List<ConsumerAccount> _result = new ArrayList<ConsumerAccount>(_cursor.getCount());
            // moveToNext starts before the first row, so each row, including the first, is read
            // once.
            while (_cursor.moveToNext()) {
                final ConsumerAccount _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpOffer;
                if (_cursor.isNull(_cursorIndexOfOffer)) {
                    _tmpOffer = null;
                } else {
                    _tmpOffer = _cursor.getString(_cursorIndexOfOffer);
                }
                final Boolean _tmpIsAvailableToday;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsAvailableToday)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsAvailableToday);
                }
                if (_tmp == null) {
                    _tmpIsAvailableToday = null;
                } else {
                    _tmpIsAvailableToday = _tmp != 0;
                }
                final String _tmpEndowmentSharing;
                if (_cursor.isNull(_cursorIndexOfEndowmentSharing)) {
                    _tmpEndowmentSharing = null;
                } else {
                    _tmpEndowmentSharing = _cursor.getString(_cursorIndexOfEndowmentSharing);
                }
                final BffEndowment _tmpEndowmentSharing_1 = __endowmentConverter.toEndowment(_tmpEndowmentSharing);
                final String _tmpShareAmount;
                if (_cursor.isNull(_cursorIndexOfShareAmount)) {
                    _tmpShareAmount = null;
                } else {
                    _tmpShareAmount = _cursor.getString(_cursorIndexOfShareAmount);
                }
                final ShareAmountEntity _tmpShareAmount_1 = __shareAmountConverter.toShareAmount(_tmpShareAmount);
                final Integer _tmpMaxDailyExpenditure;
                if (_cursor.isNull(_cursorIndexOfMaxDailyExpenditure)) {
                    _tmpMaxDailyExpenditure = null;
                } else {
                    _tmpMaxDailyExpenditure = _cursor.getInt(_cursorIndexOfMaxDailyExpenditure);
                }
                // Each row is converted exactly as in findById.
                _item = new ConsumerAccount(_tmpId,_tmpOffer,_tmpIsAvailableToday,_tmpEndowmentSharing_1,_tmpShareAmount_1,_tmpMaxDailyExpenditure);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Integer getMaxDailyExpenditure(final long localUserId) {
        // Selects a single column, so it is read at index 0 below instead of through a name
        // lookup.
        final String _sql = "SELECT max_daily_expenditure FROM consumer_account WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, localUserId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Integer _result;
            // Only the first row is read; without LIMIT any further rows are ignored.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getInt(0);
                }
            } else {
                // A missing account and an account with a NULL limit both return null, so callers
                // cannot tell them apart from this value.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports no required converter classes; both converters are created here as fields.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
