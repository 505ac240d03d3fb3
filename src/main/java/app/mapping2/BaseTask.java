/*
 * Holds a list of items of type T and a last-updated timestamp, and converts both to and from a
 * Document record. restore reads the timestamp and a ConfigList under two key names produced by
 * decodeString, then rebuilds the items by calling the subclass's readItem on each row.
 * buildRecord does the reverse, calling writeItem on each item. decodeString builds its result by
 * looking each source value up in a key array, and it resolves its helper methods through
 * reflection, caching them in ReflectionCache.cache under fixed integer keys. The key, seed, table
 * and source flags are static, so all instances share them; the static initializer sets them up
 * once per class load.
 */
package app.mapping2;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.crypto.error.ConfigList;
import app.crypto.error.CryptoException;
import app.crypto.error.Document;
import app.crypto7.DecodeState;
import reflection.ReflectionCache;

abstract class BaseTask<T> {
    /**
     * Lookup array that decodeString indexes with a source value shifted by the offset. Each call
     * maps it into a local copy, so the static array itself is never replaced.
     */
    private static char[] keyChars;
    /**
     * Passed through a reflectively resolved method to obtain the delta, which decodeString
     * subtracts from every looked-up character.
     */
    private static int seed;
    /**
     * Together with useByteSource, this selects the source decodeString reads. The byte source is
     * tried first, then the char source, and the int codes array is the fallback.
     */
    private static boolean useCharSource;
    private static boolean useByteSource;
    /**
     * Read by decodeBytes when building method names. Its length also supplies the base argument
     * for the name used to advance the decode position.
     */
    public static byte[] decodeTable = null;
    public static int tableKey = 0;
    private static int decodeCounter;
    private static int decodeParity;
    private static int callCounter;
    private static int callParity;
    /**
     * Owned, final list. restore clears and refills it, reset clears it, and buildRecord iterates
     * it in insertion order.
     */
    private final List<T> items;
    /**
     * Timestamp in milliseconds since the epoch. The value 0 marks it as unset, both after
     * construction and after reset.
     */
    private long lastUpdated;

    static {
        // Fills the shared table and key before any instance exists, so decodeString and
        // decodeBytes find non-null arrays on their first call.
        initTable();
        BaseTask.decodeCounter = 0;
        decodeParity = 1;
        callCounter = 0;
        callParity = 1;
        initKey();
        android.os.Process.myTid();
        View.combineMeasuredStates(0, 0);
        int step = callParity + 103;
        callCounter = step % 128;
        if ((step % 2 != 0 ? 56 : 30) == 56) {
            int unused = 71 / 0;
        }
    }

    /**
     * Starts with an empty ArrayList and an unset timestamp. Subclasses obtain their items only
     * through restore.
     */
    BaseTask() {
        this(new ArrayList());
    }

    /**
     * Keeps the given list by reference, and every later change is made on that same list. The
     * only caller passes a new, empty list.
     */
    private BaseTask(List<T> items) {
        this.items = items;
        lastUpdated = 0L;
    }

    /**
     * Resets the shared key to an empty array, turns both source flags on and fixes the seed.
     * Calling it again affects every instance.
     */
    static void initKey() {
        keyChars = new char[]{};
        useCharSource = true;
        useByteSource = true;
        seed = -642712073;
    }

    /**
     * Resets the shared byte table that decodeBytes reads.
     */
    static void initTable() {
        decodeTable = new byte[]{};
        tableKey = 30;
    }

