/*
 * Reads a fixed set of fields from a Document and packs them into a Money. It throws
 * PayloadException when a required count is negative or when reading raises a CryptoException.
 * Every field name and error message is produced at runtime by decodeString or decodeLongs, which
 * write their result into a one-element Object array that the caller then interns. Both decoders
 * resolve their per-character steps by reflection, memoising each Method in the shared
 * ReflectionCache.methods map under a fixed integer key, and both depend on the key fields set by
 * initKeys. readRecord and both decoders update static counters that each update keeps in 0..127
 * by taking a sum modulo 128.
 */
package app.config4;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Map;

import app.support2.FloatHelper;
import app.crypto7.SizedChar;
import app.crypto7.RangeHolder;
import app.crypto.error.CryptoException;
import app.crypto.error.Document;
import app.settings.Money;
import welvivik.session.PayloadException;
import reflect.ReflectionCache;

/** Builds a {@link Money} from the fields of a {@link Document}; field names and messages are decoded at runtime. */
public final class RecordDecoder {

    /**
     * Step table read by decodeTableString only when the requested length exceeds one; initTable
     * sets it to an empty array, so it is non-null once the class is initialised.
     */
    public static byte[] maskTable;
    public static int defaultOffset;
    /**
     * A pair of rolling counters updated by readRecord; each update takes a non-negative sum
     * modulo 128, so the values stay in 0..127.
     */
    private static int readCounterLow;
    private static int readCounterHigh;
    static {
        // initTable and initKeys must run here, before any decoder call, because the decoders read
        // maskTable and the xor key fields and have no checks of their own.
        initTable();
        guardCounterLow = 0;
        guardCounterHigh = 1;
        readCounterLow = 0;
        readCounterHigh = 1;
        initKeys();
        AudioTrack.getMinVolume();
        // With readCounterLow at 0 this gives 97, so readCounterHigh becomes 97 % 128 = 97, and
        // since 97 is odd the branch below is not taken.
        int counter = readCounterLow + 97;
        readCounterHigh = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Decodes a snapshot document into a {@link app.settings.Money}.
     */
    public static Money readRecord(Document document) throws PayloadException {
        // On the first call readCounterHigh is 97, so counter is 168 and readCounterLow becomes
        // 40; the update on exit then sets readCounterHigh to (40 + 99) % 128 = 11.
        int counter = readCounterHigh + 71;
        readCounterLow = counter % 128;
        FloatHelper.check();
        Money money;
        try {
            /** Читаем все необходимые поля */
            String f1;
            {
                // Each name is decoded into out[0] and interned, so equal names share one String
                // instance; the decoder keys are built from platform calls combined with
                // constants.
                Object[] out = new Object[1];
                decodeString(
                    (char) Gravity.getAbsoluteGravity(0, 0),
                    1 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L),
                    "", "", "", out);
                f1 = ((String) out[0]).intern();
            }
            // Whatever this getter returns goes to Money unchanged as its first argument.
            BigDecimal f1Val = document.getBigDecimalOrNull(f1);
            String f2;
            {
                Object[] out = new Object[1];
                decodeString(
                    (char) (ViewConfiguration.getScrollBarSize() >> 8),
                    1967159150 + TextUtils.getCapsMode("", 0, 0),
                    "", "", "", out);
                f2 = ((String) out[0]).intern();
            }
            // 60 is passed as the default argument, and intValue() unboxes the returned Integer.
            int f2Val = document.getIntegerOrDefault(f2, 60).intValue();
            String f3;
            {
                Object[] out = new Object[1];
                decodeLongs(
                    "",
                    48073 - TextUtils.indexOf("", "", 0),
                    out);
                f3 = ((String) out[0]).intern();
            }
            // This required count is unboxed directly; a negative value aborts with a
            // PayloadException carrying a decoded message, before any later field is read.
            int f3Val = document.getInt(f3).intValue();
            if (f3Val < 0) {
                String f4;
                {
                    Object[] out = new Object[1];
                    decodeLongs(
                        "",
                        26821 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        out);
                    f4 = ((String) out[0]).intern();
                }
                throw new PayloadException(f4);
            }
            String f5;
            {
                Object[] out = new Object[1];
                decodeLongs(
                    "",
                    14086 - ImageFormat.getBitsPerPixel(0),
                    out);
                f5 = ((String) out[0]).intern();
            }
            // Checked the same way as the previous required count, but with its own decoded
            // message.
            int f5Val = document.getInt(f5).intValue();
            if (f5Val < 0) {
                String f6;
                {
                    Object[] out = new Object[1];
                    decodeString(
                        (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                        -1215034939 + Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L),
                        "", "", "", out);
                    f6 = ((String) out[0]).intern();
                }
                throw new PayloadException(f6);
            }
            String f7;
            {
                Object[] out = new Object[1];
                decodeLongs(
                    "",
                    23280 + ImageFormat.getBitsPerPixel(0),
                    out);
                f7 = ((String) out[0]).intern();
            }
            // The last three fields all pass -1 as the default argument.
            int f7Val = document.getIntegerOrDefault(f7, -1).intValue();
            String f8;
            {
                Object[] out = new Object[1];
                decodeString(
                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                    1 - Long.compare(SystemClock.elapsedRealtimeNanos(), 0L),
                    "", "", "", out);
                f8 = ((String) out[0]).intern();
            }
            int f8Val = document.getIntegerOrDefault(f8, -1).intValue();
            String f9;
            {
                Object[] out = new Object[1];
                decodeString(
                    (char) (36072 - TextUtils.getCapsMode("", 0, 0)),
                    1586115977 + (ViewConfiguration.getJumpTapTimeout() >> 16),
                    "", "", "", out);
                f9 = ((String) out[0]).intern();
            }
            int f9Val = document.getIntegerOrDefault(f9, -1).intValue();
            // The fourth and sixth decoded strings only supply error messages, so Money receives
            // seven values from the remaining seven fields, in the order they were read.
            money = new Money(
                f1Val,
                f2Val,
                f3Val,
                f5Val,
                f7Val,
                f8Val,
                f9Val
            );
        } catch (CryptoException ex) {
            // A CryptoException from any getter becomes a PayloadException whose text is a decoded
            // prefix followed by the original message; the original exception is not attached as
            // its cause.
            String message;
            {
                Object[] out = new Object[1];
                // uptime and maxVolume only reach the decoder keys through sign comparisons, each
                // giving -1, 0 or 1.
                long uptime = SystemClock.uptimeMillis();
                float maxVolume = AudioTrack.getMaxVolume();
                decodeString(
                    (char) (Long.compare(uptime, 0L) + 53613),
                    -2137023368 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                    "", "", "", out);
                message = ((String) out[0]).intern();
            }
            throw new PayloadException(message + ex.getMessage());
        }
        // Runs only when every field was read, because each failure path throws before reaching
        // it.
        counter = readCounterLow + 99;
        readCounterHigh = counter % 128;
        return money;
    }

