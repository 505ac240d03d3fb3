/*
 * Holds a JSON object as an insertion-ordered map from String keys to values, with typed required
 * getters, optional getters and fluent put methods over that map. Values arrive through the put
 * methods, through the Map constructor (which passes each value through wrap), or by parsing text
 * with JsonTokener. They leave through writeTo and toJson via JsonWriter. A missing key and a JSON
 * null are kept apart: an absent key reads as Java null, while a JSON null is stored as the
 * nullSentinel object. Error messages are built at runtime by decodeString and decodeInts from the
 * static key data, using reflectively loaded methods cached in ReflectionCache, and most methods
 * advance the shared static counters stepA/stepB or tickA/tickB.
 */
package app.crypto.error;

import android.graphics.Color;
import android.graphics.ImageFormat;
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

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.support2.GeneralUtils;
import app.crypto7.BlowfishState;
import app.crypto7.OffsetHolder;
import app.crypto7.RangeHolder;
import app.crypto.ByteCodec;
import reflect.ReflectionCache;

import welvivik.session.Labeled;

/**
 * Instances are mutable and nothing here synchronizes access to the map. All instances share the
 * static counters and key data declared below, so calls on any Document move the same counters.
 */
public final class Document {
    /**
     * Mask applied to every long produced in decodeString. It is set once by initKeyTable. One
     * branch of that loop subtracts (xorKey OR a fixed constant) from the long; the other XORs the
     * long with (xorKey XOR the same constant).
     */
    private static long xorKey;
    /**
     * Round-key source for decodeInts. Each entry is mapped through a reflective int function
     * before use, and the round loop reads keys[0] through keys[17], so the mapped copy must hold
     * at least 18 entries.
     */
    private static int[] keyTable;
    /**
     * Byte stream that buildLookupName reads one byte at a time after the first output char.
     * Looked-up methods are cached in ReflectionCache under fixed keys, so reassigning this array
     * has no effect on a lookup already cached.
     */
    public static byte[] keyBytes = null;
    public static int keySeed = 0;
    /**
     * tickA and tickB are the counter pair used inside decodeString and decodeInts. Each update
     * stores (other + odd constant) % 128, so both always stay in 0–127.
     */
    private static int tickA;
    private static int tickB;
    /**
     * stepA and stepB are the counter pair advanced by the instance accessors and static helpers.
     * Like tickA/tickB, each write derives one value from the other plus a constant, modulo 128.
     */
    private static int stepA;
    private static int stepB;
    /**
     * Boxed -0.0, which numberToString compares with Double.equals. That comparison looks at bit
     * patterns, so it tells -0.0 apart from +0.0, which == on primitives would not.
     */
    private static final Double negativeZero;
    // Marker stored for JSON null values.
    public static final Object nullSentinel;
    /**
     * Insertion-ordered storage, so keys() and toJson list entries in the order they were first
     * put. Values may be boxed primitives, String, ConfigList, Document or nullSentinel. The field
     * is final, but the parsing constructor can share this map with another Document.
     */
    private final LinkedHashMap<String, Object> map;

