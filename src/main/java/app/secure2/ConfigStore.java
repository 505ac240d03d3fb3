package app.secure2;

import android.graphics.Color;
import android.graphics.PointF;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.account.Account;
import app.account.EntryGroup;
import app.crypto.error.ConfigList;
import app.crypto.error.CryptoException;
import app.crypto.error.Document;
import app.crypto7.CharIntRecord;
import app.crypto7.CountHolder;
import app.runtime.CipherMode;
import app.runtime.NodeContext;
import app.support2.ExecutionGuard;
import cr.ReflectionCache;

/**
 * The four maps are plain HashMaps and no method takes a lock, so an instance shared between
 * threads needs outside synchronization; the static fields are shared by every instance.
 */
public final class ConfigStore {
    /**
     * Source characters for decodeChars, read at index start + i, so start + count must not exceed
     * its 20 entries.
     */
    private static char[] charTable;
    /**
     * Passed as the third argument to the combining helper that decodeChars calls for each
     * character.
     */
    private static long charSeed;
    /**
     * seedA is passed with offset to method u to find the length position, and its XOR-unmasked
     * form is added to offset when choosing the start index.
     */
    private static int seedA;
    /**
     * seedB is passed with lengthKey to method u for the first length, and its unmasked form is
     * added to the table byte when the length is re-derived.
     */
    private static int seedB;
    /**
     * seedC is the third argument of the reflective helper that produces the first character in
     * decodeBytes.
     */
    private static int seedC;
    /**
     * Entries are XOR-unmasked before use and read downward from record.index, one entry per
     * decoded character after the first.
     */
    private static byte[] byteTable;
    /**
     * Read by decodeBytes in place of byteTable only when byteTable is null, indexed the same way.
     */
    private static short[] shortTable;
    /**
     * Public and mutable; decodeName subtracts these entries one by one when it builds a name
     * longer than one byte, so changing them changes every such name.
     */
    public static byte[] saltBytes;
    public static int saltLength;
    /**
     * cursorA and cursorB are advanced by decodeBytes and decodeChars; each write is a
     * non-negative sum reduced modulo 128, so they stay in 0..127.
     */
    private static int cursorA;
    private static int cursorB;
    /**
     * counterA and counterB play the same role for the instance methods and are likewise kept in
     * 0..127 by the modulo.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Selected account key, replaced by load and setActiveKey, and cleared by reset or by prune
     * when its account is absent or disabled.
     */
    private String activeKey;
    private String activeSection;
    /**
     * Set by setActiveKey and by removals in prune; cleared by clearModified and reset; load
     * leaves it unchanged.
     */
    private boolean modified = false;
    private final HashMap<String, String> values = new HashMap<>();
    /**
     * Account key to an inner map of group key to node value; load merges pairs into an existing
     * inner map instead of replacing it.
     */
    private final HashMap<String, HashMap<String, String>> sections = new HashMap<>();
    private final HashMap<String, String> defaults = new HashMap<>();
    /**
     * Same shape as sections and likewise only looked up, pruned and cleared by the methods here.
     */
    private final HashMap<String, HashMap<String, String>> defaultSections = new HashMap<>();