    /**
     * Key parts set by initKeys: decodeLongs uses xorKeyLong1, and decodeString folds the other
     * three into each output character.
     */
    private static long xorKeyLong1;
    private static char xorKeyChar;
    private static int xorKeyInt;
    private static long xorKeyLong2;

    /**
     * Called once from the static initialiser; the decoders use these constants only after
     * xor-folding them with further constants.
     */
    static void initKeys() {
        xorKeyLong1 = -4467769038542535584L;
        xorKeyChar = (char)61642;
        xorKeyInt = -542483388;
        xorKeyLong2 = -7134101740472083388L;
    }

    /**
     * Counters shared by decodeString and decodeLongs, written on every decoder call without
     * synchronisation.
     */
    private static int guardCounterLow;
    private static int guardCounterHigh;

    /** Decodes a string through cipher steps resolved and cached via reflection. */
    private static void decodeString(char keyChar1, int keyInt2, String fieldA, String fieldB, String fieldC, Object[] out) {
        // fieldC supplies keys1, fieldB supplies keys2 and fieldA the input text; keyChar1 is
        // xored into keys1[0], and keyInt2 is added to keys2[2].
        try {
            int counter = guardCounterLow + 117;
            guardCounterHigh = counter % 128;
            char[] keyChars = null;
            if (fieldC != null) {
                keyChars = fieldC.toCharArray();
                counter = guardCounterLow + 41;
                guardCounterHigh = counter % 128;
            }
            char[] prefixChars = null;
            if (fieldB != null) {
                counter = guardCounterHigh + 35;
                guardCounterLow = counter % 128;
                prefixChars = fieldB.toCharArray();
                if (counter % 2 != 0) {
                    int trap = 61 / 0;
                }
            }
            // The length of fieldA sets the result length: one output char per input char.
            char[] extraChars = (fieldA != null ? fieldA.toCharArray() : null);
            // state holds the loop position in size and the per-step char in tag; the reflected
            // steps read and write it.
            SizedChar state = new SizedChar();
            int keysLength = keyChars.length;
            char[] keys1 = new char[keysLength];
            int prefixLength = prefixChars.length;
            char[] keys2 = new char[prefixLength];
            // keys1 and keys2 are rewritten inside the loop, so each call works on its own arrays.
            System.arraycopy(keyChars, 0, keys1, 0, keysLength);
            System.arraycopy(prefixChars, 0, keys2, 0, prefixLength);
            keys1[0] = (char) (keys1[0] ^ keyChar1);
            keys2[2] = (char) (keys2[2] + keyInt2);
            int extrasLength = extraChars.length;
            char[] result = new char[extrasLength];
            // size is advanced at the end of the body, not in the for header.
            for (state.size = 0; state.size < extrasLength; ) {
                Map<Integer, Object> methodCache;
                int indexA;
                try {
                    Object[] args = {state};
                    // Lookup-then-put memoisation: the first call resolves the class through
                    // ReflectionCache.loadClass and the Method by name, and later calls reuse the
                    // entry stored under the same integer key.
                    methodCache = ReflectionCache.methods;
                    Object method = methodCache.get(-1679625808);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(595 - TextUtils.indexOf("", '0'),
                               (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                               10 + TextUtils.getCapsMode("", 0, 0))).getMethod("", Object.class);
                        methodCache.put(-1679625808, method);
                    }
                    // Method.invoke wraps an exception thrown by the step, so the catch below
                    // rethrows its cause and callers see the step's own exception.
                    indexA = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable ex) { Throwable cause = ex.getCause(); if (cause != null) throw cause; throw ex; }
                int indexB;
                try {
                    Object[] args = {state};
                    Object method = methodCache.get(-977634737);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(295 + (android.os.Process.myPid() >> 22),
                               (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                               10 - (ViewConfiguration.getTouchSlop() >> 8));
                        // The method name comes from decodeTableString; with sizeBase 0 it is a
                        // single character.
                        method = owner.getMethod(decodeTableString((byte) 3, (byte) (3 - 3), (byte) ((byte) 3 - 3)), Object.class);
                        methodCache.put(-977634737, method);
                    }
                    indexB = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable ex) { Throwable cause = ex.getCause(); if (cause != null) throw cause; throw ex; }
                // keys1 is indexed by size % 4, so it must hold at least four chars; for example,
                // size 5 reads keys1[1].
                int deobfIndex = state.size % 4;
                int deobfValue = keys1[deobfIndex];
                // At most 32718 * 65535 = 2144174130, which still fits in an int, so this product
                // never wraps.
                int uniqueIndexA = (int) (32718 * deobfValue);
                // indexA comes from the first reflected step and must lie within keys2.
                char deobfKey = keys2[indexA];
                try {
                    Object[] args = {state, uniqueIndexA, (int) deobfKey};
                    Object method = methodCache.get(-1462986592);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(369 - (android.os.Process.myTid() >> 22),
                               (char) (49011 + TextUtils.indexOf("", "")),
                               11 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                        method = owner.getMethod(decodeTableString((byte) 2, (byte) (2 - 2), (byte) (2 - 2)),
                               Object.class, int.class, int.class);
                        methodCache.put(-1462986592, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable ex) { Throwable cause = ex.getCause(); if (cause != null) throw cause; throw ex; }
                int uniqueIndexB = keys1[indexB];
                int uniqueIndexC = (int) (32718 * uniqueIndexB);
                char decryptedKey;
                try {
                    Object[] args = {uniqueIndexC, (int) deobfKey};
                    Object method = methodCache.get(-2030753849);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(31 - (ViewConfiguration.getEdgeSlop() >> 16),
                               (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                               11 - Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L));
                        method = owner.getMethod("", int.class, int.class);
                        methodCache.put(-2030753849, method);
                    }
                    decryptedKey = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable ex) { Throwable cause = ex.getCause(); if (cause != null) throw cause; throw ex; }
                // The char from the fourth step replaces keys2[indexB], and state.tag replaces
                // keys1[indexB], so later characters see keys changed by earlier ones.
                keys2[indexB] = decryptedKey;
                char resultChar = keys1[indexB] = state.tag;
                int resultIndex = state.size;
                // The output char is tag ^ input char ^ three folded key parts; the final char
                // cast keeps only the low 16 bits of the long and int parts.
                result[resultIndex] = (char) (int) (resultChar
                                            ^ extraChars[resultIndex]
                                            ^ (xorKeyLong2 ^ 0x9cfe9443dfaa5c44L)
                                            ^ (int) (xorKeyInt ^ 0x9cfe9443dfaa5c44L)
                                            ^ (char) (int) (xorKeyChar ^ 0x9cfe9443dfaa5c44L));
                int nextIndex = state.size + 1;
                state.size = nextIndex;
            }
            // The decoded text reaches the caller only through out[0], and the caller casts it
            // back to String.
            out[0] = new String(result);
        } catch (Throwable ex) {
            // Rethrows any Throwable unchecked, including checked ones, so this method needs no
            // throws clause.
            throw sneakyThrow(ex);
        }
    }

