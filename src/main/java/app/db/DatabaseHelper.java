/*
 * Keeps purchase records in a local SQLite table. On writes, each record is serialized to a
 * Document, encrypted with ScmCipher, and stored with its id, date in milliseconds and a CacheFlag
 * value; reads decrypt the stored text and rebuild the record through BusinessRepository.parse.
 * Every name and clause handed to SQLite comes from decodeString or decodeChars, which write their
 * result into a one-element Object array that the caller then interns. Runtime helpers are looked
 * up by reflection once and kept in ReflectionCache.cache under fixed integer keys. An optional
 * row limit, read at construction, is enforced then and after each insert, and RecordCursor walks
 * query results one decrypted row at a time.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

import app.crypto3.PurchaseDetails;
import app.crypto7.IntHolder;
import app.crypto7.IntPair;
import app.crypto7.RangeHolder;
import app.crypto.error.CryptoException;
import app.crypto.error.Document;
import app.support2.FloatHelper;
import app.support2.GeneralUtils;
import crypto.ScmCipher;
import reflect.ReflectionCache;

// Table, column and SQL texts are kept encoded and decoded at runtime.
public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Table that decodeChars indexes into. When non-null, every entry is first passed through a
     * reflected int-to-char method and the mapped copy is used for that call; this field itself is
     * never rewritten by the mapping.
     */
    private static char[] charTable;
    /**
     * Passed through a reflected int-to-int method at the start of every decodeChars call; the
     * returned value is subtracted from each table entry that call reads.
     */
    private static int charTableKey;
    /**
     * Together with useBytes, selects the source decodeChars reads: useBytes is tested first, then
     * useChars, and the int array source is used only when both are false.
     */
    private static boolean useChars;
    private static boolean useBytes;
    /**
     * Combined with a fixed constant and then XORed into each long that the reflected
     * per-character step returns in decodeString; only the low 16 bits of the result survive the
     * later narrowing to char.
     */
    private static long xorKey;
    /**
     * Byte table read by decodeName: after the first byte, each output byte is the previous one
     * minus the next table entry. Its length is also an input to one decodeName call inside
     * decodeChars, so changing its size changes which method that call resolves.
     */
    public static byte[] nameTable = null;
    public static int nameTableSeed = 0;
    /**
     * Counters shared by the decoders and updated modulo 128 as they run; the parity of a freshly
     * computed sum picks between alternative branches in some of the loops.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    /**
     * Shared by all instances and updated modulo 128 at branch points of the database methods;
     * several methods test the parity of a newly computed step before choosing a path.
     */
    private static int flowCounter;
    private static int flowToggle;
    /**
     * Fixed at construction from readMaxEntries; insert compares the table's row count against it
     * after every successful write, and the value -1 turns both checks off.
     */
    private final long maxEntries;

    static {
        // initNameTable and initDecoderState both run here, before any decoder is called, so the
        // tables and keys are in place by the time the constructor decodes the database name.
        initNameTable();
        decodeCounter = 0;
        decodeToggle = 1;
        flowCounter = 0;
        flowToggle = 1;
        initDecoderState();
        TextUtils.getCapsMode("", 0, 0);
        ViewConfiguration.getKeyRepeatDelay();
        AudioTrack.getMaxVolume();
        int step = flowCounter + 3;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Opens the helper and applies the row limit at once, so a table that grew past a lowered
     * limit is cut back before any caller uses the instance.
     */
    public DatabaseHelper(Context context) {
        // The schema version passed here is the value SQLiteOpenHelper compares with the stored
        // one; an existing file at a lower version triggers onUpgrade, which leaves the schema as
        // it is.
        super(context, databaseName(), null, 11);
        maxEntries = readMaxEntries(context);
        // countEntries opens the database, so on a fresh install onCreate runs during
        // construction. The short-circuit skips counting entirely when no limit is configured.
        if (maxEntries != -1L && countEntries() > maxEntries) {
            trimToLimit();
        }
    }

    /**
     * The decoded text is interned so every instance passes the same String object to
     * SQLiteOpenHelper.
     */
    private static String databaseName() {
        int key = 127 - TextUtils.getOffsetBefore("", 0);
        Object[] out = new Object[1];
        decodeChars(null, key, null, "", out);
        return ((String) out[0]).intern();
    }

    // Reads the configured row limit; -1 means no limit.
    private static int readMaxEntries(Context context) {
        // Stays -1 when the package lookup fails, which the caller treats as no limit.
        int result = -1;
        try {
            int key = 55799 - Gravity.getAbsoluteGravity(0, 0);
            Object[] out = new Object[1];
            decodeString("", key, out);
            // A value that is not a whole number makes Integer.parseInt throw
            // NumberFormatException, which is not caught here and leaves the constructor.
            int parsed = Integer.parseInt(GeneralUtils.getAppCode(context, ((String) out[0]).intern()));
            // Any negative value is folded to -1, so a configured -7 also means no limit, while a
            // configured 250 is used as is.
            if (parsed < 0) {
                flowToggle = (flowCounter + 25) % 128;
                parsed = -1;
            }
            FloatHelper.log();
            result = parsed;
        } catch (PackageManager.NameNotFoundException e) {
            FloatHelper.log();
        }
        flowCounter = (flowToggle + 33) % 128;
        return result;
    }

    /**
     * Deletes rows beyond maxEntries in one statement: a query built from the limit yields a
     * threshold value from its first row, and a delete built from that threshold removes the
     * excess rows. Called only from the constructor when the count exceeds the limit.
     */
    private void trimToLimit() {
        SQLiteDatabase database = getReadableDatabase();
        boolean trimmed = false;
        try {
            int queryKey = 23719 - Color.green(0);
            Object[] queryOut = new Object[1];
            decodeString("", queryKey, queryOut);
            // The limit is appended as a decimal number to the decoded query text, so for a limit
            // of 100 the statement ends in 100.
            Cursor cursor = database.rawQuery(new StringBuilder().append(((String) queryOut[0]).intern())
                    .append(maxEntries).toString(), null);
            if (cursor != null) {
                flowCounter = (flowToggle + 79) % 128;
                // An empty result means there is nothing to trim; the cursor is closed and no
                // delete is issued.
                if (cursor.getCount() != 0) {
                    int columnKey = 127 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    Object[] columnOut = new Object[1];
                    decodeChars(null, columnKey, null, "", columnOut);
                    int columnIndex = cursor.getColumnIndex(((String) columnOut[0]).intern());
                    // Only the first row is read; if moveToNext fails the threshold falls back to
                    // 0.
                    long threshold = !cursor.moveToNext() ? 0L : cursor.getLong(columnIndex);
                    // The cursor is closed before the delete so that no read cursor is held open
                    // while rows are removed.
                    cursor.close();
                    int tableKey = TextUtils.indexOf("", '0', 0) + 59184;
                    Object[] tableOut = new Object[1];
                    decodeString("", tableKey, tableOut);
                    String table = ((String) tableOut[0]).intern();
                    StringBuilder where = new StringBuilder();
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int whereKey = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14142;
                    Object[] whereOut = new Object[1];
                    decodeString("", whereKey, whereOut);
                    // The threshold is appended as a number to the decoded where text; no bind
                    // arguments are used, and the count of deleted rows is not used.
                    database.delete(table, where.append(((String) whereOut[0]).intern()).append(threshold).toString(),
                            null);
                    FloatHelper.log();
                    trimmed = true;
                } else {
                    cursor.close();
                }
            }
        } catch (Throwable e) {
            if (database != null) {
                try {
                    database.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
            }
            throw e;
        }
        if (trimmed) {
            flowCounter = (flowToggle + 41) % 128;
        } else {
            flowCounter = (flowToggle + 71) % 128;
        }
        // Reached on both the trimmed and the empty path, so the handle opened at the top is
        // closed exactly once when no exception occurred.
        database.close();
    }

    /**
     * Returns the number of rows in the records table using DatabaseUtils.queryNumEntries, opening
     * and closing its own handle; the constructor and insert both call it to test the limit.
     */
    private long countEntries() {
        flowToggle = (flowCounter + 53) % 128;
        SQLiteDatabase database = getReadableDatabase();
        long count;
        try {
            float minVolume = AudioTrack.getMinVolume();
            int key = 59183 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decodeString("", key, out);
            // queryNumEntries runs a COUNT over the whole table, so the result is a long row count
            // with no filtering.
            count = DatabaseUtils.queryNumEntries(database, ((String) out[0]).intern());
        } catch (Throwable e) {
            if (database != null) {
                try {
                    database.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
            }
            throw e;
        }
        if (database != null) {
            int step = flowToggle + 19;
            flowCounter = step % 128;
            database.close();
            if (step % 2 != 0) {
                throw null;
            }
        }
        return count;
    }

    /**
     * Sets the character table, both source flags and both keys read by decodeChars; since
     * useBytes is set true here and not assigned elsewhere in this class, decodeChars takes its
     * byte path.
     */
    static void initDecoderState() {
        charTable = new char[]{};
        useChars = true;
        useBytes = true;
        charTableKey = -642712304;
        xorKey = -3771917401920002390L;
    }

    /**
     * Decodes one text into out[0]. It optionally maps the character table through a reflected
     * method, derives keyValue from charTableKey, then builds each output character from one
     * source element read in reverse order, used with offset as an index into the table, minus
     * keyValue. Every caller in this class passes only byteSource, with null char and int sources.
     */
    private static void decodeChars(String charSource, int offset, int[] codeSource, String byteSource,
            Object[] out) {
        try {
            Object rawBytes = byteSource;
            if (byteSource != null) {
                decodeCounter = (decodeToggle + 65) % 128;
                rawBytes = byteSource.getBytes("");
            }
            byte[] bytes = (byte[]) rawBytes;
            Object rawChars = charSource != null ? charSource.toCharArray() : charSource;
            char[] chars = (char[]) rawChars;
            IntPair position = new IntPair();
            char[] table = DatabaseHelper.charTable;
            // Builds a mapped copy of the table entry by entry; the original array is left
            // untouched and only the local reference is replaced afterwards.
            if (table != null) {
                decodeCounter = (decodeToggle + 13) % 128;
                int length = table.length;
                char[] mapped = new char[length];
                int index = 0;
                while (index < length) {
                    int step = decodeToggle + 113;
                    decodeCounter = step % 128;
                    if (step % 2 != 0) {
                        char original = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) original};
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(-551718519);
                            // The reflected method is resolved once: the class comes from
                            // ReflectionCache.loadClass, the method name from decodeName, and the
                            // Method is stored under a fixed key so later calls skip the lookup.
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class<?> type = (Class<?>) ReflectionCache.loadClass(147
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 18);
                                byte first = (byte) 0;
                                byte second = first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second - 1), name);
                                method = type.getMethod((String) name[0], int.class);
                                cache.put(-551718519, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mapped[index] = mappedChar;
                        index--;
                    } else {
                        char original = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) original};
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(-551718519);
                            if (method == null) {
                                Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                        ExpandableListView.getPackedPositionChild(0L) + 147,
                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                                        TextUtils.indexOf("", '0', 0, 0) + 19);
                                byte first = (byte) 0;
                                byte second = first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second - 1), name);
                                method = type.getMethod((String) name[0], int.class);
                                cache.put(-551718519, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mapped[index] = mappedChar;
                        index++;
                    }
                }
                table = mapped;
            }
            // keyValue is computed once per call and applied to every character, so all characters
            // of one decoded text share the same subtraction.
            int key = DatabaseHelper.charTableKey;
            int keyValue;
            try {
                Object[] args = {key};
                Map<Integer, Object> cache = ReflectionCache.cache;
                Object method = cache.get(1934087345);
                if (method == null) {
                    Class<?> type = (Class<?>) ReflectionCache.loadClass(509 - (ViewConfiguration.getTapTimeout() >> 16),
                            (char) ((byte) KeyEvent.getModifierMetaStateMask() + 40971),
                            KeyEvent.getDeadChar(0, 0) + 12);
                    byte first = (byte) 3;
                    byte second = (byte) (first - 3);
                    Object[] name = new Object[1];
                    decodeName(first, second, (byte) (second - 1), name);
                    method = type.getMethod((String) name[0], int.class);
                    cache.put(1934087345, method);
                }
                keyValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The output has exactly as many characters as the source has bytes, and position
            // carries both the current index and that length into the reflected step.
            if (DatabaseHelper.useBytes) {
                char[] result = new char[position.length = bytes.length];
                position.index = 0;
                while (true) {
                    int index = position.index;
                    int length = position.length;
                    // The loop ends only when position.index reaches the length, and inside this
                    // loop the reflected call that receives position is the only step that can
                    // change that index.
                    if (index >= length) {
                        out[0] = new String(result);
                        return;
                    }
                    int step = decodeCounter + 17;
                    decodeToggle = step % 128;
                    if (step % 2 == 0) {
                        result[index] = (char) (table[bytes[length * 1 - index] >>> offset] / keyValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = position;
                            args[0] = position;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(1069134329);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int classKey = 53 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                char classSeed = (char) ((android.os.Process.myPid() >> 22) + 36677);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey, classSeed,
                                        12
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                                // The method name here depends on nameTable.length, unlike the
                                // other lookups, which pass fixed bytes.
                                byte first = (byte) nameTable.length;
                                byte second = (byte) (first - 4);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second - 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(1069134329, method);
                            }
                            ((Method) method).invoke(null, args);
                            // continue returns to the index check, skipping the second computation
                            // below for this pass.
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Reading length - 1 - index reverses the source: with four bytes, output
                    // position 0 reads bytes[3] and position 3 reads bytes[0]. Each byte plus
                    // offset selects a table entry, from which keyValue is subtracted.
                    length--;
                    result[index] = (char) (table[bytes[length - index] + offset] - keyValue);
                    try {
                        Object[] args = new Object[2];
                        args[1] = position;
                        args[0] = position;
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(1069134329);
                        if (method == null) {
                            Class<?> type = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getEdgeSlop() >> 16) + 53,
                                    (char) (TextUtils.getCapsMode("", 0, 0) + 36677),
                                    11 - View.combineMeasuredStates(0, 0));
                            byte first = (byte) nameTable.length;
                            byte second = (byte) (first - 4);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second - 1), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(1069134329, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // Reached only when useBytes is false; reads the char source with the same reversed
            // order, but subtracts offset from each char before the table lookup.
            if (useChars) {
                int step = decodeToggle + 37;
                decodeCounter = step % 128;
                char[] result;
                if (step % 2 != 0) {
                    result = new char[position.length = chars.length];
                    position.index = 1;
                } else {
                    result = new char[position.length = chars.length];
                    position.index = 0;
                }
                while (true) {
                    int index = position.index;
                    int length = position.length;
                    if (index < length) {
                        length--;
                        // Same reversal as the byte path: the last source character is mapped into
                        // output position 0.
                        result[index] = (char) (table[chars[length - index] - offset] - keyValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = position;
                            args[0] = position;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(1069134329);
                            if (method == null) {
                                Class<?> type = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout() >> 16) + 53,
                                        (char) ((ViewConfiguration.getTouchSlop() >> 8) + 36677),
                                        View.resolveSizeAndState(0, 0, 0) + 11);
                                byte first = (byte) nameTable.length;
                                byte second = (byte) (first - 4);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second - 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(1069134329, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodeToggle = (decodeCounter + 39) % 128;
                        continue;
                    }
                    out[0] = new String(result);
                    return;
                }
            }
            // Fallback for when both flags are false: the int array source is read in reverse, and
            // here the local index is advanced directly instead of through a reflected call.
            int index = 0;
            char[] result = new char[position.length = codeSource.length];
            while (true) {
                position.index = index;
                index = position.index;
                int length = position.length;
                if (index >= length) {
                    break;
                }
                decodeToggle = (decodeCounter + 123) % 128;
                length--;
                result[index] = (char) (table[codeSource[length - index] - offset] - keyValue);
                index++;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any checked exception from reflection or decoding without
            // declaring it, so callers see the original type unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes source into out[0] in two passes over the shared state object. The first pass turns
     * each character into a long through a reflected call and an XOR with the combined keys. The
     * second pass narrows each long to a char. seed is stored in the state so the reflected steps
     * can read it.
     */
    private static void decodeString(String source, int seed, Object[] out) {
        try {
            decodeCounter = (decodeToggle + 29) % 128;
            Object raw;
            if (source != null) {
                decodeCounter = (decodeToggle + 17) % 128;
                raw = source.toCharArray();
                decodeCounter = (decodeToggle + 73) % 128;
            } else {
                raw = source;
            }
            char[] chars = (char[]) raw;
            IntHolder state = new IntHolder();
            // The seed travels only through state; it is not used directly in this method.
            state.seed = seed;
            int length = chars.length;
            // Holds the full 64-bit result for every character until the first pass has finished;
            // narrowing happens only in the second pass.
            long[] mixed = new long[length];
            state.index = 0;
            decodeToggle = (decodeCounter + 35) % 128;
            while (true) {
                int index = state.index;
                // Once the first pass has covered every character, state.index is reset to 0 and
                // reused as the cursor for the second pass.
                if (index >= chars.length) {
                    char[] result = new char[length];
                    state.index = 0;
                    while (true) {
                        int resultIndex = state.index;
                        if (resultIndex < chars.length) {
                            // Narrowing keeps only the low 16 bits; a mixed value of 70000, for
                            // example, becomes 4464, that is 70000 - 65536.
                            result[resultIndex] = (char) (int) mixed[resultIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map<Integer, Object> cache = ReflectionCache.cache;
                                Object method = cache.get(-1456424226);
                                if (method == null) {
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class<?> type = (Class<?>) ReflectionCache.loadClass(232 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                            (char) (Color.alpha(0) + 8000), 11 - View.resolveSizeAndState(0, 0, 0));
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeName((byte) 13, zero, (byte) (zero - 1), name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    cache.put(-1456424226, method);
                                }
                                ((Method) method).invoke(null, args);
                                // As in the first pass, position moves only through this reflected
                                // call on state, which is what lets the outer index check
                                // eventually succeed.
                                continue;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        out[0] = new String(result);
                        return;
                    }
                }
                char current = chars[index];
                Map<Integer, Object> cache;
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    cache = ReflectionCache.cache;
                    Object method = cache.get(-885631466);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0) + 315,
                                (char) (TextUtils.indexOf("", '0', 0, 0) + 23922), TextUtils.indexOf("", "", 0) + 11);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName((byte) 11, zero, (byte) (zero - 1), name);
                        method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                        cache.put(-885631466, method);
                    }
                    // The reflected step receives the character code and the state twice and
                    // returns a long; its result depends on whatever the state holds, including
                    // the seed.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // xorKey is combined with the constant on every character, giving the same mask
                // for all positions of one call.
                mixed[index] = value ^ (xorKey ^ 0xd5059aae7ea675dL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = cache.get(-1456424226);
                    if (method == null) {
                        int classKey = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 232;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey,
                                (char) (7999 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                10 - TextUtils.indexOf("", '0', 0));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName((byte) 13, zero, (byte) (zero - 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(-1456424226, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the byte table and seed read by this class's decodeName; the static initializer calls
     * it before any decoding.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameTableSeed = 126;
    }

    /**
     * Builds a byte string whose length is 1 - second * 4, starting from 116 - first and
     * subtracting successive nameTable entries for each later byte. A second of 0 gives a single
     * byte, and the loop returns before reading the table; a second of -1 gives five bytes.
     */
    private static void decodeName(short first, short second, byte third, Object[] out) {
        int length = 1 - second * 4;
        int value = 116 - first;
        byte[] table = DatabaseHelper.nameTable;
        // tableIndex is incremented before each read, so the first entry read is table[third + 5];
        // callers pass third as second - 1, which with second 0 makes that entry table[4].
        int tableIndex = third + 4;
        byte[] bytes = new byte[length];
        int index = -1;
        int last = length - 1;
        // A null table only shifts the start value; the table is read again only when more than
        // one byte is needed.
        if (table == null) {
            value += -tableIndex;
            index = -1;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            tableIndex++;
            if (index == last) {
                // The two-argument byte constructor with a high byte of 0 turns each byte into the
                // char with code byte & 0xff, without any charset lookup.
                out[0] = new String(bytes, 0);
                return;
            }
            value += -table[tableIndex];
        }
    }

    /**
     * Replaces the encrypted payload and date of the row whose id matches the record, leaving its
     * flag unchanged.
     */
    public final void update(Context context, PurchaseDetails record) {
        Document document;
        try {
            // A record that cannot be serialized is logged and skipped; the table is not touched.
            document = PurchaseSerializer.toDocument(record);
        } catch (CryptoException e) {
            FloatHelper.log();
            return;
        }
        // Serializing and encrypting happen before the database is opened, so a failure in either
        // leaves no handle to close.
        String encrypted = new ScmCipher(context).encrypt(document.asString());
        ContentValues values = new ContentValues();
        int dataKey = 127 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] dataOut = new Object[1];
        decodeChars(null, dataKey, null, "", dataOut);
        values.put(((String) dataOut[0]).intern(), encrypted);
        int dateKey = AndroidCharacter.getMirror('0') + 79;
        Object[] dateOut = new Object[1];
        decodeChars(null, dateKey, null, "", dateOut);
        // The date is stored as epoch milliseconds, the same unit insert uses.
        values.put(((String) dateOut[0]).intern(), Long.valueOf(record.getDate().getTime()));
        int whereKey = View.resolveSize(0, 0) + 58741;
        Object[] whereOut = new Object[1];
        decodeString("", whereKey, whereOut);
        String where = ((String) whereOut[0]).intern();
        // The id is passed as a bind argument rather than concatenated, so its content cannot
        // change the where clause.
        String[] whereArgs = {record.getId()};
        SQLiteDatabase database = getWritableDatabase();
        try {
            int tableKey = (ViewConfiguration.getTapTimeout() >> 16) + 59183;
            Object[] tableOut = new Object[1];
            decodeString("", tableKey, tableOut);
            // If no row carries the id, nothing is written; the returned row count is not used, so
            // this method does not add a missing row.
            database.update(((String) tableOut[0]).intern(), values, where, whereArgs);
        } catch (Throwable e) {
            if (database != null) {
                try {
                    database.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
            }
            throw e;
        }
        int step = flowCounter + 55;
        flowToggle = step % 128;
        database.close();
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Removes the row with the given id; the id is bound as a selection argument, and deleting an
     * id that is not present changes nothing.
     */
    public final void delete(String id) {
        flowCounter = (flowToggle + 5) % 128;
        SQLiteDatabase database = getWritableDatabase();
        try {
            int whereKey = MotionEvent.axisFromString("") + 58742;
            Object[] whereOut = new Object[1];
            decodeString("", whereKey, whereOut);
            String where = ((String) whereOut[0]).intern();
            String[] whereArgs = {id};
            int tableKey = TextUtils.lastIndexOf("", '0', 0, 0) + 59184;
            Object[] tableOut = new Object[1];
            decodeString("", tableKey, tableOut);
            database.delete(((String) tableOut[0]).intern(), where, whereArgs);
        } catch (Throwable e) {
            if (database != null) {
                try {
                    database.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
            }
            throw e;
        }
        database.close();
        flowCounter = (flowToggle + 49) % 128;
    }

    /**
     * Adds a new row with id, encrypted payload, date and flag, then enforces the row limit by
     * removing a single row if the table is now larger than maxEntries.
     */
    public final void insert(Context context, PurchaseDetails record, CacheFlag flag) {
        Document document;
        try {
            document = PurchaseSerializer.toDocument(record);
        } catch (CryptoException e) {
            FloatHelper.log();
            return;
        }
        // Encryption uses a fresh ScmCipher built from the passed context on every insert.
        String encrypted = new ScmCipher(context).encrypt(document.asString());
        ContentValues values = new ContentValues();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int idKey = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 24230;
        Object[] idOut = new Object[1];
        decodeString("", idKey, idOut);
        values.put(((String) idOut[0]).intern(), record.getId());
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int dataKey = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 127;
        Object[] dataOut = new Object[1];
        decodeChars(null, dataKey, null, "", dataOut);
        values.put(((String) dataOut[0]).intern(), encrypted);
        int dateKey = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
        Object[] dateOut = new Object[1];
        decodeChars(null, dateKey, null, "", dateOut);
        values.put(((String) dateOut[0]).intern(), Long.valueOf(record.getDate().getTime()));
        float complexToFloat = TypedValue.complexToFloat(0);
        int flagKey = 61141 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] flagOut = new Object[1];
        decodeString("", flagKey, flagOut);
        // The flag is stored as its integer value, the form query later matches against.
        values.put(((String) flagOut[0]).intern(), Integer.valueOf(flag.getValue()));
        SQLiteDatabase database = getWritableDatabase();
        try {
            int tableKey = 59183 - KeyEvent.keyCodeFromString("");
            Object[] tableOut = new Object[1];
            decodeString("", tableKey, tableOut);
            database.insert(((String) tableOut[0]).intern(), null, values);
        } catch (Throwable e) {
            if (database != null) {
                try {
                    database.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
            }
            throw e;
        }
        database.close();
        // With no limit configured, the method ends here without counting rows.
        if (maxEntries == -1L) {
            return;
        }
        // Only one row is removed per insert: with a limit of 100, a table at 101 rows drops to
        // 100, but a table already at 105 rows goes to 104.
        if (countEntries() <= maxEntries) {
            return;
        }
        // Over the limit: remove the first row in the configured order.
        SQLiteDatabase trimDatabase = getWritableDatabase();
        boolean deleted = false;
        try {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int tableKey = 59184 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] tableOut = new Object[1];
            decodeString("", tableKey, tableOut);
            String table = ((String) tableOut[0]).intern();
            String[] columns = new String[1];
            int columnKey = TextUtils.lastIndexOf("", '0') + 24230;
            Object[] columnOut = new Object[1];
            decodeString("", columnKey, columnOut);
            columns[0] = ((String) columnOut[0]).intern();
            int orderKey = (ViewConfiguration.getTouchSlop() >> 8) + 127;
            Object[] orderOut = new Object[1];
            decodeChars(null, orderKey, null, "", orderOut);
            String orderBy = ((String) orderOut[0]).intern();
            int limitKey = 127 - TextUtils.getOffsetBefore("", 0);
            Object[] limitOut = new Object[1];
            decodeChars(null, limitKey, null, "", limitOut);
            // Asks for only the id column, ordered by the decoded order text and limited by the
            // decoded limit text, so the first row is the candidate for removal.
            Cursor cursor = trimDatabase.query(table, columns, null, null, null, null, orderBy,
                    ((String) limitOut[0]).intern());
            // An empty result leaves the table unchanged and only closes the cursor.
            if (cursor != null && cursor.moveToNext()) {
                int idColumnKey = MotionEvent.axisFromString("") + 24230;
                Object[] idColumnOut = new Object[1];
                decodeString("", idColumnKey, idColumnOut);
                // The cursor is closed right after reading the id and before the delete runs.
                String oldestId = cursor.getString(cursor.getColumnIndex(((String) idColumnOut[0]).intern()));
                cursor.close();
                float complexToFloat1 = TypedValue.complexToFloat(0);
                int deleteTableKey = 59183 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1);
                Object[] deleteTableOut = new Object[1];
                decodeString("", deleteTableKey, deleteTableOut);
                String deleteTable = ((String) deleteTableOut[0]).intern();
                int whereKey = 14243 - (android.os.Process.myTid() >> 22);
                Object[] whereOut = new Object[1];
                decodeString("", whereKey, whereOut);
                // The row is deleted by its id as a bind argument rather than by position.
                trimDatabase.delete(deleteTable, ((String) whereOut[0]).intern(), new String[]{oldestId});
                deleted = true;
            } else if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable e) {
            if (trimDatabase != null) {
                try {
                    trimDatabase.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
            }
            throw e;
        }
        // Both branches close the trim handle; the flag only decides which path does so.
        if (deleted) {
            int step = flowToggle + 77;
            flowCounter = step % 128;
            trimDatabase.close();
            if (step % 2 != 0) {
                throw null;
            }
            return;
        }
        trimDatabase.close();
    }

    /**
     * Looks up one record by id and returns it, or null when no row matches, the decrypted payload
     * is empty, or parsing fails with a CryptoException; every failure except a missing row is
     * logged.
     */
    public final PurchaseDetails find(Context context, String id) {
        SQLiteDatabase database = getWritableDatabase();
        PurchaseDetails record = null;
        boolean noCursor = false;
        boolean noData = false;
        try {
            String[] columns = new String[1];
            // Only the payload column is fetched; the id in the returned record comes from the
            // argument, not from the row.
            int columnKey = View.resolveSizeAndState(0, 0, 0) + 127;
            Object[] columnOut = new Object[1];
            decodeChars(null, columnKey, null, "", columnOut);
            columns[0] = ((String) columnOut[0]).intern();
            int orderKey = 43237 - Drawable.resolveOpacity(0, 0);
            Object[] orderOut = new Object[1];
            decodeString("", orderKey, orderOut);
            String orderBy = ((String) orderOut[0]).intern();
            int limitKey = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127;
            Object[] limitOut = new Object[1];
            decodeChars(null, limitKey, null, "", limitOut);
            String limit = ((String) limitOut[0]).intern();
            int whereKey = 58741 - TextUtils.indexOf("", "", 0);
            Object[] whereOut = new Object[1];
            decodeString("", whereKey, whereOut);
            String where = ((String) whereOut[0]).intern();
            // The id is bound, so a lookup by any string is a plain comparison.
            String[] whereArgs = {id};
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int tableKey = 59184 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] tableOut = new Object[1];
            decodeString("", tableKey, tableOut);
            Cursor cursor = database.query(((String) tableOut[0]).intern(), columns, where, whereArgs, null,
                    null, orderBy, limit);
            if (cursor == null) {
                noCursor = true;
            } else {
                boolean hasRow;
                try {
                    // Only the first row is used; order and limit decide which row that is if
                    // several share the id.
                    hasRow = cursor.moveToNext();
                    if (hasRow) {
                        int dataKey = TextUtils.indexOf("", '0') + 128;
                        Object[] dataOut = new Object[1];
                        decodeChars(null, dataKey, null, "", dataOut);
                        int columnIndex = cursor.getColumnIndex(((String) dataOut[0]).intern());
                        // Decryption uses a fresh ScmCipher for the given context.
                        String data = new ScmCipher(context).decrypt(cursor.getString(columnIndex));
                        // A null or empty decryption result is treated as missing data and leaves
                        // record null.
                        if (data == null || data.isEmpty()) {
                            FloatHelper.log();
                            noData = true;
                        } else {
                            try {
                                // A parse failure is logged and record stays null, so callers get
                                // null rather than an exception.
                                record = BusinessRepository.parse(new Document(data), id);
                            } catch (CryptoException e) {
                                FloatHelper.log();
                            }
                        }
                    }
                } catch (Throwable e) {
                    cursor.close();
                    throw e;
                }
                if (!hasRow) {
                    flowToggle = (flowCounter + 29) % 128;
                }
                cursor.close();
            }
        } catch (Throwable e) {
            // If closing the database also fails, that error is attached with addSuppressed and
            // the original exception is rethrown at once.
            if (database != null) {
                try {
                    database.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                    throw e;
                }
                flowToggle = (flowCounter + 49) % 128;
            }
            throw e;
        }
        // Without a cursor the method returns null after closing the database.
        if (noCursor) {
            flowCounter = (flowToggle + 117) % 128;
            database.close();
            return null;
        }
        database.close();
        if (noData) {
            flowToggle = (flowCounter + 33) % 128;
        }
        // record is still null here on the empty-data and parse-failure paths.
        return record;
    }

    /**
     * Returns a RecordCursor over rows whose flag is one of the given flags, in the decoded order,
     * optionally paged. The returned object owns the cursor and must be closed by the caller.
     */
    public final RecordCursor query(Context context, CacheFlag[] flags, int offset, int count) {
        SQLiteDatabase database = getWritableDatabase();
        RecordCursor records;
        boolean empty;
        try {
            // Fetches id, flag and payload; RecordCursor later finds each by name through
            // getColumnIndex.
            String[] columns = new String[3];
            int idKey = ImageFormat.getBitsPerPixel(0) + 24230;
            Object[] idOut = new Object[1];
            decodeString("", idKey, idOut);
            columns[0] = ((String) idOut[0]).intern();
            int flagKey = 61141 - View.resolveSize(0, 0);
            Object[] flagOut = new Object[1];
            decodeString("", flagKey, flagOut);
            columns[1] = ((String) flagOut[0]).intern();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int dataKey = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126;
            Object[] dataOut = new Object[1];
            decodeChars(null, dataKey, null, "", dataOut);
            columns[2] = ((String) dataOut[0]).intern();
            int orderKey = 43237 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] orderOut = new Object[1];
            decodeString("", orderKey, orderOut);
            String orderBy = ((String) orderOut[0]).intern();
            String limit;
            // Paging is applied only for a positive count: the limit text is offset, a decoded
            // separator, then count. An offset of -5 with a count of 10 is logged and becomes 0
            // followed by the separator and 10.
            if (count > 0) {
                if (offset < 0) {
                    FloatHelper.log();
                    offset = 0;
                }
                StringBuilder limitBuilder = new StringBuilder().append(offset);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int separatorKey = 128 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                Object[] separatorOut = new Object[1];
                decodeChars(null, separatorKey, null, "", separatorOut);
                limit = limitBuilder.append(((String) separatorOut[0]).intern()).append(count).toString();
            } else {
                // Any count of zero or less drops paging and returns every matching row; only -1
                // is logged.
                if (count == -1) {
                    FloatHelper.log();
                    flowCounter = (flowToggle + 33) % 128;
                }
                limit = null;
            }
            // Each flag becomes one bind argument in order, as the string form of its integer
            // value.
            String[] selectionArgs = new String[flags.length];
            int openKey = 127 - TextUtils.getOffsetAfter("", 0);
            Object[] openOut = new Object[1];
            decodeChars(null, openKey, null, "", openOut);
            String open = ((String) openOut[0]).intern();
            StringBuilder placeholders = new StringBuilder(open);
            // One placeholder is added per flag, with a separator between them but not after the
            // last; three flags give three placeholders and two separators inside the opening and
            // closing texts.
            for (int index = 0; index < flags.length; index++) {
                selectionArgs[index] = String.valueOf(flags[index].getValue());
                int placeholderKey = 57587 - Color.argb(0, 0, 0, 0);
                Object[] placeholderOut = new Object[1];
                decodeString("", placeholderKey, placeholderOut);
                placeholders.append(((String) placeholderOut[0]).intern());
                if (index < flags.length - 1) {
                    int commaKey = TextUtils.indexOf("", "") + 127;
                    Object[] commaOut = new Object[1];
                    decodeChars(null, commaKey, null, "", commaOut);
                    placeholders.append(((String) commaOut[0]).intern());
                }
                flowToggle = (flowCounter + 83) % 128;
            }
            float complexToFloat = TypedValue.complexToFloat(0);
            int closeKey = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127;
            Object[] closeOut = new Object[1];
            decodeChars(null, closeKey, null, "", closeOut);
            StringBuilder inClause = placeholders.append(((String) closeOut[0]).intern());
            StringBuilder selectionBuilder = new StringBuilder();
            int selectionKey = 61141 - View.MeasureSpec.getMode(0);
            Object[] selectionOut = new Object[1];
            decodeString("", selectionKey, selectionOut);
            // The selection is the decoded flag-column text followed directly by the bracketed
            // placeholder list, and its placeholders line up one for one with selectionArgs.
            String selection = selectionBuilder.append(((String) selectionOut[0]).intern()).append((Object) inClause)
                    .toString();
            int tableKey = TextUtils.getCapsMode("", 0, 0) + 59183;
            Object[] tableOut = new Object[1];
            decodeString("", tableKey, tableOut);
            Cursor cursor = database.query(((String) tableOut[0]).intern(), columns, selection, selectionArgs, null,
                    null, orderBy, limit);
            // moveToFirst also positions the cursor on the first row, which RecordCursor reads
            // before advancing.
            if (!cursor.moveToFirst()) {
                // With no rows the result holds no cursor, so its hasNext is false from the start.
                records = new RecordCursor(context);
                empty = true;
            } else {
                int flagColumnKey = (KeyEvent.getMaxKeyCode() >> 16) + 61141;
                Object[] flagColumnOut = new Object[1];
                decodeString("", flagColumnKey, flagColumnOut);
                int flagColumn = cursor.getColumnIndex(((String) flagColumnOut[0]).intern());
                int dataColumnKey = 127 - TextUtils.indexOf("", "", 0, 0);
                Object[] dataColumnOut = new Object[1];
                decodeChars(null, dataColumnKey, null, "", dataColumnOut);
                int dataColumn = cursor.getColumnIndex(((String) dataColumnOut[0]).intern());
                float length = PointF.length(0.0F, 0.0F);
                int idColumnKey = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 24229;
                Object[] idColumnOut = new Object[1];
                decodeString("", idColumnKey, idColumnOut);
                int idColumn = cursor.getColumnIndex(((String) idColumnOut[0]).intern());
                // Column indexes are looked up once here so RecordCursor can read each row by
                // index.
                records = new RecordCursor(context, cursor, flagColumn, dataColumn, idColumn);
                empty = false;
            }
        } catch (Throwable e) {
            if (database != null) {
                try {
                    database.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
            }
            throw e;
        }
        if (empty) {
            database.close();
            flowToggle = (flowCounter + 87) % 128;
            return records;
        }
        flowCounter = (flowToggle + 63) % 128;
        database.close();
        return records;
    }

    /**
     * Changes only the flag column of the row with the given id; the payload and date are left as
     * they are, and an unknown id changes nothing.
     */
    public final void updateFlag(String id, CacheFlag flag) {
        ContentValues values = new ContentValues();
        int flagKey = 61141 - KeyEvent.normalizeMetaState(0);
        Object[] flagOut = new Object[1];
        decodeString("", flagKey, flagOut);
        values.put(((String) flagOut[0]).intern(), Integer.valueOf(flag.getValue()));
        int whereKey = 58741 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] whereOut = new Object[1];
        decodeString("", whereKey, whereOut);
        String where = ((String) whereOut[0]).intern();
        String[] whereArgs = {id};
        SQLiteDatabase database = getWritableDatabase();
        try {
            int tableKey = View.MeasureSpec.getMode(0) + 59183;
            Object[] tableOut = new Object[1];
            decodeString("", tableKey, tableOut);
            database.update(((String) tableOut[0]).intern(), values, where, whereArgs);
        } catch (Throwable e) {
            if (database != null) {
                try {
                    database.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                    throw e;
                }
                flowToggle = (flowCounter + 11) % 128;
            }
            throw e;
        }
        database.close();
        flowCounter = (flowToggle + 9) % 128;
    }

    /**
     * SQLiteOpenHelper calls this once when the database file is first created. Both branches
     * decode one statement and execute it, and the parity of step only changes how the decode key
     * is computed.
     */
    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        int step = flowToggle + 123;
        flowCounter = step % 128;
        Object statement;
        if (step % 2 != 0) {
            int key = 35107 >> ViewConfiguration.getTouchSlop() - 17;
            Object[] objArr = new Object[1];
            decodeString("", key, objArr);
            statement = objArr[0];
        } else {
            int key = 35107 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] objArr = new Object[1];
            decodeString("", key, objArr);
            statement = objArr[0];
        }
        sQLiteDatabase.execSQL(((String) statement).intern());
    }

    /**
     * A version change runs only the counter update here, so existing tables and rows stay as they
     * are.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        flowToggle = (flowCounter + 35) % 128;
    }

    /**
     * Java's erasure lets the cast to T compile without a checked-exception declaration, so any
     * Throwable is rethrown unchanged; the declared return type lets callers write throw
     * sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Iterates over the rows of a query cursor, decrypting and parsing the current row on each
     * nextRecord call and then advancing. It owns the cursor, so callers must close it; with a
     * null cursor it behaves as an empty iterator.
     */
    public static final class RecordCursor implements AutoCloseable, Iterator {
        public static byte[] nameTable = null;
        public static int nameTableSeed = 0;
        private static int decodeCounter;
        private static int decodeToggle;
        private static int flowCounter;
        private static int flowToggle;
        /**
         * 16-bit keys for this class's decodeString: the two mix keys are XORed with a constant
         * and added to shifted inputs, and the two round keys are passed to the reflected round
         * function.
         */
        private static char secondRoundKey;
        private static char firstMixKey;
        private static char firstRoundKey;
        private static char secondMixKey;
        /**
         * Flag of the row most recently read by nextRecord; null before the first read and
         * whenever the stored value did not map to a CacheFlag.
         */
        private CacheFlag flag;
        private final Context context;
        /**
         * May be null; hasNext, nextRecord and close all check for null before touching it.
         */
        private final Cursor cursor;
        private final int flagColumn;
        private final int dataColumn;
        private final int idColumn;

        static {
            initNameTable();
            decodeCounter = 0;
            decodeToggle = 1;
            flowCounter = 0;
            flowToggle = 1;
            secondRoundKey = '\ube35';
            firstMixKey = '\ube32';
            firstRoundKey = '\u185d';
            secondMixKey = '\u17e7';
        }

        /**
         * Empty result with no cursor: hasNext is false and nextRecord throws
         * IndexOutOfBoundsException.
         */
        RecordCursor(Context context) {
            this(context, null, 0, 0, 0);
        }

        /**
         * The cursor is expected to be positioned on its first row already, as query leaves it.
         */
        RecordCursor(Context context, Cursor cursor, int flagColumn, int dataColumn, int idColumn) {
            this.context = context;
            this.cursor = cursor;
            this.flagColumn = flagColumn;
            this.dataColumn = dataColumn;
            this.idColumn = idColumn;
        }

        /**
         * Sets the byte table read by this class's decodeName; runs first in the static
         * initializer.
         */
        static void initNameTable() {
            nameTable = new byte[]{};
            nameTableSeed = 144;
        }

        // Decodes a string encrypted in pairs of characters over 16 rounds.
        private static void decodeString(String source, int length, Object[] out) {
            // decodeCounter and decodeToggle here belong to this class, separate from those of the
            // outer class.
            try {
                int counter = (decodeToggle + 105) % 128;
                decodeCounter = counter;
                Object raw;
                if (source != null) {
                    counter += 73;
                    decodeToggle = counter % 128;
                    if (counter % 2 == 0) {
                        source.toCharArray();
                        throw null;
                    }
                    raw = source.toCharArray();
                } else {
                    raw = source;
                }
                char[] chars = (char[]) raw;
                // position holds the index of the current pair and is moved forward only by the
                // reflected call after each pair is written.
                RangeHolder position = new RangeHolder();
                char[] result = new char[chars.length];
                position.index = 0;
                // The two-character buffer is reused for every pair; each pass overwrites both
                // slots before the rounds run.
                char[] pair = new char[2];
                while (true) {
                    int index = position.index;
                    if (index < chars.length) {
                        int step = decodeCounter + 53;
                        decodeToggle = step % 128;
                        if (step % 2 == 0) {
                            pair[1] = chars[index];
                            index += 0;
                            pair[1] = chars[index];
                        } else {
                            // Each pass reads two adjacent characters, so the source needs an even
                            // length; a trailing lone character would make the second read go past
                            // the end.
                            pair[0] = chars[index];
                            index++;
                            pair[1] = chars[index];
                        }
                        // sum starts at 58224 and drops by 40503 after each of the sixteen rounds,
                        // giving each round a different value.
                        int sum = 58224;
                        for (int round = 0; round < 16; round++) {
                            decodeCounter = (decodeToggle + 45) % 128;
                            char second = pair[1];
                            char first = pair[0];
                            // Because + binds tighter than ^, this is (first + sum) XOR ((first
                            // shifted left by 4) + the mix key), not a single chain of additions.
                            int mixed = first + sum ^ (first << 4) + (char) (int) (firstMixKey ^ 0x762d22e93c0fbdacL);
                            int shifted = first >>> 5;
                            char roundKey = RecordCursor.firstRoundKey;
                            Map<Integer, Object> cache;
                            char secondValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) second;
                                cache = ReflectionCache.cache;
                                Object method = cache.get(60390832);
                                if (method == null) {
                                    Class<?> type = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout() >> 16) + 243,
                                            (char) (View.resolveSize(0, 0) + 45686), TextUtils.indexOf("", "", 0) + 10);
                                    byte zero = (byte) 0;
                                    byte nameSecond = zero;
                                    Object[] name = new Object[1];
                                    decodeName(zero, nameSecond, (byte) nameSecond, name);
                                    // The round function takes four ints (the half being updated,
                                    // the two mixed inputs and a round key) and returns the new
                                    // half as a Character.
                                    method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    cache.put(60390832, method);
                                }
                                secondValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // pair[1] is updated before the second half is computed, so the second
                            // half's inputs use the new value; swapping these steps would change
                            // every decoded character.
                            pair[1] = secondValue;
                            char firstCurrent = pair[0];
                            int mixedSecond = secondValue + sum
                                    ^ (secondValue << 4) + (char) (int) (RecordCursor.secondMixKey ^ 0x762d22e93c0fbdacL);
                            int shiftedSecond = secondValue >>> 5;
                            char roundKeySecond = RecordCursor.secondRoundKey;
                            char firstValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKeySecond;
                                args[2] = shiftedSecond;
                                args[1] = mixedSecond;
                                args[0] = (int) firstCurrent;
                                Object method = cache.get(60390832);
                                if (method == null) {
                                    int classKey = (KeyEvent.getMaxKeyCode() >> 16) + 243;
                                    char classSeed = (char) (-16731530 - Color.rgb(0, 0, 0));
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey, classSeed,
                                            10
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                    byte zero = (byte) 0;
                                    byte nameSecond = zero;
                                    Object[] name = new Object[1];
                                    decodeName(zero, nameSecond, (byte) nameSecond, name);
                                    method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    cache.put(60390832, method);
                                }
                                firstValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            pair[0] = firstValue;
                            // Moves sum to the next round's value only after both halves of this
                            // round are done.
                            sum -= 40503;
                        }
                        int resultIndex = position.index;
                        // Decoded pairs are written at the same index they were read from, keeping
                        // the output in source order.
                        result[resultIndex] = pair[0];
                        result[resultIndex + 1] = pair[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = position;
                            args[0] = position;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(-1173172528);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                Class<?> type = (Class<?>) ReflectionCache.loadClass(53 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        (char) (TextUtils.indexOf("", "") + 36677),
                                        11 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                Object[] name = new Object[1];
                                decodeName(zero, one, (byte) (one - 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(-1173172528, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // The length argument trims the decoded array, so for a four-character source
                    // and a length of 3 only the first three decoded characters are kept; a length
                    // larger than the source would throw.
                    out[0] = new String(result, 0, length);
                    return;
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Builds count * 2 + 1 bytes starting from start + 70 and adding successive nameTable
         * entries; with count 0 the single byte is written and the method returns before reading
         * the table.
         */
        private static void decodeName(int count, short start, short offset, Object[] out) {
            int tableIndex = offset * 2 + 4;
            int value = start + 70;
            byte[] table = nameTable;
            int length = count * 2 + 1;
            byte[] bytes = new byte[length];
            int index;
            if (table == null) {
                value = tableIndex + length;
                index = 0;
                tableIndex++;
            } else {
                index = 0;
            }
            while (true) {
                bytes[index] = (byte) value;
                if (++index == length) {
                    // Same high-byte-0 constructor as the outer decodeName: each byte maps to the
                    // char with code byte & 0xff.
                    out[0] = new String(bytes, 0);
                    return;
                }
                value += table[tableIndex];
                tableIndex++;
            }
        }

        /**
         * Returns the flag set by the latest nextRecord call, so it should be read after that call
         * and before the next one.
         */
        public final CacheFlag getFlag() {
            flowToggle = (flowCounter + 57) % 128;
            CacheFlag flag = this.flag;
            flowCounter = (flowToggle + 73) % 128;
            return flag;
        }

        /**
         * Reads the row the cursor is on, then advances, returning the parsed record or null when
         * the flag, payload or parse is unusable. Throws IndexOutOfBoundsException when there is
         * no cursor or it is past the last row.
         */
        public final PurchaseDetails nextRecord() {
            int step = flowToggle + 103;
            flowCounter = step % 128;
            PurchaseDetails record = null;
            if (step % 2 != 0) {
                throw null;
            }
            Cursor cursor = this.cursor;
            if (cursor != null) {
                int cursorStep = flowCounter + 33;
                flowToggle = cursorStep % 128;
                if (cursorStep % 2 == 0) {
                    cursor.isAfterLast();
                    throw null;
                }
                if (!cursor.isAfterLast()) {
                    ScmCipher cipher = new ScmCipher(context);
                    // The flag is stored in the field before the payload is checked, so getFlag
                    // reflects this row even when the record comes back null.
                    flag = CacheFlag.fromValue(this.cursor.getInt(this.flagColumn));
                    String data = cipher.decrypt(this.cursor.getString(dataColumn));
                    String id = this.cursor.getString(idColumn);
                    boolean parsed = false;
                    // A row whose stored value maps to no CacheFlag is not parsed; its record
                    // stays null and the failure is logged below.
                    if (flag != null) {
                        int flagStep = flowCounter + 61;
                        flowToggle = flagStep % 128;
                        if (flagStep % 2 == 0) {
                            throw null;
                        }
                        if (data != null && !data.isEmpty()) {
                            try {
                                record = BusinessRepository.parse(new Document(data), id);
                                parsed = true;
                            } catch (CryptoException e) {
                                // reported below
                            }
                        }
                    }
                    // One log entry covers every case where no record was built: a missing flag,
                    // an empty payload or a CryptoException while parsing.
                    if (!parsed) {
                        FloatHelper.log();
                    }
                    // The cursor advances on every successful read, including rows that produced
                    // null, so a bad row never stalls the iteration.
                    this.cursor.moveToNext();
                    return record;
                }
            }
            // Reached when the cursor is null or exhausted; the exception message text is decoded
            // here.
            int messageKey = 34 - View.resolveSizeAndState(0, 0, 0);
            Object[] out = new Object[1];
            decodeString("", messageKey, out);
            String message = ((String) out[0]).intern();
            throw new IndexOutOfBoundsException(message);
        }

        /**
         * Closes the cursor only if it exists and is still open, so a second call, or a call on an
         * empty result, does nothing.
         */
        @Override
        public final void close() {
            Cursor cursor = this.cursor;
            if (cursor != null && !cursor.isClosed()) {
                flowCounter = (flowToggle + 21) % 128;
                this.cursor.close();
                flowToggle = (flowCounter + 105) % 128;
            }
        }

        /**
         * True while a cursor exists and is not past its last row; it never moves the cursor, so
         * repeated calls give the same answer.
         */
        @Override
        public final boolean hasNext() {
            int step = flowToggle + 97;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            Cursor cursor = this.cursor;
            if (cursor != null && !cursor.isAfterLast()) {
                flowToggle = (flowCounter + 93) % 128;
                flowCounter = (flowToggle + 105) % 128;
                return true;
            }
            return false;
        }

        /**
         * Delegates to nextRecord and returns its result as Object for the raw Iterator interface;
         * remove is not overridden, so the interface default applies.
         */
        @Override
        public final Object next() {
            flowCounter = (flowToggle + 101) % 128;
            PurchaseDetails record = nextRecord();
            flowCounter = (flowToggle + 7) % 128;
            return record;
        }

        /**
         * Same rethrow pattern as the outer class, used so decodeString can pass on checked
         * exceptions from reflection without declaring them.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