    static {
        // Key data has to be in place before any message is built. initKeyBytes fills keyBytes and
        // keySeed, and initKeyTable sets xorKey and keyTable, both before nullSentinel is created.
        initKeyBytes();
        // Counters start at 0 and 1. The tail of this block then moves stepA to (1 + 93) % 128 =
        // 94 before any instance method can run.
        tickA = 0;
        tickB = 1;
        stepA = 0;
        stepB = 1;
        initKeyTable();
        // Autoboxing wraps this as a Double holding the negative-zero bit pattern, which is what
        // Double.equals in numberToString needs.
        negativeZero = -0.0;
        // A plain anonymous Object whose identity marks JSON null. isNull and isNullValue test it
        // with ==, so only this exact instance counts as a stored null. Creating it runs the
        // anonymous class's static initializer.
        nullSentinel = new Object() {
            // Data walked by buildName, one byte per output char after the first; set by
            // initFields.
            public static byte[] sourceBytes = null;
            public static int seedValue = 0;
            // cursorA and cursorB are advanced by decodeChars; cursorC and cursorD by equals,
            // hashCode and toString. All are kept in 0–127 by the % 128 updates.
            private static int cursorA;
            private static int cursorB;
            private static int cursorC;
            private static int cursorD;
            // Source table that decodeChars remaps and slices; it is assigned after the cursors
            // are set.
            private static char[] chars;

            static {
                // Must run first so that sourceBytes and seedValue exist before buildName can read
                // them.
                initFields();
                cursorA = 0;
                cursorB = 1;
                cursorC = 0;
                cursorD = 1;
                chars = new char[]{};
            }

            // Produces a string from the shared chars table in five steps. It remaps every table
            // char through a reflective char function, copies length chars starting at ints[0],
            // and optionally rewrites each char against the key. It then rotates left by ints[3],
            // optionally reverses, and subtracts ints[2] from each char. ints must hold at least
            // four values.
            private static void decodeChars(int[] ints, boolean reverse, String key, Object[] output) {
                try {
                    // A null key skips the per-character rewrite stage. Otherwise keyData is
                    // indexed by output position, so it must be at least length long.
                    byte[] keyData = key != null ? key.getBytes("") : null;
                    OffsetHolder offsetHolder = new OffsetHolder();
                    int readOffset = ints[0];
                    int length = ints[1];
                    int shiftValue = ints[2];
                    int offsetLimit = ints[3];
                    char[] charArray = chars;
                    // The whole table is remapped before slicing, so every char is processed even
                    // when only a slice is used.
                    if ((charArray != null ? 1 : 0) != 0) {
                        int tick = cursorB + 55;
                        cursorA = tick % 128;
                        int parity = tick % 2;
                        int count = charArray.length;
                        char[] mapped = new char[count];
                        for (int index = 0; index < count; index++) {
                            char source = charArray[index];
                            char charValue;
                            try {
                                Object[] args = {(int) source};
                                Map<Integer, Object> cache = ReflectionCache.cache;
                                // The Method is cached under a fixed int key, so the class load
                                // and getMethod run only on the first call. Later calls reuse the
                                // cached Method whatever class arguments would be computed here.
                                Object method = cache.get(1794141556);
                                if (method == null) {
                                    // The class index and argument values are derived from
                                    // platform query results and resolved to a Class by
                                    // ReflectionCache.loadClass.
                                    method = ((Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 21,
                                            (char) (ViewConfiguration.getTouchSlop() >> 8),
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11))
                                            .getMethod("", int.class);
                                    cache.put(1794141556, method);
                                }
                                // The looked-up method is static, hence the null receiver; the
                                // boxed int argument comes back as a Character.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                // Method.invoke wraps anything the target throws in an
                                // InvocationTargetException, so rethrowing its cause shows callers
                                // the original exception. Lookup failures that have no cause are
                                // rethrown as they are.
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            mapped[index] = charValue;
                        }
                        charArray = mapped;
                    }
                    char[] resultArray = new char[length];
                    // Takes the slice from ints[0] to ints[0] + length - 1. An offset or length
                    // past the table end makes arraycopy throw.
                    System.arraycopy(charArray, readOffset, resultArray, 0, length);
                    // Rewrite stage, run only when a key was given. Each char is combined with the
                    // previous output char (lastChar, which starts at '\0') through one of two
                    // reflective methods. The method is chosen by whether keyData at that position
                    // equals 1.
                    if ((keyData != null ? 92 : 77) != 77) {
                        char[] postProcessed = new char[length];
                        offsetHolder.offset = 0;
                        char lastChar = '\0';
                        while (true) {
                            int position = offsetHolder.offset;
                            if (position < length) {
                                if (keyData[position] == 1) {
                                    int tick = cursorA + 93;
                                    cursorB = tick % 128;
                                    if (tick % 2 == 0) {
                                        char current = resultArray[position];
                                        char charValue;
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = (int) lastChar;
                                            args[0] = (int) current;
                                            Map<Integer, Object> cache = ReflectionCache.cache;
                                            Object method = cache.get(485243730);
                                            if (method == null) {
                                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                Class type = (Class) ReflectionCache.loadClass((globalActionKeyTimeout < 0L ? -1
                                                        : globalActionKeyTimeout == 0L ? 0 : 1) + 473,
                                                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                                                        12 - TextUtils.getCapsMode("", 0, 0));
                                                byte size = (byte) sourceBytes.length;
                                                Object[] nameBuffer = new Object[1];
                                                // Passing size and size - 4 gives buildName a target
                                                // length of 2 * (size - 4) + 1 chars, drawn from
                                                // sourceBytes.
                                                buildName((byte) 0, size, (byte) (size - 4), nameBuffer);
                                                String name = (String) nameBuffer[0];
                                                Class[] parameterTypes = new Class[2];
                                                parameterTypes[1] = parameterTypes[0] = int.class;
                                                method = type.getMethod(name, parameterTypes);
                                                cache.put(485243730, method);
                                            }
                                            charValue = (Character) ((Method) method).invoke(null, args);
                                        } catch (Throwable error) {
                                            Throwable cause = error.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw error;
                                        }
                                        postProcessed[position] = charValue;
                                        int trap = 73 / 0;
                                    } else {
                                        char current = resultArray[position];
                                        char charValue;
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = (int) lastChar;
                                            args[0] = (int) current;
                                            Map<Integer, Object> cache = ReflectionCache.cache;
                                            Object method = cache.get(485243730);
                                            if (method == null) {
                                                Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                                        >> 24) + 474,
                                                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                                        11 - TextUtils.lastIndexOf("", '0', 0));
                                                byte size = (byte) sourceBytes.length;
                                                Object[] nameBuffer = new Object[1];
                                                buildName((byte) 0, size, (byte) (size - 4), nameBuffer);
                                                String name = (String) nameBuffer[0];
                                                Class[] parameterTypes = new Class[2];
                                                parameterTypes[1] = parameterTypes[0] = int.class;
                                                method = type.getMethod(name, parameterTypes);
                                                cache.put(485243730, method);
                                            }
                                            charValue = (Character) ((Method) method).invoke(null, args);
                                        } catch (Throwable error) {
                                            Throwable cause = error.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw error;
                                        }
                                        postProcessed[position] = charValue;
                                    }
                                } else {
                                    char current = resultArray[position];
                                    char charValue;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) lastChar;
                                        args[0] = (int) current;
                                        Map<Integer, Object> cache = ReflectionCache.cache;
                                        Object method = cache.get(1302600335);
                                        if (method == null) {
                                            // This branch handles positions whose key byte is not
                                            // 1, using a method cached under its own key
                                            // separately from the key-byte-1 method.
                                            Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getTouchSlop() >> 8) + 486,
                                                    (char) (MotionEvent.axisFromString("") + 25310),
                                                    KeyEvent.getDeadChar(0, 0) + 12);
                                            byte zero = (byte) 0;
                                            byte three = (byte) (zero + 3);
                                            Object[] nameBuffer = new Object[1];
                                            // Arguments 0, 3, 0 give buildName a target length of
                                            // 1. The name is then a single char computed from
                                            // length0 alone, and sourceBytes is never read.
                                            buildName(zero, three, (byte) (three - 3), nameBuffer);
                                            String name = (String) nameBuffer[0];
                                            Class[] parameterTypes = new Class[2];
                                            parameterTypes[1] = parameterTypes[0] = int.class;
                                            method = type.getMethod(name, parameterTypes);
                                            cache.put(1302600335, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable error) {
                                        Throwable cause = error.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw error;
                                    }
                                    postProcessed[position] = charValue;
                                }
                                // Feeding each output char into the next position makes every char
                                // depend on all earlier ones, so processing out of order would
                                // change every later char.
                                lastChar = postProcessed[offsetHolder.offset];
                                // The loop never advances offsetHolder.offset itself. It relies on
                                // this reflective call, which receives the holder twice, to move
                                // the position on before the next pass.
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = offsetHolder;
                                    args[0] = offsetHolder;
                                    Map<Integer, Object> cache = ReflectionCache.cache;
                                    Object method = cache.get(-991152562);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0) + 295,
                                                (char) View.combineMeasuredStates(0, 0),
                                                TextUtils.getCapsMode("", 0, 0) + 10);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        Object[] nameBuffer = new Object[1];
                                        buildName(zero, zeroCopy, (byte) zeroCopy, nameBuffer);
                                        method = type.getMethod((String) nameBuffer[0], Object.class, Object.class);
                                        cache.put(-991152562, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                    continue;
                                } catch (Throwable error) {
                                    Throwable cause = error.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw error;
                                }
                            }
                            // The slice is replaced only after every position has been filled.
                            resultArray = postProcessed;
                            break;
                        }
                    }
                    int index;
                    // Left rotation: with length 5 and ints[3] = 2, split is 3, so abcde becomes
                    // cdeab. The first offsetLimit chars move to the end. An offsetLimit above
                    // length makes split negative, and arraycopy then throws.
                    if (offsetLimit > 0) {
                        int tick = cursorA + 21;
                        cursorB = tick % 128;
                        int parity = tick % 2;
                        char[] shiftedBuffer = new char[length];
                        index = 0;
                        System.arraycopy(resultArray, 0, shiftedBuffer, 0, length);
                        int split = length - offsetLimit;
                        System.arraycopy(shiftedBuffer, 0, resultArray, split, offsetLimit);
                        System.arraycopy(shiftedBuffer, offsetLimit, resultArray, 0, split);
                    } else {
                        index = 0;
                    }
                    // Fills a fresh buffer where position i takes the char from length - 1 - i,
                    // e.g. cdeab becomes baedc. The holder writes only mirror index and do not
                    // change it.
                    if (reverse) {
                        char[] reversedBuffer = new char[length];
                        while (true) {
                            offsetHolder.offset = index;
                            index = offsetHolder.offset;
                            if ((index < length ? 0 : 1) != 0) {
                                resultArray = reversedBuffer;
                                break;
                            }
                            reversedBuffer[index] = resultArray[length - index - 1];
                            index++;
                        }
                    }
                    // Subtracts ints[2] from every char using char arithmetic, which wraps modulo
                    // 65536 when a char is smaller than the amount.
                    if (shiftValue > 0) {
                        int position = 0;
                        while (true) {
                            offsetHolder.offset = position;
                            position = offsetHolder.offset;
                            if (position >= length) {
                                break;
                            }
                            resultArray[position] -= ints[2];
                            position++;
                        }
                    }
                    // Results go out through the one-slot array, the out-parameter form every
                    // builder in this file uses.
                    output[0] = new String(resultArray);
                } catch (Throwable thrown) {
                    // Any failure, checked or not, leaves through sneakyThrow without being
                    // wrapped.
                    throw sneakyThrow(thrown);
                }
            }

            // Builds a string of length1 * 2 + 1 chars. The first is 114 - length0, and each later
            // one is the previous value minus the next sourceBytes entry, reading from index 4 - 3
            // * zero upward. new String(byte[], 0) maps each byte to a char in 0–255 with a zero
            // high byte.
            private static void buildName(int zero, byte length0, short length1, Object[] out) {
                int pos = 114 - length0;
                int target = length1 * 2 + 1;
                byte[] data = sourceBytes;
                int index = 3 - zero * 3;
                byte[] buf = new byte[target];
                int bufPos;
                // With no source data, the starting value becomes index - target instead of 114 -
                // length0.
                if (data == null) {
                    pos = index + -target;
                    bufPos = 0;
                } else {
                    bufPos = 0;
                }
                while (true) {
                    index++;
                    int next = bufPos + 1;
                    buf[bufPos] = (byte) pos;
                    // The check follows the write, so a target of 1 stores one value and returns
                    // without touching data.
                    if (next == target) {
                        out[0] = new String(buf, 0);
                        return;
                    }
                    byte ch = data[index];
                    bufPos = next;
                    pos += -ch;
                }
            }

            // Called at the head of the anonymous class's static block, before any buildName call
            // can read sourceBytes.
            static void initFields() {
                sourceBytes = new byte[]{};
                seedValue = 247;
            }

            @Override
            public final boolean equals(Object other) {
                if ((other != this ? 63 : 46) != 63 || (other == null ? 4 : 97) == 4) {
                    int tick = cursorC + 27;
                    cursorD = tick % 128;
                    if (tick % 2 == 0) {
                        throw null;
                    }
                    return true;
                }
                int tick = cursorC + 125;
                cursorD = tick % 128;
                int parity = tick % 2;
                return false;
            }

            @Override
            public final int hashCode() {
                int tick = cursorC + 9;
                cursorD = tick % 128;
                if ((tick % 2 == 0 ? 1 : 0) != 0) {
                    int trap = 67 / 0;
                }
                return 0;
            }

            @Override
            public final String toString() {
                int tick = cursorC + 97;
                cursorD = tick % 128;
                Object text;
                if ((tick % 2 == 0 ? 0 : 1) != 0) {
                    int[] ints = {};
                    Object[] parts = new Object[1];
                    decodeChars(ints, true, "", parts);
                    text = parts[0];
                } else {
                    int[] ints = {};
                    Object[] parts = new Object[1];
                    decodeChars(ints, true, "", parts);
                    text = parts[0];
                }
                return ((String) text).intern();
            }
        };
        // After this, stepA is (1 + 93) % 128 = 94 and stepB is still 1 when the first instance
        // method runs.
        int tick = stepB + 93;
        stepA = tick % 128;
        int parity = tick % 2;
    }

    /**
     * Starts empty; entries keep the order of their first put.
     */
    public Document() {
        map = new LinkedHashMap<>();
    }

    /**
     * Parses the whole text through JsonTokener and keeps the result only if it is a JSON object.
     */
    public Document(String json) {
        this(new JsonTokener(json));
    }

    /**
     * Copies the entries in the source map's iteration order, passing each value through wrap so
     * nested maps, collections and arrays become Document/ConfigList and Java null becomes
     * nullSentinel. A non-String key throws ClassCastException, and a null key throws
     * NullPointerException with a computed message. wrap catches both for nested maps and returns
     * null.
     */
    private Document(Map<?, ?> sourceMap) {
        this();
        for (Map.Entry<?, ?> entry : sourceMap.entrySet()) {
            String key = (String) entry.getKey();
            if (key != null) {
                map.put(key, wrap(entry.getValue()));
                continue;
            }
            int seed = 56113 - (android.os.Process.myTid() >> 22);
            Object[] messageBuffer = new Object[1];
            decodeString("", seed, messageBuffer);
            String message = ((String) messageBuffer[0]).intern();
            throw new NullPointerException(message);
        }
    }

    /**
     * Reads one value. When it is a Document, this object takes over that Document's map instead
     * of copying it. Any other top-level value, such as an array, string or number, ends in the
     * exception returned by StringDecoder.raiseError. Nothing here checks for text after the first
     * value.
     */
    private Document(JsonTokener tokenizer) {
        try {
            Object parsed = tokenizer.nextValue();
            if (parsed instanceof Document) {
                // map is final and is assigned once on this path; the parsed wrapper is dropped
                // and its map lives on here.
                map = ((Document) parsed).map;
                return;
            }
            int[] ints = {};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int length = 11 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] messageBuffer = new Object[1];
            decodeInts(ints, length, messageBuffer);
            throw StringDecoder.raiseError(parsed, ((String) messageBuffer[0]).intern());
        } catch (Throwable thrown) {
            // Parse errors and the raised error both leave unchanged through sneakyThrow, even
            // when checked.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a same-size Integer array by calling ConfigList.getInteger for each index in order.
     * Whatever getInteger throws for an element propagates and no partial array is returned.
     */
    private static Integer[] toIntegerArray(ConfigList input) {
        Integer[] result = new Integer[input.size()];
        int zero = 0;
        for (int index = 0; (index < input.size() ? 0 : 1) != 1; index++) {
            int tick = stepA + 67;
            stepB = tick % 128;
            int parity = tick % 2;
            result[index] = input.getInteger(index);
        }
        int tick = stepA + 75;
        stepB = tick % 128;
        if ((tick % 2 != 0 ? 1 : zero) != 1) {
            throw null;
        }
        return result;
    }

    /**
     * Formats a Number for JSON output. Null throws CryptoException. A non-finite value fails in
     * StringDecoder.requireFinite. A Double -0.0 yields a fixed computed string. Integral values
     * print through Long.toString, and anything else through the number's own toString.
     */
    public static String numberToString(Number number) {
        try {
            int tick = stepB + 99;
            stepA = tick % 128;
            int parity = tick % 2;
            if (number != null) {
                double doubleValue = number.doubleValue();
                // Runs before the other checks, so a non-finite value fails here even though it
                // could never equal negativeZero.
                StringDecoder.requireFinite(doubleValue);
                // Double.equals compares bits, so only a Double holding -0.0 takes this branch.
                // Double +0.0 and Float -0.0f fall through to the integral test, where both print
                // "0".
                if (number.equals(negativeZero)) {
                    int seed = 42012 - TextUtils.lastIndexOf("", '0', 0, 0);
                    Object[] messageBuffer = new Object[1];
                    decodeString("", seed, messageBuffer);
                    return ((String) messageBuffer[0]).intern();
                }
                // Integral test: 3.0 gives longValue 3, which matches, so it prints "3". 2.5 gives
                // 2, which does not match, so it prints "2.5". 1e20 saturates longValue at
                // Long.MAX_VALUE, fails the test and prints "1.0E20". A Long passes whenever its
                // double rounding matches, and then prints its exact digits.
                long longValue = number.longValue();
                if ((doubleValue == longValue ? 57 : 40) != 57) {
                    return number.toString();
                }
                int tick2 = stepB + 109;
                stepA = tick2 % 128;
                if ((tick2 % 2 != 0 ? 73 : 84) == 73) {
                    Long.toString(longValue);
                    throw null;
                }
                return Long.toString(longValue);
            }
            // Null input ends here with a CryptoException whose text comes from decodeInts.
            int[] ints = {};
            int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 23;
            Object[] messageBuffer = new Object[1];
            decodeInts(ints, length, messageBuffer);
            String message = ((String) messageBuffer[0]).intern();
            throw new CryptoException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the mask used by decodeString and the key source used by decodeInts; runs from the
     * static initializer.
     */
    static void initKeyTable() {
        xorKey = -3473870293631002754L;
        keyTable = new int[]{};
    }

    /**
     * Builds a same-size String array by calling ConfigList.getString for each index; a failing
     * element stops the whole conversion.
     */
    private static String[] toStringArray(ConfigList input) throws CryptoException {
        int tick = stepB + 49;
        stepA = tick % 128;
        int parity = tick % 2;
        String[] result = new String[input.size()];
        int index = 0;
        while ((index < input.size() ? 40 : 32) != 32) {
            int tick2 = stepA + 85;
            stepB = tick2 % 128;
            if ((tick2 % 2 == 0 ? 1 : 0) != 0) {
                result[index] = input.getString(index);
                index += 53;
                continue;
            }
            result[index] = input.getString(index);
            index++;
        }
        return result;
    }

    /**
     * Reads the key as a Long and scales it to milliseconds: with inMillis false, a stored 5
     * becomes new Date(5000). A missing, JSON-null or non-convertible value gives null. Seconds
     * above Long.MAX_VALUE / 1000 wrap around in the multiplication.
     */
    private Date toDate(String key, boolean inMillis) {
        Number number = getLongOrNull(key);
        if (isNullValue(number)) {
            return null;
        }
        return new Date(number.longValue() * (inMillis ? 1 : 1000));
    }

    /**
     * Fills keyBytes for buildLookupName and sets keySeed; runs first in the static initializer.
     */
    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keySeed = 104;
    }

    /**
     * Returns the key unchanged when it is not null. A null key throws CryptoException with text
     * from decodeInts, so no put method can store a null key.
     */
    private static String requireKey(String key) {
        try {
            int counter = Document.stepA;
            int tick = counter + 91;
            stepB = tick % 128;
            int parity = tick % 2;
            if (key != null) {
                counter += 85;
                stepB = counter % 128;
                int parity2 = counter % 2;
                return key;
            }
            int[] ints = {};
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int length = 23 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] messageBuffer = new Object[1];
            decodeInts(ints, length, messageBuffer);
            String message = ((String) messageBuffer[0]).intern();
            throw new CryptoException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same as optDouble with a null fallback, so a missing key, a JSON null and a non-convertible
     * value all come back as null.
     */
    private Double parseDouble(String key) {
        int tick = stepB + 5;
        stepA = tick % 128;
        int branch = tick % 2 != 0 ? 0 : 1;
        Double result = optDouble(key, null);
        if (branch != 1) {
            int trap = 59 / 0;
        }
        int tick2 = stepB + 99;
        stepA = tick2 % 128;
        int parity = tick2 % 2;
        return result;
    }

    // Decodes an obfuscated string through reflectively loaded helper methods.
    private static void decodeString(String data, int seed, Object[] output) {
        try {
            int counter = Document.tickB;
            int tick = counter + 113;
            tickA = tick % 128;
            int parity = tick % 2;
            char[] chars;
            if ((data != null ? 1 : 0) != 0) {
                counter += 107;
                tickA = counter % 128;
                int parity2 = counter % 2;
                chars = data.toCharArray();
            } else {
                chars = null;
            }
            RangeHolder holder = new RangeHolder();
            // The seed travels in the holder to the reflective per-char method, so the same input
            // text gives different output for different seeds.
            holder.seed = seed;
            int length = chars.length;
            long[] values = new long[length];
            holder.index = 0;
            while (true) {
                // The loop is driven by holder.index. Nothing in the loop body increments it
                // directly; the reflective call that receives the holder is what moves it forward.
                int position = holder.index;
                if ((position < chars.length ? 64 : 15) != 15) {
                    int tick2 = Document.tickB + 31;
                    tickA = tick2 % 128;
                    if (tick2 % 2 != 0) {
                        char source = chars[position];
                        Map<Integer, Object> cache;
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = holder;
                            args[1] = holder;
                            args[0] = (int) source;
                            cache = ReflectionCache.cache;
                            Object method = cache.get(-885631466);
                            if (method == null) {
                                int classIndex = (ViewConfiguration.getScrollBarSize() >> 8) + 315;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class type = (Class) ReflectionCache.loadClass(classIndex,
                                        (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                        + 23921), 11 - View.MeasureSpec.getMode(0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameBuffer = new Object[1];
                                buildLookupName(zero, zeroCopy, (byte) zeroCopy, nameBuffer);
                                method = type.getMethod((String) nameBuffer[0], int.class, Object.class, Object.class);
                                cache.put(-885631466, method);
                            }
                            // Each source char, together with the holder, becomes a long through
                            // the cached reflective method. Its low 16 bits, after masking, become
                            // the output char in the second pass.
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        // On this branch the mask is applied by subtracting xorKey OR the
                        // constant.
                        values[position] = longValue - (xorKey | 0xd5059aae7ea675dL);
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Object method = cache.get(-1456424226);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((byte) KeyEvent.getModifierMetaStateMask() + 233,
                                        (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8000),
                                        59 - AndroidCharacter.getMirror('0'));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameBuffer = new Object[1];
                                buildLookupName(zero, zeroCopy, (byte) (zeroCopy + 2), nameBuffer);
                                method = type.getMethod((String) nameBuffer[0], Object.class, Object.class);
                                cache.put(-1456424226, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                    }
                    char source = chars[position];
                    Map<Integer, Object> cache;
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = holder;
                        args[1] = holder;
                        args[0] = (int) source;
                        cache = ReflectionCache.cache;
                        Object method = cache.get(-885631466);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(315 - TextUtils.getTrimmedLength(""),
                                    (char) ((ViewConfiguration.getTouchSlop() >> 8) + 23921),
                                    11 - KeyEvent.keyCodeFromString(""));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameBuffer = new Object[1];
                            buildLookupName(zero, zeroCopy, (byte) zeroCopy, nameBuffer);
                            method = type.getMethod((String) nameBuffer[0], int.class, Object.class, Object.class);
                            cache.put(-885631466, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // On this branch the mask is applied by XOR with xorKey XOR the constant.
                    values[position] = longValue ^ (xorKey ^ 0xd5059aae7ea675dL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = holder;
                        args[0] = holder;
                        Object method = cache.get(-1456424226);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class type = (Class) ReflectionCache.loadClass(233 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8000),
                                    11 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameBuffer = new Object[1];
                            buildLookupName(zero, zeroCopy, (byte) (zeroCopy + 2), nameBuffer);
                            method = type.getMethod((String) nameBuffer[0], Object.class, Object.class);
                            cache.put(-1456424226, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                // Second pass: one char per stored long, again advanced only through the
                // reflective holder call.
                char[] decoded = new char[length];
                holder.index = 0;
                int tick3 = Document.tickB + 87;
                tickA = tick3 % 128;
                int parity3 = tick3 % 2;
                while (true) {
                    int current = holder.index;
                    if ((current < chars.length ? 1 : 0) != 0) {
                        // The (char) cast keeps only the low 16 bits of the masked long.
                        decoded[current] = (char) (int) values[current];
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(-1456424226);
                            if (method == null) {
                                int classIndex = 232 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class type = (Class) ReflectionCache.loadClass(classIndex,
                                        (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                        + 8000), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameBuffer = new Object[1];
                                buildLookupName(zero, zeroCopy, (byte) (zeroCopy + 2), nameBuffer);
                                method = type.getMethod((String) nameBuffer[0], Object.class, Object.class);
                                cache.put(-1456424226, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                    }
                    output[0] = new String(decoded);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string with a block cipher whose round step is loaded reflectively.
    private static void decodeInts(int[] ints, int length, Object[] output) {
        try {
            BlowfishState state = new BlowfishState();
            char[] block = new char[4];
            // Each pair of ints is one 64-bit block that yields four chars, so decoded has 2 *
            // ints.length slots. The final new String(decoded, 0, length) trims any padding at the
            // end.
            char[] decoded = new char[ints.length * 2];
            int[] table = Document.keyTable;
            // The remapped table is used only for its length, which sizes keys; the values copied
            // into keys come from the second remapping below.
            if ((table != null ? 88 : 31) == 88) {
                int count = table.length;
                int[] mapped = new int[count];
                for (int index = 0; index < count; index++) {
                    int entry = table[index];
                    int intValue;
                    try {
                        Object[] args = {entry};
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(-1941348160);
                        if (method == null) {
                            int classIndex = (KeyEvent.getMaxKeyCode() >> 16) + 10;
                            char classKey = (char) (45737 - MotionEvent.axisFromString(""));
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10))
                                    .getMethod("", int.class);
                            cache.put(-1941348160, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    mapped[index] = intValue;
                }
                int tick = tickA + 43;
                Document.tickB = tick % 128;
                int parity = tick % 2;
                table = mapped;
            }
            // keys gets as many slots as keyTable has entries, filled from the remapped copy.
            int count = table.length;
            int[] keys = new int[count];
            int[] source = Document.keyTable;
            if (source != null) {
                int sourceLength = source.length;
                int[] mapped = new int[sourceLength];
                int index = 0;
                while (true) {
                    if ((index < sourceLength ? 0 : 1) != 0) {
                        source = mapped;
                        break;
                    }
                    int tick = tickA + 7;
                    Document.tickB = tick % 128;
                    int parity = tick % 2;
                    int entry = source[index];
                    int intValue;
                    try {
                        Object[] args = {entry};
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(-1941348160);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L) + 10,
                                    (char) (TextUtils.indexOf("", "", 0, 0) + 45738), 10 - View.MeasureSpec.getMode(0)))
                                    .getMethod("", int.class);
                            cache.put(-1941348160, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    mapped[index] = intValue;
                    index++;
                }
            }
            System.arraycopy(source, 0, keys, 0, count);
            state.index = 0;
            while (true) {
                int position = state.index;
                if (position < ints.length) {
                    int tick = Document.tickB + 47;
                    tickA = tick % 128;
                    int parity = tick % 2;
                    // Block layout: ints[position] supplies the high and low halves of left, and
                    // ints[position + 1] those of right. ints therefore needs an even length,
                    // since an odd one reads past the end on its last block.
                    int first = ints[position];
                    char high0 = block[0] = (char) (first >> 16);
                    char low0 = block[1] = (char) first;
                    char high1 = block[2] = (char) (ints[position + 1] >> 16);
                    position++;
                    char low1 = block[3] = (char) ints[position];
                    // chars are unsigned, so (high << 16) + low rebuilds the int exactly:
                    // 0x12345678 splits into 0x1234 and 0x5678 and comes back as 0x12345678.
                    state.left = (high0 << 16) + low0;
                    state.right = (high1 << 16) + low1;
                    // Keys are reversed before the rounds and again after the block, so the array
                    // is back in its stored order for the next block while each block runs with
                    // the schedule reversed.
                    BlowfishState.reverse(keys);
                    int round = 0;
                    // In each round, left is XORed with keys[round] and run through
                    // BlowfishState.feistel. The reflective call combines that result with the
                    // state to give the new right, and the old right becomes left.
                    while (round < 16) {
                        int tick2 = Document.tickB + 1;
                        tickA = tick2 % 128;
                        if ((tick2 % 2 != 0 ? 1 : 0) != 1) {
                            int mixed = BlowfishState.feistel(state.left ^= keys[round]);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map<Integer, Object> cache = ReflectionCache.cache;
                                Object method = cache.get(1999335721);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(243 - TextUtils.indexOf("", "", 0, 0),
                                            (char) (45686 - KeyEvent.getDeadChar(0, 0)),
                                            ExpandableListView.getPackedPositionChild(0L) + 11);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameBuffer = new Object[1];
                                    buildLookupName(zero, zeroCopy, (byte) (zeroCopy | 0x27), nameBuffer);
                                    method = type.getMethod((String) nameBuffer[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    cache.put(1999335721, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            state.left = state.right;
                            state.right = intValue;
                            round++;
                            continue;
                        }
                        int mixed = BlowfishState.feistel(state.left ^= keys[round]);
                        int intValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(1999335721);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((android.os.Process.getThreadPriority(0) + 20 >> 6) + 243,
                                        (char) (TextUtils.lastIndexOf("", '0', 0) + 45687),
                                        10 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameBuffer = new Object[1];
                                buildLookupName(zero, zeroCopy, (byte) (zeroCopy | 0x27), nameBuffer);
                                method = type.getMethod((String) nameBuffer[0], Object.class, int.class, Object.class, Object.class);
                                cache.put(1999335721, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        state.left = state.right;
                        state.right = intValue;
                        round += 3;
                    }
                    // Final step: the new right is left XOR keys[16] and the new left is right XOR
                    // keys[17], which swaps the halves once more.
                    int left = state.left;
                    int right = state.right;
                    int newRight = left ^ keys[16];
                    state.right = newRight;
                    int newLeft = right ^ keys[17];
                    state.left = newLeft;
                    // The unsigned shift splits each half into its high and low 16-bit chars for
                    // output.
                    block[0] = (char) (newLeft >>> 16);
                    block[1] = (char) newLeft;
                    block[2] = (char) (newRight >>> 16);
                    block[3] = (char) newRight;
                    BlowfishState.reverse(keys);
                    // The block is written at state.index * 2. The loop never advances state.index
                    // itself; the reflective call that follows moves it on.
                    int blockIndex = state.index;
                    decoded[blockIndex * 2] = block[0];
                    decoded[blockIndex * 2 + 1] = block[1];
                    decoded[blockIndex * 2 + 2] = block[2];
                    decoded[blockIndex * 2 + 3] = block[3];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(-931898020);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(10 - (ViewConfiguration.getTapTimeout() >> 16),
                                    (char) (45738 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 10))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-931898020, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    int tick3 = tickA + 63;
                    Document.tickB = tick3 % 128;
                    int parity3 = tick3 % 2;
                    continue;
                }
                // Only the first length chars become the result, dropping padding from the last
                // block.
                output[0] = new String(decoded, 0, length);
                return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns null for a missing key, a JSON null, a value optString can't turn into a string, or
     * an empty string. Otherwise it returns the hex-decoded bytes. Invalid hex throws
     * CryptoException with a computed prefix followed by the key.
     */
    private byte[] decodeBytes(String key) {
        try {
            if ((isNull(key) ? 1 : 0) != 0) {
                return null;
            }
            String s = optString(key);
            if ((s != null ? 7 : 67) != 67) {
                int tick = stepA + 123;
                stepB = tick % 128;
                int parity = tick % 2;
                if ((s.length() == 0 ? 24 : 59) == 59) {
                    byte[] bytes;
                    try {
                        bytes = ByteCodec.hexToBytes(s);
                    } catch (IllegalArgumentException ex) {
                        StringBuilder builder = new StringBuilder();
                        int seed = 23869 - Color.blue(0);
                        Object[] messageBuffer = new Object[1];
                        decodeString("", seed, messageBuffer);
                        String message = builder.append(((String) messageBuffer[0]).intern()).append(key).toString();
                        throw new CryptoException(message);
                    }
                    int tick2 = stepB + 81;
                    stepA = tick2 % 128;
                    int parity2 = tick2 % 2;
                    return bytes;
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of 1 - 2 * size chars. The first is 105 - base, and each later one is the
     * previous minus keyBytes at the next index. Every caller here passes size 0, so the result is
     * always one char computed from base, and keyBytes is never read.
     */
    private static void buildLookupName(byte index, byte size, int base, Object[] output) {
        int position = 3 - index * 2;
        byte[] data = Document.keyBytes;
        int length = 1 - size * 2;
        int value = 105 - base;
        byte[] buffer = new byte[length];
        int written;
        // Without key data, the starting value becomes position - length instead of 105 - base.
        if (data == null) {
            value = position + -length;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            buffer[written] = (byte) value;
            if (next == length) {
                output[0] = new String(buffer, 0);
                return;
            }
            position++;
            value += -data[position];
            written = next;
        }
    }

    /**
     * Returns null when parseDouble yields null. Otherwise BigDecimal.valueOf formats the double
     * through Double.toString, so 0.1 becomes exactly 0.1 rather than its binary expansion. A
     * NumberFormatException, as for NaN or infinity, also yields null.
     */
    private BigDecimal toBigDecimal(String key) {
        Number value = parseDouble(key);
        if ((value == null ? 0 : 1) != 1) {
            int tick = stepB + 97;
            stepA = tick % 128;
            int parity = tick % 2;
            return null;
        }
        BigDecimal bd;
        try {
            bd = BigDecimal.valueOf(value.doubleValue());
        } catch (NumberFormatException e) {
            return null;
        }
        int tick = stepB + 15;
        stepA = tick % 128;
        if ((tick % 2 != 0 ? 74 : 19) != 19) {
            throw null;
        }
        return bd;
    }

    /**
     * Converts a Java value into something this JSON model stores. Null becomes nullSentinel.
     * ConfigList, Document, the sentinel, Boolean, Byte, Character, Double, Float, Integer, Long,
     * Short and String are returned as they are. Collections and arrays become ConfigList, and
     * maps become Document. Any other object becomes its toString only when its package name
     * starts with a computed prefix, and null otherwise.
     */
    public static Object wrap(Object obj) {
        if (obj == null) {
            int tick = stepA + 85;
            stepB = tick % 128;
            if (tick % 2 == 0) {
                throw null;
            }
            return nullSentinel;
        }
        if (!(obj instanceof ConfigList) && !(obj instanceof Document)) {
            // This runs obj's own equals against the sentinel, not the sentinel's equals.
            if (obj.equals(nullSentinel)) {
                return obj;
            }
            try {
                // Nested conversion is recursive: ConfigList and the Map constructor wrap each
                // element in turn.
                if (obj instanceof Collection) {
                    return new ConfigList((Collection) obj);
                }
                if (obj.getClass().isArray()) {
                    return new ConfigList(obj);
                }
                if (obj instanceof Map) {
                    return new Document((Map) obj);
                }
            } catch (Exception e) {
                return null;
            }
            if (!(obj instanceof Boolean) && !(obj instanceof Byte) && !(obj instanceof Character)) {
                int tick = stepA + 7;
                int counter = tick % 128;
                stepB = counter;
                if ((tick % 2 == 0 ? 0 : 1) != 1) {
                    boolean isDouble = obj instanceof Double;
                    throw null;
                }
                if (!(obj instanceof Double) && (!(obj instanceof Float) ? 13 : 41) == 13 && !(obj instanceof Integer)) {
                    int tick2 = counter + 45;
                    stepA = tick2 % 128;
                    if (tick2 % 2 != 0) {
                        boolean isLong = obj instanceof Long;
                        int trap = 79 / 0;
                        if ((!isLong ? 0 : 1) != 0) {
                            return obj;
                        }
                    } else if (obj instanceof Long) {
                        return obj;
                    }
                    if ((!(obj instanceof Short) ? 78 : 50) == 78) {
                        int tick3 = counter + 1;
                        stepA = tick3 % 128;
                        if (tick3 % 2 != 0) {
                            boolean isString = obj instanceof String;
                            throw null;
                        }
                        // Reached only by objects that are none of the listed boxed types and not
                        // a String. getPackage can return null, which throws inside the try, so
                        // such objects map to null.
                        if ((obj instanceof String ? 1 : 0) == 0) {
                            try {
                                String packageName = obj.getClass().getPackage().getName();
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int seed = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 4870;
                                Object[] messageBuffer = new Object[1];
                                decodeString("", seed, messageBuffer);
                                if (packageName.startsWith(((String) messageBuffer[0]).intern())) {
                                    return obj.toString();
                                }
                                return null;
                            } catch (Exception e) {
                                return null;
                            }
                        }
                    }
                }
            }
            return obj;
        }
        return obj;
    }

    /**
     * True only for Java null or this exact nullSentinel instance; an object equal to the sentinel
     * but not identical to it counts as a value.
     */
    private static boolean isNullValue(Object value) {
        int tick = stepB + 125;
        int counter = tick % 128;
        stepA = counter;
        if (tick % 2 != 0) {
            throw null;
        }
        if ((value != null ? 85 : 63) != 63 && (value == nullSentinel ? 1 : 0) != 1) {
            return false;
        }
        counter += 99;
        stepB = counter % 128;
        int parity = counter % 2;
        return true;
    }

    /**
     * Requires the key to hold a ConfigList, because getJsonArray throws otherwise. Each element
     * is read with getString and matched with GeneralUtils.findEnumByName. The first element with
     * no match throws CryptoException naming the element and the enum class. The array is created
     * reflectively with the enum's component type.
     */
    public final <E extends Enum<E> & Labeled> E[] getEnumArray(Class<E> enumClass, String key) {
        try {
            int tick = stepA + 103;
            stepB = tick % 128;
            int parity = tick % 2;
            ConfigList array = getJsonArray(key);
            int length = array.size();
            Enum[] result = (Enum[]) Array.newInstance(enumClass, length);
            int tick2 = stepA + 45;
            stepB = tick2 % 128;
            int parity2 = tick2 % 2;
            int i = 0;
            while ((i < length ? 0 : 1) != 1) {
                int tick3 = stepA + 53;
                stepB = tick3 % 128;
                if ((tick3 % 2 == 0 ? 33 : 34) != 34) {
                    GeneralUtils.findEnumByName(enumClass, array.getString(i));
                    throw null;
                }
                String enumName = array.getString(i);
                Enum enumValue = GeneralUtils.findEnumByName(enumClass, enumName);
                if (enumValue != null) {
                    result[i] = enumValue;
                    i++;
                    continue;
                }
                StringBuilder builder = new StringBuilder();
                float minVolume = AudioTrack.getMinVolume();
                int seed = 18181 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                Object[] messageBuffer = new Object[1];
                decodeString("", seed, messageBuffer);
                StringBuilder prefix = builder.append(((String) messageBuffer[0]).intern()).append(enumName);
                int seed2 = (ViewConfiguration.getLongPressTimeout() >> 16) + 37517;
                Object[] messageBuffer2 = new Object[1];
                decodeString("", seed2, messageBuffer2);
                String message = prefix.append(((String) messageBuffer2[0]).intern()).append(enumClass.getName()).toString();
                throw new CryptoException(message);
            }
            return (E[]) result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * getRaw gives null for a missing key. Whenever StringDecoder.toBoolean returns null, fallback
     * is returned instead.
     */
    public final Boolean getBoolean(String key, Boolean fallback) {
        int tick = stepA + 81;
        stepB = tick % 128;
        int parity = tick % 2;
        Boolean result = StringDecoder.toBoolean(getRaw(key));
        if ((result != null ? 0 : 1) != 0) {
            int tick2 = stepA + 95;
            stepB = tick2 % 128;
            if ((tick2 % 2 == 0 ? 85 : 72) != 72) {
                throw null;
            }
            return fallback;
        }
        return result;
    }

    public final Double optDouble(String key, Double fallback) {
        int tick = stepA + 29;
        stepB = tick % 128;
        int parity = tick % 2;
        Object raw = getRaw(key);
        if (parity == 0) {
            StringDecoder.toDouble(raw);
            throw null;
        }
        Double value = StringDecoder.toDouble(raw);
        if ((value != null ? 1 : 0) != 0) {
            return value;
        }
        int tick2 = stepB + 71;
        stepA = tick2 % 128;
        int parity2 = tick2 % 2;
        return fallback;
    }

    /**
     * Converts the raw value through StringDecoder.toShort; a null conversion yields fallback.
     */
    public final Short optShort(String key, Short fallback) {
        int tick = stepA + 33;
        stepB = tick % 128;
        int parity = tick % 2;
        Short value = StringDecoder.toShort(getRaw(key));
        if ((value != null ? 35 : 40) != 35) {
            return fallback;
        }
        int tick2 = stepA + 5;
        stepB = tick2 % 128;
        if ((tick2 % 2 == 0 ? 99 : 79) != 99) {
            return value;
        }
        int trap = 93 / 0;
        return value;
    }

    /**
     * The key is checked by requireKey before the map is touched, so a null key leaves the map
     * unchanged and throws. The long is stored boxed.
     */
    public final Document putLong(String key, long value) {
        int tick = stepB + 87;
        stepA = tick % 128;
        if ((tick % 2 != 0 ? 1 : 0) != 0) {
            map.put(requireKey(key), value);
            int trap = 52 / 0;
        } else {
            map.put(requireKey(key), value);
        }
        return this;
    }

    /**
     * A null value removes the key instead of storing JSON null; store nullSentinel to keep an
     * explicit null. A Number must pass StringDecoder.requireFinite first. The value is stored as
     * given, not passed through wrap, and requireKey is checked only on the storing path.
     */
    public final Document put(String key, Object value) {
        if ((value == null ? 27 : 79) != 79) {
            int tick = stepB + 33;
            stepA = tick % 128;
            int parity = tick % 2;
            map.remove(key);
            return this;
        }
        if (value instanceof Number) {
            int tick = stepB + 9;
            stepA = tick % 128;
            if ((tick % 2 != 0 ? 0 : 1) == 0) {
                StringDecoder.requireFinite(((Number) value).doubleValue());
                throw null;
            }
            StringDecoder.requireFinite(((Number) value).doubleValue());
        }
        map.put(requireKey(key), value);
        return this;
    }

    /**
     * Returns the stored Document itself, not a copy, so changes through it show up in this
     * object. A missing key, JSON null or non-object value yields defaultValue.
     */
    public final Document getJsonObject(String key, Document defaultValue) {
        int tick = stepA + 61;
        stepB = tick % 128;
        int parity = tick % 2;
        Object raw = getRaw(key);
        if ((!(raw instanceof Document) ? 49 : 61) != 49) {
            Document document = (Document) raw;
            int tick2 = stepA + 37;
            stepB = tick2 % 128;
            int parity2 = tick2 % 2;
            return document;
        }
        int tick2 = stepA + 105;
        stepB = tick2 % 128;
        if ((tick2 % 2 == 0 ? 0 : 1) != 0) {
            return defaultValue;
        }
        int trap = 86 / 0;
        return defaultValue;
    }

    /**
     * Stores a boxed Boolean under a key checked by requireKey, and returns this for chaining.
     */
    public final Document putBoolean(String key, boolean value) {
        int tick = stepA + 27;
        stepB = tick % 128;
        if ((tick % 2 == 0 ? 42 : 17) != 17) {
            map.put(requireKey(key), value);
            throw null;
        }
        map.put(requireKey(key), value);
        int tick2 = stepA + 81;
        stepB = tick2 % 128;
        if ((tick2 % 2 == 0 ? 11 : 77) != 77) {
            int trap = 53 / 0;
        }
        return this;
    }

    /**
     * Writes one JSON object: the key and value of every entry in insertion order between
     * beginObject and endObject. JsonWriter decides how each stored value, including nullSentinel,
     * is printed.
     */
    final void writeTo(JsonWriter writer) throws CryptoException {
        int tick = stepA + 45;
        stepB = tick % 128;
        int parity = tick % 2;
        writer.beginObject();
        Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
        while ((iterator.hasNext() ? 38 : 4) == 38) {
            int tick2 = stepB + 115;
            stepA = tick2 % 128;
            int parity2 = tick2 % 2;
            Map.Entry<String, Object> entry = iterator.next();
            writer.name(entry.getKey()).value(entry.getValue());
            int tick3 = stepA + 79;
            stepB = tick3 % 128;
            int parity3 = tick3 % 2;
        }
        writer.endObject();
        int tick2 = stepA + 59;
        stepB = tick2 % 128;
        if (tick2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * True for any stored key, including one holding nullSentinel; use hasValue to exclude JSON
     * nulls.
     */
    public final boolean has(String key) {
        int tick = stepA + 121;
        stepB = tick % 128;
        int parity = tick % 2;
        boolean containsKey = map.containsKey(key);
        int tick2 = stepB + 29;
        stepA = tick2 % 128;
        int parity2 = tick2 % 2;
        return containsKey;
    }

    /**
     * Counts every entry, including those holding nullSentinel.
     */
    public final int size() {
        int tick = stepA + 23;
        stepB = tick % 128;
        int parity = tick % 2;
        int size = map.size();
        int tick2 = stepA + 25;
        stepB = tick2 % 128;
        int parity2 = tick2 % 2;
        return size;
    }

    /**
     * Matches by each constant's getLabel, not its name, unlike getEnumArray and getEnumOrThrow.
     * getString throws first for a missing, null or non-string value. When no label matches, a
     * CryptoException carries two computed parts around the key.
     */
    public final <E extends Enum<E> & Labeled> E getEnum(Class<E> enumClass, String key) {
        try {
            String rawValue = getString(key);
            Enum[] constants = enumClass.getEnumConstants();
            int length = constants.length;
            int index = 0;
            while (true) {
                int marker = 6;
                int normal = 1;
                if (index >= length) {
                    break;
                }
                int tick = stepB + 75;
                stepA = tick % 128;
                if (tick % 2 != 0) {
                    normal = 0;
                }
                Enum constant;
                if (normal != 0) {
                    constant = constants[index];
                    if (((Labeled) constant).getLabel().equals(rawValue)) {
                        return (E) constant;
                    }
                } else {
                    constant = constants[index];
                    boolean equals = ((Labeled) constant).getLabel().equals(rawValue);
                    int trap = 46 / 0;
                    if (equals) {
                        marker = 60;
                    }
                    if (marker == 60) {
                        return (E) constant;
                    }
                }
                index++;
                int tick2 = stepB + 31;
                stepA = tick2 % 128;
                int parity = tick2 % 2;
            }
            StringBuilder builder = new StringBuilder();
            int[] ints = {};
            int messageLength = AndroidCharacter.getMirror('0') - 39;
            Object[] messageBuffer = new Object[1];
            decodeInts(ints, messageLength, messageBuffer);
            StringBuilder prefix = builder.append(((String) messageBuffer[0]).intern()).append(key);
            int seed = 331 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] messageBuffer2 = new Object[1];
            decodeString("", seed, messageBuffer2);
            String message = prefix.append(((String) messageBuffer2[0]).intern()).toString();
            throw new CryptoException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Converts the raw value through StringDecoder.toLong; a null conversion yields fallback.
     */
    public final Long getLong(String key, Long fallback) {
        int tick = stepB + 107;
        stepA = tick % 128;
        int parity = tick % 2;
        Long converted = StringDecoder.toLong(getRaw(key));
        int one = 1;
        if ((converted != null ? 0 : 1) != 0) {
            int tick2 = stepB + 55;
            stepA = tick2 % 128;
            if (tick2 % 2 != 0) {
                int trap = 51 / 0;
            }
            return fallback;
        }
        int tick2 = stepA + 41;
        stepB = tick2 % 128;
        if ((tick2 % 2 == 0 ? 0 : one) == 0) {
            throw null;
        }
        return converted;
    }

    /**
     * True when the key is absent or holds nullSentinel; any other stored value gives false.
     */
    public final boolean isNull(String key) {
        int tick = stepA + 47;
        stepB = tick % 128;
        if ((tick % 2 == 0 ? 38 : 60) == 38) {
            map.get(key);
            throw null;
        }
        Object raw = map.get(key);
        if (raw != null && raw != nullSentinel) {
            int tick2 = stepB + 53;
            stepA = tick2 % 128;
            if ((tick2 % 2 != 0 ? 92 : 81) != 81) {
                throw null;
            }
            return false;
        }
        return true;
    }

    /**
     * Checks keys in order with hasValue and stops at the first one that is missing or JSON null.
     * An empty argument list returns true.
     */
    public final boolean hasAllValues(String... keys) {
        int tick = Document.stepA + 83;
        stepB = tick % 128;
        int index;
        if ((tick % 2 == 0 ? 0 : 1) != 0) {
            int length = keys.length;
            index = 0;
        } else {
            int length = keys.length;
            index = 1;
        }
        while (index < keys.length) {
            if ((!hasValue(keys[index]) ? 69 : 33) != 69) {
                index++;
                continue;
            }
            int counter = Document.stepA;
            int tick2 = counter + 101;
            stepB = tick2 % 128;
            int parity = tick2 % 2;
            int tick3 = counter + 51;
            stepB = tick3 % 128;
            if (tick3 % 2 == 0) {
                throw null;
            }
            return false;
        }
        return true;
    }

    /**
     * Unlike getBoolean, a missing key throws in getRawOrThrow. A present value that
     * StringDecoder.toBoolean can't convert throws the error from StringDecoder.buildError, with
     * the key, the raw value and a computed message.
     */
    public final Boolean getBooleanOrThrow(String key) {
        try {
            int tick = stepA + 31;
            stepB = tick % 128;
            int parity = tick % 2;
            Object raw = getRawOrThrow(key);
            Boolean booleanValue = StringDecoder.toBoolean(raw);
            if ((booleanValue == null ? 84 : 27) != 27) {
                int tick2 = stepB + 25;
                stepA = tick2 % 128;
                if ((tick2 % 2 != 0 ? 1 : 0) != 0) {
                    int[] ints = {};
                    int length = ExpandableListView.getPackedPositionType(1L) * 16;
                    Object[] messageBuffer = new Object[1];
                    decodeInts(ints, length, messageBuffer);
                    throw StringDecoder.buildError(key, raw, ((String) messageBuffer[0]).intern());
                }
                int[] ints = {};
                int length = 7 - ExpandableListView.getPackedPositionType(0L);
                Object[] messageBuffer = new Object[1];
                decodeInts(ints, length, messageBuffer);
                throw StringDecoder.buildError(key, raw, ((String) messageBuffer[0]).intern());
            }
            return booleanValue;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same as getBoolean with a null fallback, so failures to convert come back as null rather
     * than throwing.
     */
    public final Boolean getBooleanOrNull(String key) {
        int tick = stepB + 27;
        stepA = tick % 128;
        if ((tick % 2 != 0 ? 24 : 95) == 24) {
            getBoolean(key, null);
            throw null;
        }
        return getBoolean(key, null);
    }

    /**
     * Requires a value convertible by StringDecoder.toInteger. A missing key throws in
     * getRawOrThrow, and a failed conversion throws the buildError exception.
     */
    public final Integer getInt(String key) {
        try {
            int tick = stepB + 99;
            stepA = tick % 128;
            int parity = tick % 2;
            Object raw = getRawOrThrow(key);
            Integer number = StringDecoder.toInteger(raw);
            if ((number == null ? 0 : 1) != 0) {
                int tick2 = stepB + 61;
                stepA = tick2 % 128;
                int parity2 = tick2 % 2;
                return number;
            }
            int tick2 = stepA + 37;
            stepB = tick2 % 128;
            int branch = tick2 % 2 == 0 ? 92 : 27;
            int[] ints = {};
            if (branch != 92) {
                int length = 3 - TextUtils.indexOf("", "", 0, 0);
                Object[] messageBuffer = new Object[1];
                decodeInts(ints, length, messageBuffer);
                throw StringDecoder.buildError(key, raw, ((String) messageBuffer[0]).intern());
            }
            int length = 3 >> TextUtils.indexOf("", "", 1, 1);
            Object[] messageBuffer = new Object[1];
            decodeInts(ints, length, messageBuffer);
            throw StringDecoder.buildError(key, raw, ((String) messageBuffer[0]).intern());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final Double getDoubleOrThrow(String key) {
        try {
            int tick = stepB + 25;
            stepA = tick % 128;
            if (tick % 2 != 0) {
                StringDecoder.toDouble(getRawOrThrow(key));
                throw null;
            }
            Object raw = getRawOrThrow(key);
            Double value = StringDecoder.toDouble(raw);
            if ((value == null ? 25 : 94) != 25) {
                int tick2 = stepB + 13;
                stepA = tick2 % 128;
                int parity = tick2 % 2;
                return value;
            }
            int tick2 = stepA + 111;
            stepB = tick2 % 128;
            if ((tick2 % 2 == 0 ? 39 : 59) != 39) {
                int[] ints = {};
                int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6;
                Object[] messageBuffer = new Object[1];
                decodeInts(ints, length, messageBuffer);
                throw StringDecoder.buildError(key, raw, ((String) messageBuffer[0]).intern());
            }
            int[] ints = {};
            int length = 127 >> (ViewConfiguration.getScrollBarFadeDuration() >>> 120);
            Object[] messageBuffer = new Object[1];
            decodeInts(ints, length, messageBuffer);
            throw StringDecoder.buildError(key, raw, ((String) messageBuffer[0]).intern());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same as getIntOrDefault with a null fallback.
     */
    public final Integer getIntOrNull(String key) {
        int tick = stepB + 85;
        stepA = tick % 128;
        int parity = tick % 2;
        Integer converted = getIntOrDefault(key, null);
        int tick2 = stepA + 67;
        stepB = tick2 % 128;
        int parity2 = tick2 % 2;
        return converted;
    }

    /**
     * Requires a value convertible by StringDecoder.toShort, and throws the buildError exception
     * otherwise.
     */
    public final Short getShortOrThrow(String key) {
        try {
            Object raw = getRawOrThrow(key);
            Short s1 = StringDecoder.toShort(raw);
            if ((s1 == null ? 0 : 1) != 1) {
                int tick = stepA + 37;
                stepB = tick % 128;
                int parity = tick % 2;
                int[] ints = {};
                int length = 4 - MotionEvent.axisFromString("");
                Object[] messageBuffer = new Object[1];
                decodeInts(ints, length, messageBuffer);
                throw StringDecoder.buildError(key, raw, ((String) messageBuffer[0]).intern());
            }
            int tick = stepA + 117;
            stepB = tick % 128;
            int parity = tick % 2;
            return s1;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads a required string and parses it with ByteCodec.parseByte. A parse failure leaves the
     * labelled block and throws CryptoException with a computed prefix followed by the key.
     * getString's own exceptions pass through unchanged.
     */
    public final Byte getByte(String key) {
        try {
            int tick = stepB + 77;
            stepA = tick % 128;
            parse: {
                if ((tick % 2 != 0 ? 74 : 58) != 74) {
                    String value = getString(key);
                    Byte result;
                    try {
                        result = ByteCodec.parseByte(value);
                    } catch (IllegalArgumentException e) {
                        break parse;
                    }
                    int tick2 = stepA + 35;
                    stepB = tick2 % 128;
                    if ((tick2 % 2 == 0 ? 3 : 31) != 31) {
                        throw null;
                    }
                    return result;
                }
                String value = getString(key);
                try {
                    ByteCodec.parseByte(value);
                } catch (IllegalArgumentException e) {
                    break parse;
                }
                throw null;
            }
            StringBuilder builder = new StringBuilder();
            int seed = 23869 - KeyEvent.getDeadChar(0, 0);
            Object[] messageBuffer = new Object[1];
            decodeString("", seed, messageBuffer);
            String message = builder.append(((String) messageBuffer[0]).intern()).append(key).toString();
            throw new CryptoException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same as getLong with a null fallback; toDate relies on this null to mean no date.
     */
    public final Long getLongOrNull(String key) {
        int tick = stepA + 61;
        stepB = tick % 128;
        int branch = tick % 2 == 0 ? 1 : 0;
        Long value = getLong(key, null);
        if (branch == 1) {
            int trap = 77 / 0;
        }
        int tick2 = stepA + 43;
        stepB = tick2 % 128;
        int parity = tick2 % 2;
        return value;
    }

    /**
     * True only when the key is present and holds something other than nullSentinel.
     */
    public final boolean hasValue(String key) {
        int tick = stepB + 119;
        stepA = tick % 128;
        int parity = tick % 2;
        if ((has(key) ? 52 : 91) != 91) {
            int tick2 = stepB + 55;
            stepA = tick2 % 128;
            int parity2 = tick2 % 2;
            if ((!isNull(key) ? 1 : 0) != 0) {
                int tick3 = stepB + 67;
                stepA = tick3 % 128;
                return tick3 % 2 == 0;
            }
        }
        return false;
    }

    /**
     * Null-returning form: a missing, null, non-numeric or non-finite value gives null through
     * toBigDecimal.
     */
    public final BigDecimal getBigDecimalOrNull(String key) {
        int tick = stepB + 75;
        stepA = tick % 128;
        if ((tick % 2 != 0 ? 1 : 0) == 1) {
            toBigDecimal(key);
            throw null;
        }
        return toBigDecimal(key);
    }

    /**
     * Throwing form: a missing or non-numeric value fails in getDoubleOrThrow. A
     * NumberFormatException from BigDecimal.valueOf is turned into a CryptoException carrying the
     * same message.
     */
    public final BigDecimal getBigDecimal(String key) {
        try {
            int tick = stepA + 69;
            stepB = tick % 128;
            int parity = tick % 2;
            BigDecimal result;
            try {
                result = BigDecimal.valueOf(getDoubleOrThrow(key).doubleValue());
            } catch (NumberFormatException e) {
                throw new CryptoException(e.getMessage());
            }
            int tick2 = stepA + 35;
            stepB = tick2 % 128;
            int parity2 = tick2 % 2;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Requires a value convertible by StringDecoder.toLong, and throws the buildError exception
     * otherwise; getDate depends on this.
     */
    public final Long getLongOrThrow(String key) {
        try {
            int tick = stepB + 43;
            stepA = tick % 128;
            int parity = tick % 2;
            Object raw = getRawOrThrow(key);
            Long num = StringDecoder.toLong(raw);
            if ((num == null ? 64 : 78) != 78) {
                int seed = TextUtils.getCapsMode("", 0, 0) + 30859;
                Object[] messageBuffer = new Object[1];
                decodeString("", seed, messageBuffer);
                throw StringDecoder.buildError(key, raw, ((String) messageBuffer[0]).intern());
            }
            int tick2 = stepB + 71;
            stepA = tick2 % 128;
            int parity2 = tick2 % 2;
            return num;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the stored ConfigList itself. A missing key throws in getRawOrThrow, and a JSON null
     * or any non-list value throws the buildError exception.
     */
    public final ConfigList getJsonArray(String key) {
        try {
            int tick = stepB + 107;
            stepA = tick % 128;
            if (tick % 2 != 0) {
                boolean isList = getRawOrThrow(key) instanceof ConfigList;
                throw null;
            }
            Object raw = getRawOrThrow(key);
            if ((raw instanceof ConfigList ? 0 : 1) == 1) {
                int seed = 31247 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                Object[] messageBuffer = new Object[1];
                decodeString("", seed, messageBuffer);
                throw StringDecoder.buildError(key, raw, ((String) messageBuffer[0]).intern());
            }
            int tick2 = stepA + 105;
            int counter = stepB = tick2 % 128;
            int parity = tick2 % 2;
            ConfigList list = (ConfigList) raw;
            int tick3 = counter + 7;
            stepA = tick3 % 128;
            if (tick3 % 2 != 0) {
                int trap = 40 / 0;
            }
            return list;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Required string. A missing key fails in getRawOrThrow, a JSON null fails with its own
     * computed message, and so does a value that StringDecoder.toStringValue turns into null.
     */
    public final String getString(String key) {
        try {
            int tick = stepA + 53;
            stepB = tick % 128;
            if ((tick % 2 == 0 ? 83 : 87) != 87) {
                isNullValue(getRawOrThrow(key));
                throw null;
            }
            Object raw = getRawOrThrow(key);
            if (isNullValue(raw)) {
                int seed = TextUtils.lastIndexOf("", '0') + 29864;
                Object[] messageBuffer = new Object[1];
                decodeString("", seed, messageBuffer);
                throw StringDecoder.buildError(key, raw, ((String) messageBuffer[0]).intern());
            }
            String parsedValue = StringDecoder.toStringValue(raw);
            if ((parsedValue == null ? 0 : 1) != 1) {
                int tick2 = stepB + 5;
                stepA = tick2 % 128;
                if ((tick2 % 2 != 0 ? 54 : 40) != 54) {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int seed = 29863 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    Object[] messageBuffer = new Object[1];
                    decodeString("", seed, messageBuffer);
                    throw StringDecoder.buildError(key, raw, ((String) messageBuffer[0]).intern());
                }
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(1);
                int seed = 24853 >> (packedPositionForGroup < 1L ? -1 : packedPositionForGroup == 1L ? 0 : 1);
                Object[] messageBuffer = new Object[1];
                decodeString("", seed, messageBuffer);
                throw StringDecoder.buildError(key, raw, ((String) messageBuffer[0]).intern());
            }
            int tick2 = stepB + 85;
            stepA = tick2 % 128;
            int parity = tick2 % 2;
            return parsedValue;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Requires a ConfigList and converts it element by element through toStringArray. A non-list
     * value throws the buildError exception.
     */
    public final String[] getStringArray(String key) {
        try {
            Object raw = getRawOrThrow(key);
            if ((!(raw instanceof ConfigList) ? 1 : 0) != 0) {
                int tick = stepA + 69;
                stepB = tick % 128;
                if (tick % 2 == 0) {
                    int seed = 587 - KeyEvent.normalizeMetaState(0);
                    Object[] messageBuffer = new Object[1];
                    decodeString("", seed, messageBuffer);
                    throw StringDecoder.buildError(key, raw, ((String) messageBuffer[0]).intern());
                }
                int seed = KeyEvent.normalizeMetaState(0) + 31247;
                Object[] messageBuffer = new Object[1];
                decodeString("", seed, messageBuffer);
                throw StringDecoder.buildError(key, raw, ((String) messageBuffer[0]).intern());
            }
            String[] converted = toStringArray((ConfigList) raw);
            int tick = stepA + 13;
            stepB = tick % 128;
            if ((tick % 2 == 0 ? 90 : 85) != 85) {
                throw null;
            }
            return converted;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the stored list itself, or null when the key is missing, holds JSON null or holds a
     * non-list value.
     */
    public final ConfigList getJsonArrayOrNull(String key) {
        Object raw = getRaw(key);
        boolean isList = raw instanceof ConfigList;
        int two = 2;
        if (isList) {
            ConfigList list = (ConfigList) raw;
            int tick = stepA + 105;
            stepB = tick % 128;
            if ((tick % 2 == 0 ? 1 : 0) != 1) {
                return list;
            }
            int trap = 13 / 0;
            return list;
        }
        int tick = stepA + 103;
        stepB = tick % 128;
        if ((tick % 2 == 0 ? 13 : two) == 13) {
            throw null;
        }
        return null;
    }

    /**
     * Same as optEnum with a null default. A label that matches no constant still throws
     * CryptoException; only a missing, null or non-string value gives null.
     */
    public final <E extends Enum<E> & Labeled> E getEnumOrNull(Class<E> enumClass, String key) {
        int tick = stepB + 121;
        stepA = tick % 128;
        int parity = tick % 2;
        Enum value = optEnum(enumClass, key, null);
        int tick2 = stepB + 1;
        stepA = tick2 % 128;
        int parity2 = tick2 % 2;
        return (E) value;
    }

    /**
     * Same as optStringOrDefault with a null fallback.
     */
    public final String optString(String key) {
        int tick = stepA + 99;
        stepB = tick % 128;
        int parity = tick % 2;
        String value = optStringOrDefault(key, null);
        int tick2 = stepB + 57;
        stepA = tick2 % 128;
        int parity2 = tick2 % 2;
        return value;
    }

    /**
     * Converts the raw value through StringDecoder.toInteger and returns fallback when that gives
     * null.
     */
    public final Integer getIntOrDefault(String key, Integer fallback) {
        Integer converted = StringDecoder.toInteger(getRaw(key));
        if ((converted != null ? 0 : 1) != 0) {
            return fallback;
        }
        int tick = stepB + 63;
        int counter = stepA = tick % 128;
        int parity = tick % 2;
        int tick2 = counter + 25;
        stepB = tick2 % 128;
        if ((tick2 % 2 == 0 ? 59 : 28) != 59) {
            return converted;
        }
        int trap = 70 / 0;
        return converted;
    }

    /**
     * Required hex string. getString throws for missing or null values, and ByteCodec.hexToBytes
     * failures become a CryptoException with a computed prefix followed by the key. An empty
     * string is passed to hexToBytes, unlike in optBytes.
     */
    public final byte[] getBytes(String key) {
        try {
            int tick = stepA + 95;
            stepB = tick % 128;
            int parity = tick % 2;
            String s = getString(key);
            byte[] bytes;
            try {
                bytes = ByteCodec.hexToBytes(s);
            } catch (IllegalArgumentException ignored) {
                StringBuilder builder = new StringBuilder();
                int[] ints = {};
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int length = 38 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                Object[] messageBuffer = new Object[1];
                decodeInts(ints, length, messageBuffer);
                String message = builder.append(((String) messageBuffer[0]).intern()).append(key).toString();
                throw new CryptoException(message);
            }
            int tick2 = stepB + 21;
            stepA = tick2 % 128;
            int parity2 = tick2 % 2;
            return bytes;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the stored Document itself. A missing key, a JSON null or a non-object value throws.
     */
    public final Document getJsonObjectOrThrow(String key) {
        try {
            int tick = stepB + 45;
            stepA = tick % 128;
            int parity = tick % 2;
            Object raw = getRawOrThrow(key);
            boolean isDocument = raw instanceof Document;
            int zero = 0;
            if ((isDocument ? 0 : 1) == 0) {
                Document document = (Document) raw;
                int tick2 = stepA + 69;
                stepB = tick2 % 128;
                if ((tick2 % 2 == 0 ? 1 : zero) != 0) {
                    throw null;
                }
                return document;
            }
            int[] ints = {};
            long uptimeMillis = SystemClock.uptimeMillis();
            int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 9;
            Object[] messageBuffer = new Object[1];
            decodeInts(ints, length, messageBuffer);
            throw StringDecoder.buildError(key, raw, ((String) messageBuffer[0]).intern());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Plain map lookup: null for a missing key and nullSentinel for a stored JSON null, with no
     * conversion.
     */
    public final Object getRaw(String key) {
        int tick = stepA + 39;
        stepB = tick % 128;
        if ((tick % 2 == 0 ? 1 : 0) == 1) {
            map.get(key);
            throw null;
        }
        Object value = map.get(key);
        int tick2 = stepB + 7;
        stepA = tick2 % 128;
        int parity = tick2 % 2;
        return value;
    }

    /**
     * Requires a ConfigList and converts each element with getInteger through toIntegerArray. A
     * non-list value throws the buildError exception with the same computed text used by the array
     * getters.
     */
    public final Integer[] getIntArray(String key) throws CryptoException {
        int tick = stepB + 107;
        stepA = tick % 128;
        int parity = tick % 2;
        Object raw = getRawOrThrow(key);
        if ((!(raw instanceof ConfigList) ? 16 : 63) != 16) {
            Integer[] converted = toIntegerArray((ConfigList) raw);
            int tick2 = stepA + 117;
            stepB = tick2 % 128;
            int parity2 = tick2 % 2;
            return converted;
        }
        int tick2 = stepA + 17;
        stepB = tick2 % 128;
        int parity2 = tick2 % 2;
        int seed = 31247 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] messageBuffer = new Object[1];
        decodeString("", seed, messageBuffer);
        throw StringDecoder.buildError(key, raw, ((String) messageBuffer[0]).intern());
    }

    /**
     * Returns fallback for a missing key, a JSON null, or a value StringDecoder.toStringValue
     * can't convert; otherwise it returns the converted string.
     */
    public final String optStringOrDefault(String key, String fallback) {
        int tick = stepB + 55;
        stepA = tick % 128;
        int branch = tick % 2 != 0 ? 3 : 74;
        Object raw = getRaw(key);
        if (branch == 3) {
            isNullValue(raw);
            throw null;
        }
        if (isNullValue(raw)) {
            return fallback;
        }
        String parsedValue = StringDecoder.toStringValue(raw);
        if ((parsedValue != null ? 80 : 87) != 87) {
            return parsedValue;
        }
        int tick2 = stepA + 67;
        stepB = tick2 % 128;
        int parity = tick2 % 2;
        return fallback;
    }

    /**
     * Same as getJsonObject with a null default.
     */
    public final Document getJsonObjectOrNull(String key) {
        int tick = stepB + 77;
        stepA = tick % 128;
        if ((tick % 2 != 0 ? 7 : 35) == 7) {
            getJsonObject(key, null);
            throw null;
        }
        Document document = getJsonObject(key, null);
        int tick2 = stepB + 89;
        stepA = tick2 % 128;
        if ((tick2 % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
        return document;
    }

    /**
     * Live view of the key set in insertion order. Changing the map while iterating, other than
     * through this iterator's own remove, makes LinkedHashMap's iterator fail.
     */
    public final Iterator<String> keys() {
        int tick = stepB + 111;
        stepA = tick % 128;
        int parity = tick % 2;
        Iterator<String> iterator = map.keySet().iterator();
        int tick2 = stepB + 95;
        stepA = tick2 % 128;
        if ((tick2 % 2 != 0 ? 0 : 1) != 0) {
            return iterator;
        }
        int trap = 65 / 0;
        return iterator;
    }

    /**
     * Lenient form of getBytes: missing, null, non-string and empty values give null, but invalid
     * hex still throws.
     */
    public final byte[] optBytes(String key) {
        int tick = stepB + 39;
        stepA = tick % 128;
        if ((tick % 2 != 0 ? 1 : 0) != 0) {
            decodeBytes(key);
            throw null;
        }
        return decodeBytes(key);
    }

    /**
     * Matches the stored string against constant names through GeneralUtils.findEnumByName, not
     * against labels. No match throws CryptoException with computed text around the label and the
     * enum class name.
     */
    public final <E extends Enum<E> & Labeled> E getEnumOrThrow(Class<E> clazz, String key) {
        try {
            int tick = stepB + 59;
            stepA = tick % 128;
            int branch = tick % 2 != 0 ? 1 : 0;
            String label = getString(key);
            if (branch == 1) {
                GeneralUtils.findEnumByName(clazz, label);
                throw null;
            }
            Enum value = GeneralUtils.findEnumByName(clazz, label);
            if (value != null) {
                int tick2 = stepB + 95;
                stepA = tick2 % 128;
                if ((tick2 % 2 != 0 ? 73 : 19) == 73) {
                    throw null;
                }
                return (E) value;
            }
            StringBuilder builder = new StringBuilder();
            int seed = 18181 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] messageBuffer = new Object[1];
            decodeString("", seed, messageBuffer);
            StringBuilder prefix = builder.append(((String) messageBuffer[0]).intern()).append(label);
            int seed2 = 37517 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] messageBuffer2 = new Object[1];
            decodeString("", seed2, messageBuffer2);
            String message = prefix.append(((String) messageBuffer2[0]).intern()).append(clazz.getName()).toString();
            throw new CryptoException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Parses the required string with Long.parseLong, so a non-integer text such as "1.5" throws
     * an unchecked NumberFormatException rather than CryptoException.
     */
    public final long getLongValue(String key) {
        int tick = stepA + 113;
        stepB = tick % 128;
        int branch = tick % 2 == 0 ? 1 : 0;
        String value = getString(key);
        long parsed;
        if (branch != 1) {
            parsed = Long.parseLong(value);
        } else {
            parsed = Long.parseLong(value);
            int trap = 92 / 0;
        }
        int tick2 = stepB + 33;
        stepA = tick2 % 128;
        if ((tick2 % 2 != 0 ? 94 : 83) == 94) {
            throw null;
        }
        return parsed;
    }

    /**
     * Only a missing key fails here; a stored nullSentinel is non-null and is returned, leaving
     * typed getters to reject it. The failure message is a computed prefix followed by the key.
     */
    public final Object getRawOrThrow(String key) {
        try {
            int tick = stepB + 49;
            stepA = tick % 128;
            int parity = tick % 2;
            Object value = map.get(key);
            if (value != null) {
                int tick2 = stepA + 11;
                stepB = tick2 % 128;
                int parity2 = tick2 % 2;
                return value;
            }
            StringBuilder builder = new StringBuilder();
            int seed = (ViewConfiguration.getLongPressTimeout() >> 16) + 45659;
            Object[] messageBuffer = new Object[1];
            decodeString("", seed, messageBuffer);
            String message = builder.append(((String) messageBuffer[0]).intern()).append(key).toString();
            throw new CryptoException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Serializes through writeTo. Any CryptoException while writing yields an empty string instead
     * of partial output.
     */
    public final String toJson() {
        String json;
        try {
            JsonWriter writer = new JsonWriter();
            writeTo(writer);
            json = writer.build();
        } catch (CryptoException e) {
            return "";
        }
        int tick = stepA + 35;
        stepB = tick % 128;
        int parity = tick % 2;
        return json;
    }

    /**
     * Throwing form of optDate: the value must convert to a Long, and seconds are scaled by 1000
     * with the same wraparound above Long.MAX_VALUE / 1000.
     */
    public final Date getDate(String key, boolean inMillis) {
        long value = getLongOrThrow(key).longValue();
        int factor = inMillis ? 1 : 1000;
        return new Date(value * factor);
    }

    /**
     * The double passes StringDecoder.requireFinite before storing, and the key is checked by
     * requireKey.
     */
    public final Document putDouble(String key, double value) {
        int tick = stepB + 35;
        stepA = tick % 128;
        if ((tick % 2 != 0 ? 66 : 18) != 66) {
            map.put(requireKey(key), StringDecoder.requireFinite(value));
        } else {
            map.put(requireKey(key), StringDecoder.requireFinite(value));
            int trap = 11 / 0;
        }
        int tick2 = stepA + 93;
        stepB = tick2 % 128;
        int parity = tick2 % 2;
        return this;
    }

    /**
     * Matches by each constant's getLabel. A missing, null or non-convertible value returns
     * defaultValue, and so does a class whose getEnumConstants is null. A present label with no
     * matching constant throws CryptoException with computed text around the key.
     */
    public final <E extends Enum<E> & Labeled> E optEnum(Class<E> clazz, String key, E defaultValue) {
        try {
            String labelValue = optStringOrDefault(key, null);
            if ((labelValue == null ? 10 : 12) != 12) {
                int tick = stepA + 21;
                stepB = tick % 128;
                if (tick % 2 == 0) {
                    throw null;
                }
                return defaultValue;
            }
            Enum[] enumConstants = clazz.getEnumConstants();
            if ((enumConstants == null ? 1 : 0) != 1) {
                int length = enumConstants.length;
                for (int index = 0; (index < length ? 0 : 1) != 1; index++) {
                    Enum enumConst = enumConstants[index];
                    if (((Labeled) enumConst).getLabel().equals(labelValue)) {
                        int tick = stepB + 115;
                        stepA = tick % 128;
                        int parity = tick % 2;
                        return (E) enumConst;
                    }
                }
                StringBuilder builder = new StringBuilder();
                int[] ints = {};
                int messageLength = 9 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                Object[] messageBuffer = new Object[1];
                decodeInts(ints, messageLength, messageBuffer);
                StringBuilder prefix = builder.append(((String) messageBuffer[0]).intern()).append(key);
                int seed = Gravity.getAbsoluteGravity(0, 0) + 331;
                Object[] messageBuffer2 = new Object[1];
                decodeString("", seed, messageBuffer2);
                String message = prefix.append(((String) messageBuffer2[0]).intern()).toString();
                throw new CryptoException(message);
            }
            return defaultValue;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the previous value, which is nullSentinel for a stored JSON null and Java null for a
     * missing key.
     */
    public final Object remove(String key) {
        int tick = stepB + 111;
        stepA = tick % 128;
        Object removed;
        if ((tick % 2 != 0 ? 38 : 75) != 38) {
            removed = map.remove(key);
        } else {
            removed = map.remove(key);
            int trap = 76 / 0;
        }
        int tick2 = stepA + 5;
        stepB = tick2 % 128;
        int parity = tick2 % 2;
        return removed;
    }

    /**
     * Lenient form of getDate: a missing or non-numeric value gives null.
     */
    public final Date optDate(String key, boolean inMillis) {
        int tick = stepB + 57;
        stepA = tick % 128;
        if ((tick % 2 != 0 ? 0 : 1) == 0) {
            toDate(key, inMillis);
            throw null;
        }
        return toDate(key, inMillis);
    }

    /**
     * Stores a boxed Integer under a key checked by requireKey, and returns this for chaining.
     */
    public final Document putInt(String key, int value) {
        int tick = stepB + 37;
        stepA = tick % 128;
        int parity = tick % 2;
        int zero = 0;
        if ((parity != 0 ? 1 : 0) != 1) {
            map.put(requireKey(key), value);
        } else {
            map.put(requireKey(key), value);
            int trap = 60 / 0;
        }
        int tick2 = stepB + 57;
        stepA = tick2 % 128;
        if ((tick2 % 2 == 0 ? 1 : zero) != 1) {
            throw null;
        }
        return this;
    }

    /**
     * Removes every entry. A map shared by the parsing constructor is cleared for every Document
     * holding it.
     */
    public final void clear() {
        int tick = stepB + 25;
        stepA = tick % 128;
        int parity = tick % 2;
        map.clear();
        int tick2 = stepA + 89;
        stepB = tick2 % 128;
        int parity2 = tick2 % 2;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so any Throwable leaves as itself. Callers write
        // throw sneakyThrow(x) only so the compiler sees the path end; the method never returns
        // normally.
        throw (T) thrown;
    }
}