    static {
        // Both table initializers run during class initialization, so every decodeChars,
        // decodeBytes and decodeName call from an instance method finds the tables and seeds
        // already set.
        initSaltTable();
        // Both counter pairs start at 0 and 1 before anything advances them.
        cursorA = 0;
        cursorB = 1;
        counterA = 0;
        counterB = 1;
        initTables();
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getKeyRepeatDelay();
        TextUtils.getTrimmedLength("");
        android.os.Process.myTid();
        Color.blue(0);
        AudioTrack.getMinVolume();
        ExpandableListView.getPackedPositionForChild(0, 0);
        View.resolveSizeAndState(0, 0, 0);
        Color.rgb(0, 0, 0);
        TextUtils.lastIndexOf("", '0');
        TextUtils.getOffsetAfter("", 0);
        Color.green(0);
        TextUtils.getCapsMode("", 0, 0);
        PointF.length(0.0F, 0.0F);
        SystemClock.uptimeMillis();
        View.MeasureSpec.getSize(0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        TextUtils.indexOf("", "");
        View.resolveSize(0, 0);
        ViewConfiguration.getScrollBarFadeDuration();
        Gravity.getAbsoluteGravity(0, 0);
        android.os.Process.myTid();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        TextUtils.lastIndexOf("", '0');
        ViewConfiguration.getJumpTapTimeout();
        TypedValue.complexToFloat(0);
        View.resolveSizeAndState(0, 0, 0);
        MotionEvent.axisFromString("");
        ViewConfiguration.getJumpTapTimeout();
        SystemClock.uptimeMillis();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        SystemClock.currentThreadTimeMillis();
        Color.blue(0);
        ViewConfiguration.getWindowTouchSlop();
        View.resolveSize(0, 0);
        SystemClock.currentThreadTimeMillis();
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getJumpTapTimeout();
        ViewConfiguration.getPressedStateDuration();
        View.combineMeasuredStates(0, 0);
        int turn = counterA + 23;
        counterB = turn % 128;
        if ((turn % 2 == 0 ? 6 : 53) != 53) {
            throw null;
        }
    }

    /**
     * Package-visible, so calling it again restores charTable, byteTable and all three seeds to
     * these exact values.
     */
    static void initTables() {
        charTable = new char[]{'\u9f00', '\u6600', '\u6d75', '\u7441', '\u7b9b', '\u429b', '\u49ea', '\u50cb', '\u5636',
                '\u5d03', '\u2472', '\u2b5b', '\u32b8', '\u399c', '\u00ec', '\uf8e0', '\u01c5', '\u42c7', '\uc61a',
                '\u3f3d'};
        charSeed = 2986071573521983073L;
        byteTable = new byte[]{48, -110, -98, 105, -107, 111, -111, 99, -99, 111, -98, -52, 32, 110, -115, 98, -33, 37, 101,
                -103, -103, -97, 96, 111, 42, -100, 107, -101, -46, 49, -106, -43, 39, 101, -97, -97, -38, 46, 99, 96,
                -107, -42, 49, -110, -98, 105, -107, 111, -111, 99, -99, 111, -98, -52, 32, 110, -115, 98, 45, 122,
                -122, 39, 101, -97, -97, -38, 46, 99, 96, -107, -42, 49, -110, -98, 105, -107, 111, -111, 99, -99, 111,
                -98, -52, 32, 110, -115, 98, 10, -97, 9, 10, -103, 9};
        seedB = 1122558704;
        seedC = -1017283102;
        seedA = 63082853;
    }

    /**
     * Assigns a fresh four-entry salt array, replacing whatever saltBytes held before.
     */
    static void initSaltTable() {
        saltBytes = new byte[]{89, -101, -47, 112};
        saltLength = 200;
    }

    // Decodes a string from the byte (or short) table into out[0].
    private static void decodeBytes(short shift, byte mask, int offset, int salt, int lengthKey, Object[] out) {
        // Builds the string in three stages: a length from method u applied to lengthKey and
        // seedB; when that gives -1, a second length read from byteTable at a position that u
        // derives from offset and seedA; then characters read downward from the table, each one
        // the previous character plus a shifted and masked table entry. Every failure, including
        // reflection errors, leaves through sneakyThrow.
        try {
            // The record carries index, position, current and previous between the reflective
            // first-character helper and the loop below, which is why the loop reads and writes
            // its fields rather than locals.
            CharIntRecord record = new CharIntRecord();
            StringBuilder builder = new StringBuilder();
            int seed = seedB;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = seed;
                args[0] = lengthKey;
                Map<Integer, Object> cache = ReflectionCache.cache;
                // The Method is cached under id 1558873894, so the class resolution and getMethod
                // lookup run only while the cache has no entry for that id, and later calls reuse
                // it.
                Object method = cache.get(1558873894);
                if (method == null) {
                    Class<?> target = (Class<?>) ReflectionCache.resolve(564 - View.MeasureSpec.getMode(0),
                            (char) (TextUtils.indexOf("", '0', 0, 0) + 15700),
                            android.os.Process.getGidForName("") + 11);
                    Class<?>[] types = new Class<?>[2];
                    types[1] = types[0] = int.class;
                    method = target.getMethod("u", types);
                    cache.put(1558873894, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int useTable;
            // Only the exact value -1 selects the table path; any other result of u is used as the
            // length directly and useTable stays 0.
            if (length == -1) {
                useTable = 1;
            } else {
                useTable = 0;
            }
            if (useTable != 0) {
                int turn = cursorA + 21;
                cursorB = turn % 128;
                int parity = turn % 2;
                // Passes every byte of byteTable through a reflective helper cached under id
                // 1160564298, whose name comes from decodeName; a null byteTable skips this loop.
                byte[] table = byteTable;
                if ((table != null ? 1 : 0) != 0) {
                    int tableLength = table.length;
                    byte[] converted = new byte[tableLength];
                    for (int index = 0; (index < tableLength ? 2 : 17) != 17; index++) {
                        byte raw = table[index];
                        byte value;
                        try {
                            Object[] args = {(int) raw};
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(1160564298);
                            if (method == null) {
                                Class<?> target = (Class<?>) ReflectionCache.resolve(
                                        474 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        (char) TextUtils.getCapsMode("", 0, 0), Color.rgb(0, 0, 0) + 16777228);
                                byte nameBase = (byte) 0;
                                byte nameShift = nameBase;
                                Object[] nameOut = new Object[1];
                                decodeName(nameBase, nameShift, nameShift, nameOut);
                                method = target.getMethod((String) nameOut[0], int.class);
                                cache.put(1160564298, method);
                            }
                            value = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        converted[index] = value;
                    }
                    table = converted;
                }
                // The length is the table byte at the position u returns, XOR-unmasked and added
                // to the unmasked seedB, then narrowed to a byte, so it lies in -128..127 and a
                // result of zero or below gives an empty string.
                if (table != null) {
                    int turn1 = cursorB + 103;
                    cursorA = turn1 % 128;
                    int parity1 = turn1 % 2;
                    byte[] source = byteTable;
                    int seedValue = seedA;
                    int position;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seedValue;
                        args[0] = offset;
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(1558873894);
                        if (method == null) {
                            Class<?> target = (Class<?>) ReflectionCache.resolve(
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 564,
                                    (char) (View.resolveSize(0, 0) + 15699), 10 - KeyEvent.normalizeMetaState(0));
                            Class<?>[] types = new Class<?>[2];
                            types[1] = types[0] = int.class;
                            method = target.getMethod("u", types);
                            cache.put(1558873894, method);
                        }
                        position = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    length = (byte) ((byte) (int) (source[position] ^ 0xd56ac48342e8e29cL)
                            + (int) (seedB ^ 0xd56ac48342e8e29cL));
                } else {
                    // With no byteTable, shortTable is indexed directly at offset plus the
                    // unmasked seedA and the sum is narrowed to a short instead.
                    length = (short) ((short) (int) (shortTable[offset + (int) (seedA ^ 0xd56ac48342e8e29cL)] ^ 0xd56ac48342e8e29cL)
                            + (int) (seedB ^ 0xd56ac48342e8e29cL));
                }
            }
            // A length of zero or below skips all decoding, so out[0] receives the empty builder's
            // contents.
            if (length > 0) {
                int turn = cursorB + 91;
                int next = turn % 128;
                cursorA = next;
                int parity = turn % 2;
                // Decoding starts at offset + length - 2 plus the unmasked seedA; on the table
                // path one more is added when the advanced counter is odd. The loop then
                // decrements record.index, so entries are consumed toward lower indexes.
                int start = offset + length - 2 + (int) (seedA ^ 0xd56ac48342e8e29cL);
                int extra;
                if (useTable != 0) {
                    next += 25;
                    cursorB = next % 128;
                    if (next % 2 != 0) {
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                } else {
                    extra = 0;
                }
                record.index = start + extra;
                int seedValue = seedC;
                Object result;
                try {
                    // The first character is produced by a reflective helper given the record,
                    // salt, seedC and the builder; its return value is cast back to StringBuilder
                    // and record.current is appended to it.
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = seedValue;
                    args[1] = salt;
                    args[0] = record;
                    Map<Integer, Object> cache = ReflectionCache.cache;
                    Object method = cache.get(2010732789);
                    if (method == null) {
                        int classId = 337 - View.resolveSizeAndState(0, 0, 0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class<?> target = (Class<?>) ReflectionCache.resolve(classId,
                                (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10);
                        byte nameBase = (byte) 0;
                        byte nameShift = nameBase;
                        Object[] nameOut = new Object[1];
                        decodeName(nameBase, nameShift, (byte) (nameShift + 1), nameOut);
                        String name = (String) nameOut[0];
                        Class<?>[] types = new Class<?>[4];
                        types[0] = Object.class;
                        types[2] = types[1] = int.class;
                        types[3] = Object.class;
                        method = target.getMethod(name, types);
                        cache.put(2010732789, method);
                    }
                    result = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) result).append(record.current);
                // previous has to follow current before the loop, because each later character is
                // computed as previous plus the decoded delta.
                record.previous = record.current;
                // Builds an XOR-unmasked copy of byteTable; a non-null table selects the byte path
                // in the loop, and a null one falls back to shortTable.
                byte[] table = byteTable;
                if ((table != null ? 9 : 42) != 42) {
                    int tableLength = table.length;
                    byte[] converted = new byte[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        int turn1 = cursorB + 7;
                        cursorA = turn1 % 128;
                        int parity1 = turn1 % 2;
                        converted[index] = (byte) (int) (table[index] ^ 0xd56ac48342e8e29cL);
                    }
                    table = converted;
                }
                int useBytes;
                if (table != null) {
                    useBytes = 1;
                } else {
                    int turn1 = cursorB + 113;
                    cursorA = turn1 % 128;
                    int parity1 = turn1 % 2;
                    useBytes = 0;
                }
                // Position starts at 1 because the first character is already appended, so the
                // loop adds length - 1 more; for a length of 3 it runs for positions 1 and 2,
                // giving three characters in total.
                int position = 1;
                while (true) {
                    // record.position is written before the bound check, so on exit it holds the
                    // final length.
                    record.position = position;
                    if (record.position >= length) {
                        break;
                    }
                    int turn1 = cursorA + 103;
                    cursorB = turn1 % 128;
                    if ((turn1 % 2 == 0 ? 99 : 15) != 15) {
                        throw null;
                    }
                    if (useBytes != 0) {
                        // The entry is unmasked, shift is added with byte wraparound, so 120 + 10
                        // becomes -126, then XORed with mask and added to previous; the char cast
                        // wraps the sum modulo 65536.
                        byte value = (byte) (int) (byteTable[record.index--] ^ 0xd56ac48342e8e29cL);
                        record.current = (char) (record.previous + ((byte) (value + shift) ^ mask));
                    } else {
                        // The short path uses the same steps, with the addition wrapping at the
                        // 16-bit short range instead.
                        short value = (short) (int) (shortTable[record.index--] ^ 0xd56ac48342e8e29cL);
                        record.current = (char) (record.previous + ((short) (value + shift) ^ mask));
                    }
                    builder.append(record.current);
                    record.previous = record.current;
                    position = record.position + 1;
                }
            }
            // The caller receives the result through out[0] rather than a return value, so every
            // call site allocates a one-element array and casts its content to String.
            out[0] = builder.toString();
        } catch (Throwable thrown) {
            // Checked exceptions escape without a throws clause, so callers such as load see the
            // original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes count characters of the char table, starting at start, into out[0].
    private static void decodeChars(int start, int count, char key, Object[] out) {
        // Fills decoded[i] for each i below count: charTable[start + i] goes through one
        // reflective helper (id -432259014), and its result is combined with i, charSeed and key
        // by a second (id -1543183762). A third helper (id 1588276246) receives the CountHolder
        // twice and is the only code in this loop that changes counter.index, so the loop ends
        // only through it.
        try {
            CountHolder counter = new CountHolder();
            // A count of zero skips both loops and stores an empty String; a start + count beyond
            // the 20 table entries raises ArrayIndexOutOfBoundsException, which leaves through
            // sneakyThrow.
            long[] decoded = new long[count];
            counter.index = 0;
            while (true) {
                int index = counter.index;
                if ((index < count ? 0 : 1) != 1) {
                    char raw = charTable[start + index];
                    Map<Integer, Object> cache;
                    long mixed;
                    try {
                        Object[] args = {(int) raw};
                        // cache is assigned inside this try and reused by the second and third
                        // lookups in the same iteration, which is why it is declared outside the
                        // try.
                        cache = ReflectionCache.cache;
                        Object method = cache.get(-432259014);
                        if (method == null) {
                            Class<?> target = (Class<?>) ReflectionCache.resolve(325 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (char) (431 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                    View.resolveSizeAndState(0, 0, 0) + 11);
                            byte nameBase = (byte) 0;
                            byte nameShift = nameBase;
                            Object[] nameOut = new Object[1];
                            decodeName(nameBase, nameShift, (byte) (nameShift | 0x11), nameOut);
                            method = target.getMethod((String) nameOut[0], int.class);
                            cache.put(-432259014, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The loop index is widened to long because the combining helper is looked up
                    // with three long parameters and one int.
                    long position = counter.index;
                    long seed = charSeed;
                    long value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = position;
                        args[0] = mixed;
                        Object method = cache.get(-1543183762);
                        if (method == null) {
                            int classId = 326 - TextUtils.indexOf("", "");
                            char classKey = (char) (431 - TextUtils.indexOf("", "", 0));
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class<?> target = (Class<?>) ReflectionCache.resolve(classId, classKey,
                                    12 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                            byte nameBase = (byte) 0;
                            byte nameShift = nameBase;
                            Object[] nameOut = new Object[1];
                            decodeName(nameBase, nameShift, (byte) (nameShift | 0xf), nameOut);
                            String name = (String) nameOut[0];
                            Class<?>[] types = new Class<?>[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = int.class;
                            method = target.getMethod(name, types);
                            cache.put(-1543183762, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The store uses the index read at the top of this iteration, so each slot is
                    // written once even though the helper call below then changes counter.index.
                    decoded[index] = value;
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = cache.get(1588276246);
                        if (method == null) {
                            int classId = Color.green(0) + 263;
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class<?> target = (Class<?>) ReflectionCache.resolve(classId,
                                    (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                    11 - (ViewConfiguration.getScrollBarSize() >> 8));
                            byte nameBase = (byte) 0;
                            byte nameShift = nameBase;
                            Object[] nameOut = new Object[1];
                            decodeName(nameBase, nameShift, (byte) (nameShift | 0xd), nameOut);
                            method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                            cache.put(1588276246, method);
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
                // Second pass: counter.index is reset to 0 and again advanced only by the same
                // helper; each decoded long is narrowed to its low 16 bits as a char.
                char[] chars = new char[count];
                counter.index = 0;
                while (true) {
                    int charIndex = counter.index;
                    if (charIndex < count) {
                        chars[charIndex] = (char) (int) decoded[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = counter;
                            args[0] = counter;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(1588276246);
                            if (method == null) {
                                Class<?> target = (Class<?>) ReflectionCache.resolve(262 - TextUtils.indexOf("", '0', 0),
                                        (char) (AndroidCharacter.getMirror('0') - 48),
                                        11 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                byte nameBase = (byte) 0;
                                byte nameShift = nameBase;
                                Object[] nameOut = new Object[1];
                                decodeName(nameBase, nameShift, (byte) (nameShift | 0xd), nameOut);
                                method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                                cache.put(1588276246, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int turn = cursorA + 43;
                        cursorB = turn % 128;
                        int parity = turn % 2;
                        continue;
                    }
                    // The String is built from a new array, so later changes to decoded or chars
                    // cannot reach it.
                    String result = new String(chars);
                    int turn = cursorB + 105;
                    cursorA = turn % 128;
                    if ((turn % 2 != 0 ? 1 : 0) == 1) {
                        throw null;
                    }
                    out[0] = result;
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from the salt bytes into out[0].
    private static void decodeName(byte base, short shift, int key, Object[] out) {
        // The name has base * 4 + 1 bytes: the first is 119 - key, and each later one subtracts
        // the next salt entry from the running value, starting at index 4 - 2 * shift. Every
        // caller here passes a base of 0, so the loop writes one byte and returns before reading
        // saltBytes.
        int value = 119 - key;
        int length = base * 4 + 1;
        byte[] salt = saltBytes;
        int saltIndex = 4 - shift * 2;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        if (salt == null) {
            saltIndex++;
            position = 0;
            value = -last + value;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // String(byte[], int) with a high byte of 0 makes each char the byte's low eight
                // bits, so the name is read as ISO-8859-1 without any charset lookup.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = salt[saltIndex];
            saltIndex++;
            position = next;
            value = -delta + value;
        }
    }

    public final void clearModified() {
        int turn = counterA + 111;
        counterB = turn % 128;
        if (turn % 2 == 0) {}
        // Resets only the flag; the maps, the active key and the active section stay as they are.
        modified = false;
    }

    /**
     * Returns the stored group key for the account key, or null when the key is absent; HashMap
     * also accepts a null key.
     */
    public final String getValue(String key) {
        int turn = counterB + 71;
        counterA = turn % 128;
        if ((turn % 2 != 0 ? 0 : 1) != 1) {
            String value = values.get(key);
            throw null;
        }
        String value = values.get(key);
        int turn2 = counterA + 69;
        counterB = turn2 % 128;
        int parity = turn2 % 2;
        return value;
    }

    /**
     * Empties all four maps and clears the active key, the active section and the flag, which
     * matches the state of a newly constructed instance.
     */
    public final void reset() {
        int turn = counterA + 11;
        counterB = turn % 128;
        if ((turn % 2 == 0 ? 1 : 0) != 1) {
            modified = false;
        } else {
            modified = false;
        }
        activeSection = null;
        defaults.clear();
        defaultSections.clear();
        activeKey = null;
        values.clear();
        sections.clear();
        int turn2 = counterB + 111;
        counterA = turn2 % 128;
        if ((turn2 % 2 != 0 ? 64 : 68) != 68) {
            int trap = 63 / 0;
        }
    }

    /**
     * Looks up the defaults map only; values is not consulted as a fallback, and absent keys give
     * null.
     */
    public final String getDefault(String key) {
        int turn = counterB + 59;
        counterA = turn % 128;
        int parity = turn % 2;
        String value = defaults.get(key);
        int turn2 = counterA + 63;
        counterB = turn2 % 128;
        if ((turn2 % 2 == 0 ? 0 : 1) != 0) {
            return value;
        }
        int trap = 42 / 0;
        return value;
    }

    /**
     * Two-level lookup: null when the section is absent, otherwise the inner map's value for key,
     * which may itself be null.
     */
    public final String getSectionValue(String section, String key) {
        int turn = counterB + 35;
        counterA = turn % 128;
        int parity = turn % 2;
        HashMap<String, String> map = sections.get(section);
        if ((map == null ? 11 : 86) != 86) {
            return null;
        }
        String value = map.get(key);
        int turn2 = counterA + 101;
        counterB = turn2 % 128;
        if ((turn2 % 2 == 0 ? 1 : 0) != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Merges document into this store: activeKey is replaced with whatever optString returns,
     * value pairs are added or overwritten, and section items are merged into existing inner maps.
     * Nothing is removed and modified is not touched. A null document raises CryptoException with
     * a message decoded by decodeBytes.
     */
    public final void load(Document document) throws CryptoException {
        // The guard runs before the null test, so both the loading path and the exception path
        // pass through it.
        ExecutionGuard.check();
        if (document != null) {
            ExecutionGuard.check();
            int keyStart = TextUtils.indexOf("", "", 0) + 15;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int keyCount = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 2;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char keyChar = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 26568);
            Object[] keyOut = new Object[1];
            decodeChars(keyStart, keyCount, keyChar, keyOut);
            // Replaces any earlier activeKey and does not set modified.
            this.activeKey = document.optString(((String) keyOut[0]).intern());
            short listShift = (short) View.combineMeasuredStates(0, 0);
            byte listMask = (byte) KeyEvent.keyCodeFromString("");
            int listOffset = TextUtils.indexOf("", "") - 1093301154;
            int listSalt = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2118803686;
            long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
            int listLengthKey = (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) - 108;
            Object[] listOut = new Object[1];
            decodeBytes(listShift, listMask, listOffset, listSalt, listLengthKey, listOut);
            // The value list is optional; when optList returns null the loop is skipped and values
            // keeps its current entries.
            ConfigList valueList = document.optList(((String) listOut[0]).intern());
            if ((valueList != null ? 55 : 17) == 55) {
                for (int index = 0; index < valueList.length(); index++) {
                    int turn = counterA + 41;
                    counterB = turn % 128;
                    int parity = turn % 2;
                    // Each item supplies a name and a value, both read with getString; put
                    // replaces an existing entry with the same name.
                    Document item = valueList.getDocument(index);
                    HashMap<String, String> target = this.values;
                    short nameShift = (short) (KeyEvent.getMaxKeyCode() >> 16);
                    byte nameMask = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int nameOffset = -1093301152 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    int nameSalt = 2118803684 - android.os.Process.getGidForName("");
                    int nameLengthKey = TextUtils.getOffsetBefore("", 0) - 109;
                    Object[] nameOut = new Object[1];
                    decodeBytes(nameShift, nameMask, nameOffset, nameSalt, nameLengthKey, nameOut);
                    String name = item.getString(((String) nameOut[0]).intern());
                    int itemKeyStart = (ViewConfiguration.getEdgeSlop() >> 16) + 17;
                    int itemKeyCount = (ViewConfiguration.getLongPressTimeout() >> 16) + 1;
                    char itemKeyChar = (char) (56803 - TextUtils.getTrimmedLength(""));
                    Object[] itemKeyOut = new Object[1];
                    decodeChars(itemKeyStart, itemKeyCount, itemKeyChar, itemKeyOut);
                    target.put(name, item.getString(((String) itemKeyOut[0]).intern()));
                }
            }
            int sectionStart = TextUtils.lastIndexOf("", '0', 0, 0) + 19;
            float length = PointF.length(0.0F, 0.0F);
            int sectionCount = 2 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            char sectionChar = (char) (22845 - Color.green(0));
            Object[] sectionOut = new Object[1];
            decodeChars(sectionStart, sectionCount, sectionChar, sectionOut);
            // The section list is optional in the same way; a null list leaves sections as it was.
            ConfigList sectionList = document.optList(((String) sectionOut[0]).intern());
            if ((sectionList != null ? 0 : 1) != 1) {
                int index = 0;
                while ((index < sectionList.length() ? 93 : 29) != 29) {
                    Document sectionDocument = sectionList.getDocument(index);
                    short nameShift = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    byte nameMask = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    int nameOffset = KeyEvent.keyCodeFromString("") - 1093301152;
                    float minVolume = AudioTrack.getMinVolume();
                    int nameSalt = 2118803685 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int nameLengthKey = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 110;
                    Object[] nameOut = new Object[1];
                    decodeBytes(nameShift, nameMask, nameOffset, nameSalt, nameLengthKey, nameOut);
                    // The section's name is the key under which its item pairs are merged.
                    String sectionName = sectionDocument.getString(((String) nameOut[0]).intern());
                    short itemsShift = (short) View.resolveSize(0, 0);
                    byte itemsMask = (byte) TextUtils.getTrimmedLength("");
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int itemsOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1093301152;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int itemsSalt = 2118803690 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                    int itemsLengthKey = (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) - 110;
                    Object[] itemsOut = new Object[1];
                    decodeBytes(itemsShift, itemsMask, itemsOffset, itemsSalt, itemsLengthKey, itemsOut);
                    ConfigList items = sectionDocument.getList(((String) itemsOut[0]).intern());
                    // An existing inner map is reused, so loading adds pairs to a section instead
                    // of replacing it; the map is put back even when it was already present.
                    HashMap<String, String> map = sections.get(sectionName);
                    if (map == null) {
                        map = new HashMap<>();
                    }
                    for (int itemIndex = 0; itemIndex < items.length(); itemIndex++) {
                        Document item = items.getDocument(itemIndex);
                        int itemKeyStart = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 17;
                        int itemKeyCount = 1 - (android.os.Process.myTid() >> 22);
                        char itemKeyChar = (char) (ExpandableListView.getPackedPositionGroup(0L) + 56803);
                        Object[] itemKeyOut = new Object[1];
                        decodeChars(itemKeyStart, itemKeyCount, itemKeyChar, itemKeyOut);
                        String itemKey = item.getString(((String) itemKeyOut[0]).intern());
                        short valueShift = (short) View.getDefaultSize(0, 0);
                        byte valueMask = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
                        int valueOffset = TextUtils.lastIndexOf("", '0') - 1093301148;
                        float length1 = PointF.length(0.0F, 0.0F);
                        int valueSalt = 2118803683 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1);
                        int valueLengthKey = (byte) KeyEvent.getModifierMetaStateMask() - 108;
                        Object[] valueOut = new Object[1];
                        decodeBytes(valueShift, valueMask, valueOffset, valueSalt, valueLengthKey, valueOut);
                        // Within a section, a repeated item key keeps the value read last.
                        map.put(itemKey, item.getString(((String) valueOut[0]).intern()));
                    }
                    sections.put(sectionName, map);
                    index++;
                    int turn = counterB + 93;
                    counterA = turn % 128;
                    int parity = turn % 2;
                }
            }
            return;
        }
        // Only a null document reaches this point; the message is decoded like the field names and
        // the load fails without changing any state.
        short shift = (short) (android.os.Process.myTid() >> 22);
        byte mask = (byte) KeyEvent.keyCodeFromString("");
        int offset = KeyEvent.keyCodeFromString("") - 1093301217;
        int salt = 2118803685 - Color.green(0);
        int lengthKey = -110 - TextUtils.lastIndexOf("", '0', 0);
        Object[] out = new Object[1];
        decodeBytes(shift, mask, offset, salt, lengthKey, out);
        String message = ((String) out[0]).intern();
        throw new CryptoException(message);
    }

    /**
     * Reports whether setActiveKey or prune changed state since the last clearModified or reset.
     */
    public final boolean isModified() {
        int turn = counterA + 9;
        int next = counterB = turn % 128;
        int parity = turn % 2;
        boolean result = modified;
        int turn2 = next + 53;
        counterA = turn2 % 128;
        if ((turn2 % 2 != 0 ? 18 : 78) != 18) {
            return result;
        }
        int trap = 96 / 0;
        return result;
    }

    /**
     * Returns the selected key, which can be null after reset, after prune, or when load read a
     * missing field.
     */
    public final String getActiveKey() {
        int base = counterA;
        int turn = base + 23;
        counterB = turn % 128;
        int parity = turn % 2;
        String key = this.activeKey;
        int turn2 = base + 81;
        counterB = turn2 % 128;
        if ((turn2 % 2 == 0 ? 0 : 1) == 0) {
            throw null;
        }
        return key;
    }

    /**
     * Same two-level lookup as getSectionValue, but on defaultSections; a missing section gives
     * null.
     */
    public final String getDefaultSectionValue(String section, String key) {
        int turn = counterA + 45;
        counterB = turn % 128;
        int parity = turn % 2;
        HashMap<String, String> map = defaultSections.get(section);
        if ((map == null ? 0 : 1) != 1) {
            int turn2 = counterB + 87;
            counterA = turn2 % 128;
            if ((turn2 % 2 != 0 ? 75 : 34) != 34) {
                int trap = 76 / 0;
            }
            return null;
        }
        String value = map.get(key);
        int turn2 = counterA + 103;
        counterB = turn2 % 128;
        int parity2 = turn2 % 2;
        return value;
    }

    /**
     * Sets modified even when the new key equals the old one; null is accepted and clears the
     * selection.
     */
    public final void setActiveKey(String activeKey) {
        int turn = counterA + 125;
        int next = counterB = turn % 128;
        int parity = turn % 2;
        modified = true;
        this.activeKey = activeKey;
        int turn2 = next + 75;
        counterA = turn2 % 128;
        if ((turn2 % 2 != 0 ? 51 : 10) != 10) {
            int trap = 81 / 0;
        }
    }

    /**
     * Writes activeKey under the decoded key field, one list item per values entry, and one
     * section document per non-empty section with its item list. The value and section lists are
     * added only when non-empty, so an empty store yields a document holding just the key field.
     * activeSection and both default maps are not written.
     */
    final Document toDocument() {
        Document document = new Document();
        float maxVolume = AudioTrack.getMaxVolume();
        int keyStart = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 14;
        int keyCount = android.os.Process.getGidForName("") + 3;
        char keyChar = (char) (26567 - (android.os.Process.myPid() >> 22));
        Object[] keyOut = new Object[1];
        decodeChars(keyStart, keyCount, keyChar, keyOut);
        // The key field is written even when activeKey is null.
        document.put(((String) keyOut[0]).intern(), this.activeKey);
        ConfigList valueList = new ConfigList();
        // HashMap iteration order is unspecified, so list order can differ from the loaded order
        // and between runs.
        for (Map.Entry<String, String> entry : this.values.entrySet()) {
            Document item = new Document();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            short nameShift = (short) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            byte nameMask = (byte) View.resolveSizeAndState(0, 0, 0);
            int nameOffset = -1093301152 - View.MeasureSpec.getMode(0);
            int nameSalt = TextUtils.lastIndexOf("", '0') + 2118803686;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int nameLengthKey = -108 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            Object[] nameOut = new Object[1];
            decodeBytes(nameShift, nameMask, nameOffset, nameSalt, nameLengthKey, nameOut);
            item.put(((String) nameOut[0]).intern(), entry.getKey());
            long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
            int valueStart = 18 - (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int valueCount = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            char valueChar = (char) (56803
                    - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
            Object[] valueOut = new Object[1];
            decodeChars(valueStart, valueCount, valueChar, valueOut);
            item.put(((String) valueOut[0]).intern(), entry.getValue());
            valueList.add(item);
        }
        // An empty values map leaves the list field out entirely; load treats a missing list as
        // nothing to add.
        if ((valueList.length() != 0 ? 0 : 1) != 1) {
            short listShift = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
            byte listMask = (byte) (TextUtils.indexOf("", '0') + 1);
            int listOffset = -1093301154 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            int listSalt = 2118803686 - View.getDefaultSize(0, 0);
            int listLengthKey = (ViewConfiguration.getFadingEdgeLength() >> 16) - 109;
            Object[] listOut = new Object[1];
            decodeBytes(listShift, listMask, listOffset, listSalt, listLengthKey, listOut);
            document.put(((String) listOut[0]).intern(), valueList);
        }
        ConfigList sectionList = new ConfigList();
        Iterator<Map.Entry<String, HashMap<String, String>>> iterator = sections.entrySet().iterator();
        while ((iterator.hasNext() ? 96 : 98) == 96) {
            int turn = counterA + 101;
            counterB = turn % 128;
            if ((turn % 2 == 0 ? 0 : 1) == 0) {
                iterator.next().getValue().size();
                throw null;
            }
            Map.Entry<String, HashMap<String, String>> entry = iterator.next();
            // Sections whose inner map is empty are skipped, so they are not saved and do not come
            // back on the next load.
            if (entry.getValue().size() != 0) {
                Document sectionDocument = new Document();
                ConfigList items = new ConfigList();
                short nameShift = (short) KeyEvent.getDeadChar(0, 0);
                byte nameMask = (byte) (-1 - TextUtils.indexOf("", '0'));
                float maxVolume1 = AudioTrack.getMaxVolume();
                int nameOffset = (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) - 1093301153;
                int nameSalt = 2118803684 - TextUtils.indexOf("", '0', 0);
                int nameLengthKey = -110 - TextUtils.lastIndexOf("", '0', 0);
                Object[] nameOut = new Object[1];
                decodeBytes(nameShift, nameMask, nameOffset, nameSalt, nameLengthKey, nameOut);
                sectionDocument.put(((String) nameOut[0]).intern(), entry.getKey());
                // Each pair becomes an item document with a key field and a value field, decoded
                // the same way load decodes them.
                for (Map.Entry<String, String> itemEntry : entry.getValue().entrySet()) {
                    Document item = new Document();
                    int itemKeyStart = Color.red(0) + 17;
                    int itemKeyCount = TextUtils.indexOf("", "") + 1;
                    char itemKeyChar = (char) (56803 - View.MeasureSpec.getMode(0));
                    Object[] itemKeyOut = new Object[1];
                    decodeChars(itemKeyStart, itemKeyCount, itemKeyChar, itemKeyOut);
                    item.put(((String) itemKeyOut[0]).intern(), itemEntry.getKey());
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    short valueShift = (short) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    byte valueMask = (byte) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    int valueOffset = -1093301149 - TextUtils.indexOf("", "");
                    int valueSalt = (ViewConfiguration.getJumpTapTimeout() >> 16) + 2118803683;
                    int valueLengthKey = TextUtils.lastIndexOf("", '0') - 108;
                    Object[] valueOut = new Object[1];
                    decodeBytes(valueShift, valueMask, valueOffset, valueSalt, valueLengthKey, valueOut);
                    item.put(((String) valueOut[0]).intern(), itemEntry.getValue());
                    items.add(item);
                }
                short itemsShift = (short) (android.os.Process.myPid() >> 22);
                byte itemsMask = (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int itemsOffset = Color.alpha(0) - 1093301151;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int itemsSalt = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2118803688;
                int itemsLengthKey = -109 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                Object[] itemsOut = new Object[1];
                decodeBytes(itemsShift, itemsMask, itemsOffset, itemsSalt, itemsLengthKey, itemsOut);
                sectionDocument.put(((String) itemsOut[0]).intern(), items);
                sectionList.add(sectionDocument);
                int turn2 = counterB + 71;
                counterA = turn2 % 128;
                int parity2 = turn2 % 2;
            }
        }
        // As with the value list, the section list field appears only when at least one section
        // was written.
        if ((sectionList.length() != 0 ? 85 : 71) != 71) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int sectionStart = 18 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            int sectionCount = 2 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            char sectionChar = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 22845);
            Object[] sectionOut = new Object[1];
            decodeChars(sectionStart, sectionCount, sectionChar, sectionOut);
            document.put(((String) sectionOut[0]).intern(), sectionList);
        }
        return document;
    }

    public final void setActiveSection(String activeSection) {
        int turn = counterA + 109;
        counterB = turn % 128;
        int flag = turn % 2 == 0 ? 1 : 0;
        this.activeSection = activeSection;
        if (flag == 1) {
            throw null;
        }
    }

    /**
     * Reconciles the store with accounts, keyed by the same account keys as values and sections.
     * Removals from activeKey, values and sections set modified, while clearing activeSection and
     * pruning defaults or defaultSections do not. accounts itself is only read.
     */
    public final void prune(LinkedHashMap<String, Account> accounts) {
        String currentKey = this.activeKey;
        // activeKey is cleared when its account is absent, or present and disabled; a key that
        // maps to a null account is kept.
        if (currentKey != null) {
            int turn = counterA + 107;
            counterB = turn % 128;
            if (turn % 2 == 0) {
                accounts.containsKey(currentKey);
                throw null;
            }
            if (!accounts.containsKey(currentKey)) {
                modified = true;
                this.activeKey = null;
            } else {
                Account account = accounts.get(this.activeKey);
                if (account != null && !account.isEnabled()) {
                    int turn1 = counterA + 39;
                    int next = counterB = turn1 % 128;
                    int parity1 = turn1 % 2;
                    modified = true;
                    this.activeKey = null;
                    int turn2 = next + 19;
                    counterA = turn2 % 128;
                    int parity2 = turn2 % 2;
                }
            }
        }
        // A values entry is removed when its account is absent, when its group key is not in the
        // account's groups, or when that group is not valid; an account that is null or has null
        // groups keeps the entry.
        Iterator<Map.Entry<String, String>> valueIterator = values.entrySet().iterator();
        while (valueIterator.hasNext()) {
            Map.Entry<String, String> entry = valueIterator.next();
            int turn;
            if (!accounts.containsKey(entry.getKey())) {
                turn = counterB + 115;
                counterA = turn % 128;
                int parity = turn % 2;
            } else {
                Account account = accounts.get(entry.getKey());
                if ((account != null ? 92 : 18) != 92 || account.getGroups() == null) {
                    continue;
                }
                EntryGroup group = (EntryGroup) account.getGroups().get(entry.getValue());
                if (group != null) {
                    if (group.isValid()) {
                        continue;
                    }
                    turn = counterA + 47;
                    counterB = turn % 128;
                    int parity = turn % 2;
                }
            }
            modified = true;
            // Removal goes through the iterator, so entries can be dropped mid-iteration without
            // ConcurrentModificationException.
            valueIterator.remove();
        }
        // A section is dropped when its account is absent or maps to null; otherwise each item is
        // kept only if its group exists and that group's node for the stored value exists and is
        // in ACTIVE mode.
        Iterator<Map.Entry<String, HashMap<String, String>>> sectionIterator = sections.entrySet().iterator();
        while (sectionIterator.hasNext()) {
            Map.Entry<String, HashMap<String, String>> entry = sectionIterator.next();
            Account account = accounts.get(entry.getKey());
            if (account == null) {
                int turn = counterA + 103;
                counterB = turn % 128;
                int parity = turn % 2;
                sectionIterator.remove();
                modified = true;
                continue;
            }
            Iterator<Map.Entry<String, String>> itemIterator = entry.getValue().entrySet().iterator();
            while (itemIterator.hasNext()) {
                Map.Entry<String, String> item = itemIterator.next();
                EntryGroup group = (EntryGroup) account.getGroups().get(item.getKey());
                if (group != null) {
                    NodeContext node = group.findNode(item.getValue());
                    if (node != null && (node.getMode() != CipherMode.ACTIVE ? 17 : 13) == 13) {
                        continue;
                    }
                }
                itemIterator.remove();
                modified = true;
            }
        }
        // activeSection is cleared for an absent or disabled account, without changing modified.
        if (!accounts.containsKey(activeSection) || (!accounts.get(activeSection).isEnabled() ? 0 : 1) != 1) {
            activeSection = null;
        }
        // A default is removed when its account is absent, the account's groups lack the stored
        // group key, or that group is not valid; modified is left unchanged.
        Iterator<Map.Entry<String, String>> defaultIterator = defaults.entrySet().iterator();
        while (true) {
            int hasNext = defaultIterator.hasNext() ? 1 : 0;
            int marker = 69;
            if (hasNext == 0) {
                break;
            }
            int turn = counterA + 113;
            counterB = turn % 128;
            int parity = turn % 2;
            Map.Entry<String, String> entry = defaultIterator.next();
            if (accounts.containsKey(entry.getKey())) {
                Account account = accounts.get(entry.getKey());
                if (!account.getGroups().containsKey(entry.getValue())) {
                    marker = 71;
                }
                if (marker != 71) {
                    if ((!((EntryGroup) account.getGroups().get(entry.getValue())).isValid() ? 0 : 1) != 0) {
                        continue;
                    }
                    int turn2 = counterB + 121;
                    counterA = turn2 % 128;
                    if (turn2 % 2 != 0) {
                        defaultIterator.remove();
                        throw null;
                    }
                }
            }
            defaultIterator.remove();
        }
        // defaultSections follow the section rules: the whole entry goes when its account is
        // absent, and an item goes when its group or node is missing or the node is not ACTIVE,
        // again without setting modified.
        Iterator<Map.Entry<String, HashMap<String, String>>> defaultSectionIterator = defaultSections.entrySet().iterator();
        while (defaultSectionIterator.hasNext()) {
            Map.Entry<String, HashMap<String, String>> entry = defaultSectionIterator.next();
            if (!accounts.containsKey(entry.getKey())) {
                defaultSectionIterator.remove();
                continue;
            }
            Account account = accounts.get(entry.getKey());
            Iterator<Map.Entry<String, String>> itemIterator = entry.getValue().entrySet().iterator();
            while ((itemIterator.hasNext() ? 1 : 0) == 1) {
                Map.Entry<String, String> item = itemIterator.next();
                EntryGroup group = (EntryGroup) account.getGroups().get(item.getKey());
                if (group == null) {
                    int turn = counterA + 69;
                    counterB = turn % 128;
                    int parity = turn % 2;
                } else {
                    NodeContext node = group.findNode(item.getValue());
                    if ((node == null ? 95 : 67) != 95 && (node.getMode() != CipherMode.ACTIVE ? 1 : 0) != 1) {
                        continue;
                    }
                }
                itemIterator.remove();
            }
        }
    }

    /**
     * Clears only the section selection; modified is not set.
     */
    public final void clearActiveSection() {
        int turn = counterA + 111;
        int next = turn % 128;
        counterB = next;
        int flag = turn % 2 == 0 ? 1 : 0;
        activeSection = null;
        if (flag != 0) {
            throw null;
        }
        next += 89;
        counterA = next % 128;
        int parity = next % 2;
    }

    /**
     * Empties the default sections only; defaults and the stored maps stay.
     */
    public final void clearDefaultSections() {
        int turn = counterA + 67;
        counterB = turn % 128;
        if ((turn % 2 == 0 ? 70 : 86) == 70) {
            defaultSections.clear();
            throw null;
        }
        defaultSections.clear();
    }

    /**
     * Empties the flat defaults only; defaultSections is left as it is.
     */
    public final void clearDefaults() {
        int turn = counterB + 9;
        counterA = turn % 128;
        if ((turn % 2 != 0 ? 65 : 6) != 6) {
            defaults.clear();
            throw null;
        }
        defaults.clear();
        int turn2 = counterA + 93;
        counterB = turn2 % 128;
        int parity = turn2 % 2;
    }

    /**
     * Returns the section set by setActiveSection, or null after reset, clearActiveSection, or
     * prune.
     */
    public final String getActiveSection() {
        int turn = counterA + 63;
        counterB = turn % 128;
        String section;
        if ((turn % 2 == 0 ? 7 : 61) != 61) {
            section = this.activeSection;
            int trap = 12 / 0;
        } else {
            section = this.activeSection;
        }
        return section;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable propagates as its real type; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