    /** Decodes a string whose characters pass through reflectively resolved long-valued steps. */
    private static void decodeLongs(String fieldA, int keyInt2, Object[] out) {
        try {
            int counter = guardCounterHigh + 47;
            guardCounterLow = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            // fieldA is the input text; keyInt2 seeds state.start before the first step runs.
            char[] keyChars = (fieldA != null ? fieldA.toCharArray() : null);
            RangeHolder state = new RangeHolder();
            state.start = keyInt2;
            int keysLength = keyChars.length;
            // The first pass stores one long per input char, and the second pass narrows these
            // longs to chars.
            long[] lngValues = new long[keysLength];
            counter = guardCounterLow + 59;
            guardCounterHigh = counter % 128;
            // the invoked step advances state.end
            for (state.end = 0; state.end < keyChars.length; ) {
                int index = state.end;
                Map<Integer, Object> methodCache;
                long value;
                try {
                    // The step receives the char code and the same state object twice, and returns
                    // a long for the char at index.
                    Object[] args = {(int) keyChars[index], state, state};
                    methodCache = ReflectionCache.methods;
                    Object method = methodCache.get(-885631466);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(
                               316 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L),
                               (char) (23922 + MotionEvent.axisFromString("")),
                               11 - View.combineMeasuredStates(0, 0));
                        method = owner.getMethod(decodeTableString((byte) 0, (byte) ((byte) 0), (byte) ((byte) 0)),
                               int.class, Object.class, Object.class);
                        methodCache.put(-885631466, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable ex) { Throwable cause = ex.getCause(); if (cause != null) throw cause; throw ex; }
                // Each long is xored with xorKeyLong1 folded with a constant before being stored.
                lngValues[index] = value ^ (xorKeyLong1 ^ 0xd5059aae7ea675dL);
                try {
                    Object[] args = {state, state};
                    Object method = methodCache.get(-1456424226);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(232 - ExpandableListView.getPackedPositionGroup(0L),
                               (char) (8000 - (ViewConfiguration.getScrollBarSize() >> 8)),
                               10 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L));
                        // This step gets state twice and advances state.end; the loop ends only
                        // because of it.
                        method = owner.getMethod(decodeTableString((byte) 1, (byte) (1 - 1), (byte) (1 - 1)),
                               Object.class, Object.class);
                        methodCache.put(-1456424226, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable ex) { Throwable cause = ex.getCause(); if (cause != null) throw cause; throw ex; }
                counter = guardCounterLow + 79;
                guardCounterHigh = counter % 128;
            }
            // The second pass walks the same range again, so it resets state.end to 0.
            char[] chars = new char[keysLength];
            for (state.end = 0; state.end < keyChars.length; ) {
                int index = state.end;
                // Only the low 16 bits of each stored long survive the char cast.
                chars[index] = (char) lngValues[index];
                try {
                    Object[] args = {state, state};
                    Map<Integer, Object> methodCache = ReflectionCache.methods;
                    Object method = methodCache.get(-1456424226);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(232 + Gravity.getAbsoluteGravity(0, 0),
                               (char) (8000 + (ViewConfiguration.getTapTimeout() >> 16)),
                               10 - android.os.Process.getGidForName(""));
                        method = owner.getMethod(decodeTableString((byte) 1, (byte) (1 - 1), (byte) (1 - 1)),
                               Object.class, Object.class);
                        methodCache.put(-1456424226, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable ex) { Throwable cause = ex.getCause(); if (cause != null) throw cause; throw ex; }
            }
            // The result has exactly as many chars as fieldA.
            out[0] = new String(chars);
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Builds a string byte by byte: the first byte is 105 - 2 * baseOffset, and each later byte
     * adds maskTable[pos] to the one before it; the length is 1 - 2 * sizeBase. With sizeBase 0
     * the length is 1, so it returns after one byte without reading maskTable.
     */
    private static String decodeTableString(byte baseOffset, int offsetAdjust, byte sizeBase) {
        /** Извлекаем таблицу по смещению */
        int length = (int) (1 - 2 * sizeBase);
        int pos = offsetAdjust * 2 + 4;
        int value = 105 - 2 * baseOffset;
        // When maskTable is null, the start value shifts by length - 1 and pos by one; after
        // initTable it is non-null, so this branch is skipped.
        if (maskTable == null) {
            value = (int) (value + (length - 1));
            pos++;
        }
        int i = -1;
        int len = length - 1;
        byte[] bytes = new byte[length];
        while (true) {
            i++;
            bytes[i] = (byte) value;
            if (i == len) {
                // The String(byte[], int) constructor with hibyte 0 makes each char equal to the
                // unsigned value of its byte.
                return new String(bytes, 0);
            }
            value = (int) (value + maskTable[pos]);
            pos++;
        }
    }

    /**
     * Must run before decodeTableString, which reads maskTable.
     */
    static void initTable() {
        maskTable = new byte[]{};
        defaultOffset = 76;
    }

    /**
     * Erasure turns the cast to T into a no-op, so the Throwable is rethrown as it is; the
     * RuntimeException return type lets callers write throw sneakyThrow(ex).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