    // Decodes an obfuscated string into out[0]; helper methods are resolved reflectively and cached.
    private static void decodeString(String charSource, int offset, int[] codes, String byteSource, Object[] out) {
        // The result is returned through out[0] rather than as a return value. Any throwable,
        // including the original cause unwrapped from a reflective call, leaves through rethrow as
        // an unchecked throw.
        try {
            byte[] bytes = (byte[]) ((byteSource != null ? 3 : 86) == 3 ? byteSource.getBytes("") : byteSource);
            char[] chars = (char[]) (charSource != null ? charSource.toCharArray() : charSource);
            DecodeState state = new DecodeState();
            char[] key = BaseTask.keyChars;
            // When a key is present, each key character is passed through a reflectively found
            // int-to-char method. The mapped copy then stands in for the key for the rest of this
            // call only.
            if (key != null) {
                int length = key.length;
                char[] mapped = new char[length];
                int index = 0;
                while ((index < length ? 38 : 60) != 60) {
                    int step = BaseTask.decodeCounter + 35;
                    decodeParity = step % 128;
                    if (step % 2 == 0) {
                        char ch = key[index];
                        char charValue;
                        try {
                            Object[] args = {(int) ch};
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            // The Method is resolved only once. On a cache miss, loadClass locates
                            // the class, decodeBytes produces the method name, and the result is
                            // stored under this fixed key so later calls skip the lookup.
                            Object method = cache.get(-551718519);
                            if (method == null) {
                                int base = Drawable.resolveOpacity(0, 0) + 146;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class type = (Class) ReflectionCache.loadClass(base,
                                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        18 - (KeyEvent.getMaxKeyCode() >> 16));
                                byte baseArg = (byte) 0;
                                byte shiftArg = (byte) baseArg;
                                Object[] nameOut = new Object[1];
                                decodeBytes(baseArg, shiftArg, (byte) shiftArg, nameOut);
                                method = type.getMethod((String) nameOut[0], int.class);
                                cache.put(-551718519, method);
                            }
                            // Method.invoke wraps anything the target throws, so the handler below
                            // rethrows the cause when there is one. Callers therefore see the
                            // target's own exception.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mapped[index] = charValue;
                        index *= 1;
                        continue;
                    }
                    char ch = key[index];
                    char charValue;
                    try {
                        Object[] args = {(int) ch};
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        // Same cached lookup as the branch above, computed with different
                        // zero-valued arguments, so whichever branch runs first fills the cache
                        // for both.
                        Object method = cache.get(-551718519);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777362,
                                    (char) (ViewConfiguration.getTouchSlop() >> 8), 18 - View.MeasureSpec.getSize(0));
                            byte baseArg = (byte) 0;
                            byte shiftArg = (byte) baseArg;
                            Object[] nameOut = new Object[1];
                            decodeBytes(baseArg, shiftArg, (byte) shiftArg, nameOut);
                            method = type.getMethod((String) nameOut[0], int.class);
                            cache.put(-551718519, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = charValue;
                    index++;
                }
                key = mapped;
            }
            // The seed is converted into the delta by a second cached reflective method that takes
            // and returns an int.
            int seedValue = BaseTask.seed;
            int delta;
            try {
                Object[] args = {seedValue};
                Map<Integer, Object> cache = ReflectionCache.cache;
                Object method = cache.get(1934087345);
                if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass(509 - Color.alpha(0), (char) (40969 - TextUtils.indexOf("", '0', 0, 0)),
                            KeyEvent.getDeadChar(0, 0) + 12);
                    byte baseArg = (byte) 3;
                    byte shiftArg = (byte) (baseArg - 3);
                    Object[] nameOut = new Object[1];
                    decodeBytes(baseArg, shiftArg, (byte) shiftArg, nameOut);
                    method = type.getMethod((String) nameOut[0], int.class);
                    cache.put(1934087345, method);
                }
                delta = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Byte path: the output has one char per source byte, and position pos reads the
            // source from the end. With 3 bytes, pos 0 reads bytes[2], pos 1 reads bytes[1] and
            // pos 2 reads bytes[0], so the result comes out reversed.
            if (useByteSource) {
                int step = decodeParity + 37;
                BaseTask.decodeCounter = step % 128;
                char[] decoded;
                if (step % 2 != 0) {
                    decoded = new char[state.length = bytes.length];
                } else {
                    decoded = new char[state.length = bytes.length];
                }
                // pos is not incremented in this loop. Each pass relies on the reflectively
                // invoked method, which receives state twice, to move state.pos toward
                // state.length so the loop can end.
                state.pos = 0;
                while (true) {
                    int pos = state.pos;
                    int limit = state.length;
                    if ((pos < limit ? 37 : 57) != 57) {
                        int step2 = BaseTask.decodeCounter + 47;
                        decodeParity = step2 % 128;
                        if (step2 % 2 == 0) {
                            decoded[pos] = (char) (key[bytes[limit >>> 0 << pos] - offset] >> delta);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map<Integer, Object> cache = ReflectionCache.cache;
                                Object method = cache.get(1069134329);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(53 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                            (char) (36676 - TextUtils.indexOf("", '0', 0, 0)),
                                            11 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                    byte baseArg = (byte) decodeTable.length;
                                    byte shiftArg = (byte) (baseArg - 4);
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(baseArg, shiftArg, (byte) shiftArg, nameOut);
                                    method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                    cache.put(1069134329, method);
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
                        limit--;
                        // Each output char is key[source + offset] - delta. For example, a source
                        // byte of 5 with offset 2 reads key[7], and a delta of 1 is then
                        // subtracted.
                        decoded[pos] = (char) (key[bytes[limit - pos] + offset] - delta);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(1069134329);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 53,
                                        (char) (36677 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 12);
                                byte baseArg = (byte) decodeTable.length;
                                byte shiftArg = (byte) (baseArg - 4);
                                Object[] nameOut = new Object[1];
                                decodeBytes(baseArg, shiftArg, (byte) shiftArg, nameOut);
                                method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                cache.put(1069134329, method);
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
                    out[0] = new String(decoded);
                    return;
                }
            }
            // Char path: reversed like the byte path, but the lookup subtracts the offset, giving
            // key[c - offset] - delta. Advancing the position again depends on the reflective
            // call.
            if ((BaseTask.useCharSource ? 0 : 1) != 1) {
                char[] decoded = new char[state.length = chars.length];
                state.pos = 0;
                int step = BaseTask.decodeCounter + 25;
                decodeParity = step % 128;
                int parity = step % 2;
                while (true) {
                    int pos = state.pos;
                    int limit = state.length;
                    if (pos < limit) {
                        limit--;
                        decoded[pos] = (char) (key[chars[limit - pos] - offset] - delta);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(1069134329);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class type = (Class) ReflectionCache.loadClass((packedPositionForChild < 0L ? -1
                                        : packedPositionForChild == 0L ? 0 : 1) + 54,
                                        (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 36677),
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11);
                                byte baseArg = (byte) decodeTable.length;
                                byte shiftArg = (byte) (baseArg - 4);
                                Object[] nameOut = new Object[1];
                                decodeBytes(baseArg, shiftArg, (byte) shiftArg, nameOut);
                                method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                cache.put(1069134329, method);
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
                    out[0] = new String(decoded);
                    return;
                }
            }
            // Fallback path over the int codes. Here the index advances locally, and state.pos is
            // reset to it on each pass so the shared state mirrors the loop.
            int index = 0;
            char[] decoded = new char[state.length = codes.length];
            while (true) {
                state.pos = index;
                index = state.pos;
                int limit = state.length;
                if (index >= limit) {
                    break;
                }
                limit--;
                // The codes are reversed before lookup. For codes {a, b}, decoded[0] = key[b -
                // offset] - delta and decoded[1] = key[a - offset] - delta.
                decoded[index] = (char) (key[codes[limit - index] - offset] - delta);
                index++;
            }
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a byte buffer of length half * 2 + 1. The first byte is 116 - base, and each later
     * byte subtracts the table entry at a position that starts at 3 - shift * 2 and is advanced
     * before each read. With half 0 the buffer has one byte, the loop returns at once and the
     * table is never read. The String(byte[], int) constructor with a high byte of 0 turns each
     * byte into a char whose upper 8 bits are zero.
     */
    private static void decodeBytes(short base, byte shift, byte half, Object[] out) {
        int value = 116 - base;
        int length = half * 2 + 1;
        byte[] table = BaseTask.decodeTable;
        int pos = 3 - shift * 2;
        byte[] buffer = new byte[length];
        int last = length - 1;
        int index;
        if (table == null) {
            value = -pos + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            buffer[index] = (byte) value;
            pos++;
            if (index == last) {
                out[0] = new String(buffer, 0);
                return;
            }
            index++;
            value = -table[pos] + value;
        }
    }

    /**
     * Replaces this object's state from record. If readItem or getList throws partway, items keeps
     * only the rows read so far and lastUpdated keeps the value already assigned.
     */
    void restore(Document record) throws CryptoException {
        int step = callCounter + 29;
        callParity = step % 128;
        int parity = step % 2;
        int index = 0;
        int offset = 127 - TextUtils.indexOf("", "", 0);
        Object[] out = new Object[1];
        decodeString(null, offset, null, "", out);
        // A missing entry comes back as the default 0, which is treated the same as a stored 0.
        // Either way the timestamp is replaced with the current time in milliseconds.
        if ((lastUpdated = record.getLong(((String) out[0]).intern(), Long.valueOf(0L)).longValue()) == 0L) {
            lastUpdated = new Date().getTime();
            int step2 = callCounter + 117;
            callParity = step2 % 128;
            int parity2 = step2 % 2;
        }
        // Clearing first makes restore a replacement rather than an append. Calling it twice on
        // the same record does not duplicate items.
        items.clear();
        int listOffset = 127 - TextUtils.getOffsetBefore("", 0);
        Object[] listOut = new Object[1];
        decodeString(null, listOffset, null, "", listOut);
        ConfigList list = record.getList(((String) listOut[0]).intern());
        int step3 = callCounter + 67;
        callParity = step3 % 128;
        int parity3 = step3 % 2;
        // Rows are read in list order, so items keeps the order in which buildRecord wrote them.
        for (; (index < list.size() ? 39 : 10) != 10; index++) {
            Document row = list.get(index);
            items.add(readItem(row));
        }
    }

    /**
     * Converts one row into an item. A thrown CryptoException aborts restore, leaving the state
     * described above.
     */
    protected abstract T readItem(Document record) throws CryptoException;

    /**
     * Inverse of readItem. buildRecord calls it once per item, and the returned Document becomes
     * one entry of the stored list.
     */
    protected abstract Document writeItem(T item);

    /**
     * Empties the list and marks the timestamp as unset. A buildRecord that follows writes 0,
     * which restore later replaces with the current time.
     */
    public void reset() {
        int step = callCounter + 75;
        callParity = step % 128;
        int parity = step % 2;
        items.clear();
        lastUpdated = 0L;
        int step2 = callParity + 89;
        callCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 47 : 75) == 47) {
            throw null;
        }
    }

    /**
     * Creates a fresh Document on every call, so the returned record does not change if items
     * change later. The items are written in the list's iteration order.
     */
    Document buildRecord() {
        Document record = new Document();
        ConfigList list = new ConfigList();
        Iterator<T> iterator = items.iterator();
        int step = callCounter + 103;
        callParity = step % 128;
        while (true) {
            int parity = step % 2;
            if (!iterator.hasNext()) {
                break;
            }
            int step2 = callParity + 13;
            callCounter = step2 % 128;
            if ((step2 % 2 != 0 ? 16 : 56) != 56) {
                list.add(writeItem(iterator.next()));
                throw null;
            }
            list.add(writeItem(iterator.next()));
            step = callParity + 61;
            callCounter = step % 128;
        }
        // The timestamp and the list are stored under names produced by decodeString, with the
        // same argument pattern restore uses to read them back.
        int offset = 127 - Gravity.getAbsoluteGravity(0, 0);
        Object[] out = new Object[1];
        decodeString(null, offset, null, "", out);
        record.putLong(((String) out[0]).intern(), lastUpdated);
        int listOffset = 127 - Color.argb(0, 0, 0, 0);
        Object[] listOut = new Object[1];
        decodeString(null, listOffset, null, "", listOut);
        record.putList(((String) listOut[0]).intern(), list);
        return record;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics are erased, so the cast does not check anything at runtime and a checked
        // throwable escapes undeclared. The RuntimeException return type lets callers write throw
        // rethrow(e) to satisfy the compiler.
        throw (T) thrown;
    }
}
