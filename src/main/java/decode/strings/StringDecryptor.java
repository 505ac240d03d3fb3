/*
 * Reads three values from a Document and packs them into a ListItemModel, using key strings that
 * are rebuilt at run time from cipherData instead of stored as text. decode calls buildEntry,
 * which calls decryptString once per key. decryptString finds its helper methods by reflection,
 * caches them in ReflectionCache.cache under integer keys, and uses them for lengths, indices and
 * byte transforms. decodeName builds those helper method names from table. The static initializer
 * fills table, cipherData and the keys before any call, and the cursor counters are shared by
 * every decoding step.
 */
package decode.strings;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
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
import java.util.Map;

import app.crypto7.CharIntRecord;
import app.crypto.error.Document;
import app.command.AbstractHandler;
import app.command.ChannelState;
import app.decode.ResourceDecoder;
import app.layout.ListItemModel;
import reflection.ReflectionCache;

/**
 * All state is static, so every instance shares the same tables, keys and cursor counters, and
 * calls from different instances affect each other's branch choices.
 */
public final class StringDecryptor implements ResourceDecoder {
    /**
     * None of the three keys is used raw: each is XORed with the same long constant and narrowed
     * to int before it offsets an index or a length.
     */
    private static int indexKey;
    private static int lengthKey;
    private static int charKey;
    /**
     * Set once by initCipherData; decryptString reads it through a reflective per-byte transform,
     * as a length table, and by direct XOR.
     */
    private static byte[] cipherData;
    /**
     * Read instead of cipherData whenever the byte path is not chosen.
     */
    private static short[] cipherShorts;
    /**
     * Step bytes that decodeName adds one after another to build reflective method names; being
     * public and non-final, other code can read or replace it.
     */
    public static byte[] table;
    public static int seed;
    /**
     * Each cursor stays in 0..127 through % 128. A method adds a constant, stores the result in
     * another cursor and branches on its parity, so every call changes which branch later calls
     * take.
     */
    private static int cursorC;
    private static int cursorD;
    private static int cursorA;
    private static int cursorB;

    static {
        // table and cipherData must be set before decode can run, because decodeName and
        // decryptString read them with no null fallback on most paths.
        initTables();
        cursorC = 0;
        cursorD = 1;
        cursorA = 0;
        cursorB = 1;
        initCipherData();
        // The results of these platform calls are discarded.
        KeyEvent.getModifierMetaStateMask();
        Color.rgb(0, 0, 0);
        TypedValue.complexToFloat(0);
        View.getDefaultSize(0, 0);
        Color.blue(0);
        // With cursorA reset to 0, counter is 35, so cursorB becomes 35 and the odd parity picks
        // 49, skipping the throw.
        int counter = cursorA + 35;
        cursorB = counter % 128;
        if ((counter % 2 == 0 ? 63 : 49) == 63) {
            throw null;
        }
    }

    /**
     * Decrypts three key strings, looks each one up in the document (two as integers, one as a
     * short) and returns a new entry holding those values.
     */
    private static ListItemModel buildEntry(Document document) {
        int zero = 0;
        // Each decryptString argument is a literal combined with a platform call on zero, empty or
        // right-shifted input, so the same key is decrypted on every call.
        float complexToFloat = TypedValue.complexToFloat(0);
        short firstAddend = (short) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        byte firstXor = (byte) (android.os.Process.getGidForName("") + 1);
        int firstStart = -842271243 + ImageFormat.getBitsPerPixel(0);
        int firstCharSeed = 1325010305 + TextUtils.indexOf("", '0');
        int firstLengthSeed = View.MeasureSpec.getMode(0) - 46;
        Object[] firstKey = new Object[1];
        decryptString(firstAddend, firstXor, firstStart, firstCharSeed, firstLengthSeed, firstKey);
        // intern returns the canonical instance of the key string; if the document returns null
        // for it, intValue throws NullPointerException.
        int primaryValue = document.getInteger(((String) firstKey[0]).intern()).intValue();
        short secondAddend = (short) Color.alpha(0);
        byte secondXor = (byte) View.combineMeasuredStates(0, 0);
        int secondStart = Color.green(0) - 842271242;
        int secondCharSeed = AndroidCharacter.getMirror('0') + 1325010250;
        int secondLengthSeed = -47 - TextUtils.lastIndexOf("", '0');
        Object[] secondKey = new Object[1];
        decryptString(secondAddend, secondXor, secondStart, secondCharSeed, secondLengthSeed, secondKey);
        int secondaryValue = document.getInteger(((String) secondKey[0]).intern()).intValue();
        float maxVolume = AudioTrack.getMaxVolume();
        short thirdAddend = (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        byte thirdXor = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int thirdStart = Color.argb(0, 0, 0, 0) - 842271235;
        int thirdCharSeed = 1325010294 - Gravity.getAbsoluteGravity(0, 0);
        int thirdLengthSeed = -46 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] thirdKey = new Object[1];
        decryptString(thirdAddend, thirdXor, thirdStart, thirdCharSeed, thirdLengthSeed, thirdKey);
        // The third key selects a short, which is passed to the ListItemModel constructor rather
        // than set afterwards.
        short shortValue = document.getShort(((String) thirdKey[0]).intern()).shortValue();
        // The entry is built with the short value first, then given the two integers, with the
        // reserved field fixed at 0.
        ListItemModel entry = new ListItemModel(true, ChannelState.DEFAULT, shortValue);
        entry.setPrimary(primaryValue);
        entry.setReserved(0);
        entry.setSecondary(secondaryValue);
        // On the first decode, cursorB is 105, so counter is 174 and cursorA becomes 46; 174 is
        // even, the test yields 1, and the entry is returned.
        int counter = cursorB + 69;
        cursorA = counter % 128;
        if ((counter % 2 == 0 ? 1 : zero) == 0) {
            throw null;
        }
        return entry;
    }

    /**
     * Sets the ciphertext and the three keys that decryptString reads; the static initializer
     * calls it after the cursors are reset.
     */
    static void initCipherData() {
        cipherData = new byte[]{73, 108, 70, 99, -101, -127, 68, -117, 104, 68, -113, -99, 106, -103, 122, -111, -99, -97, 96,
                -113, 69, -120, -122, 75, -102, -107, 100, 104, -124, -115, 114, 99, -123};
        lengthKey = 1122558641;
        charKey = -202567569;
        indexKey = 1893525648;
    }

    // Decodes one encrypted string constant and stores it in out[0].
    private static void decryptString(short addend, byte xorKey, int start, int charSeed, int lengthSeed, Object[] out) {
        // Everything is wrapped so that any Throwable, checked or not, leaves through sneakyThrow
        // without a throws clause.
        try {
            // state carries the read position, current and previous character and the count of
            // characters built so far.
            CharIntRecord state = new CharIntRecord();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = lengthKey;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = lengthKeyValue;
                args[0] = lengthSeed;
                // Lookups are cached under an integer key; the same key is reused below for the
                // table index, so the two-int method is loaded and resolved at most once.
                Map<Integer, Object> cache = ReflectionCache.cache;
                Object method = cache.get(1558873894);
                if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarSize() >> 8) + 564,
                            (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 15699),
                            MotionEvent.axisFromString("") + 11);
                    Class[] parameterTypes = new Class[2];
                    parameterTypes[1] = parameterTypes[0] = int.class;
                    method = type.getMethod("u", parameterTypes);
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
            // A length of -1 from the helper means the real length must be read from cipherData
            // instead.
            if (length == -1) {
                useTable = 1;
            } else {
                useTable = 0;
            }
            if (useTable != 0) {
                int counter = cursorC + 45;
                int next = counter % 128;
                cursorD = next;
                if ((counter % 2 == 0 ? 38 : 33) == 38) {
                    throw null;
                }
                // Each cipherData byte goes through the reflective one-int method and the result
                // is stored in decoded.
                byte[] data = cipherData;
                if (data != null) {
                    int dataLength = data.length;
                    byte[] decoded = new byte[dataLength];
                    next += 7;
                    cursorC = next % 128;
                    int parity = next % 2;
                    int index = 0;
                    while (true) {
                        if ((index < dataLength ? 40 : 70) != 40) {
                            data = decoded;
                            break;
                        }
                        // index advances only on the branch where loopCounter is even; the other
                        // branch rewrites the same slot.
                        int loopCounter = cursorD + 77;
                        cursorC = loopCounter % 128;
                        if (loopCounter % 2 != 0) {
                            byte value = data[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Map<Integer, Object> cache = ReflectionCache.cache;
                                Object method = cache.get(1160564298);
                                if (method == null) {
                                    int classId = 474 - Color.red(0);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class type = (Class) ReflectionCache.loadClass(classId,
                                            (char) (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1), Drawable.resolveOpacity(0, 0) + 12);
                                    byte nameCount = (byte) 0;
                                    byte nameBase = (byte) (nameCount + 1);
                                    Object[] name = new Object[1];
                                    decodeName(nameCount, nameBase, (byte) -nameBase, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    cache.put(1160564298, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[index] = byteValue;
                            index += 0;
                        } else {
                            byte value = data[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Map<Integer, Object> cache = ReflectionCache.cache;
                                Object method = cache.get(1160564298);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0) + 474,
                                            (char) (ViewConfiguration.getTapTimeout() >> 16),
                                            View.getDefaultSize(0, 0) + 12);
                                    byte nameCount = (byte) 0;
                                    byte nameBase = (byte) (nameCount + 1);
                                    Object[] name = new Object[1];
                                    decodeName(nameCount, nameBase, (byte) -nameBase, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    cache.put(1160564298, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[index] = byteValue;
                            index++;
                        }
                    }
                }
                // The length is taken from cipherData at an index computed reflectively from start
                // and indexKey, then offset by the narrowed lengthKey.
                if (data != null) {
                    byte[] source = cipherData;
                    int indexKeyValue = indexKey;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = indexKeyValue;
                        args[0] = start;
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(1558873894);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(564 - TextUtils.indexOf("", "", 0),
                                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 15699),
                                    ImageFormat.getBitsPerPixel(0) + 11);
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = type.getMethod("u", parameterTypes);
                            cache.put(1558873894, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The casts narrow the XOR result to int and then to byte, so only the low
                    // bits of the long constant affect the value.
                    length = (byte) ((byte) (int) (source[tableIndex] ^ 0xd56ac48342e8e29cL)
                            + (int) (lengthKey ^ 0xd56ac48342e8e29cL));
                } else {
                    length = (short) ((short) (int) (cipherShorts[start + (int) (indexKey ^ 0xd56ac48342e8e29cL)]
                            ^ 0xd56ac48342e8e29cL) + (int) (lengthKey ^ 0xd56ac48342e8e29cL));
                }
            }
            // A length of zero or less skips all decoding, so an empty string is stored in out[0].
            if (length > 0) {
                // The read position starts near the end of this string's span, since characters
                // are then read from cipherData or cipherShorts with a decrementing index; the
                // table path adds one more.
                int position = start + length - 2 + (int) (indexKey ^ 0xd56ac48342e8e29cL);
                int adjustment;
                if (useTable != 0) {
                    int counter = cursorC + 45;
                    cursorD = counter % 128;
                    int parity = counter % 2;
                    adjustment = 1;
                } else {
                    adjustment = 0;
                }
                state.index = position + adjustment;
                int charKeyValue = charKey;
                Object result;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = charKeyValue;
                    args[1] = charSeed;
                    args[0] = state;
                    Map<Integer, Object> cache = ReflectionCache.cache;
                    // The four-argument helper receives state, charSeed, charKey and builder; its
                    // result is treated as the StringBuilder, and the first character is read from
                    // state.currentChar after the call.
                    Object method = cache.get(2010732789);
                    if (method == null) {
                        int classId = ExpandableListView.getPackedPositionGroup(0L) + 337;
                        char classKey = (char) TextUtils.indexOf("", "", 0, 0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class type = (Class) ReflectionCache.loadClass(classId, classKey,
                                11 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                        byte nameCount = (byte) 0;
                        byte nameBase = (byte) nameCount;
                        Object[] name = new Object[1];
                        decodeName(nameCount, nameBase, (byte) (nameBase - 1), name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[4];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        parameterTypes[3] = Object.class;
                        method = type.getMethod(methodName, parameterTypes);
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
                ((StringBuilder) result).append(state.currentChar);
                // lastChar is set so the loop can derive the second character from the first.
                state.lastChar = state.currentChar;
                // This XORed copy only serves as a null check; the loop below reads cipherData
                // directly.
                byte[] data = cipherData;
                if (data != null) {
                    int counter = cursorD + 5;
                    cursorC = counter % 128;
                    if (counter % 2 != 0) {}
                    int dataLength = data.length;
                    byte[] decoded = new byte[dataLength];
                    for (int index = 0; index < dataLength; index++) {
                        decoded[index] = (byte) (int) (data[index] ^ 0xd56ac48342e8e29cL);
                    }
                    data = decoded;
                }
                int useBytes;
                // Bytes are read only when cipherData exists and the cursor parity is odd;
                // otherwise the loop reads cipherShorts.
                if (data != null) {
                    int counter = cursorC + 33;
                    cursorD = counter % 128;
                    if ((counter % 2 == 0 ? 0 : 1) == 1) {
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                } else {
                    useBytes = 0;
                }
                // count starts at 1 because the first character is already appended, so the loop
                // adds length - 1 more and the string ends up length characters long.
                state.count = 1;
                // Each character is derived from the previous one, reading the data backwards.
                while (state.count < length) {
                    int counter = cursorD + 87;
                    cursorC = counter % 128;
                    if (counter % 2 != 0) {
                        throw null;
                    }
                    if ((useBytes != 0 ? 95 : 43) != 43) {
                        byte value = (byte) (int) (cipherData[state.index--] ^ 0xd56ac48342e8e29cL);
                        // For example, with lastChar 65, a decoded value of 2, addend 0 and xorKey
                        // 0, the new character is 65 + (2 ^ 0) = 67.
                        state.currentChar = (char) (state.lastChar + ((byte) (value + addend) ^ xorKey));
                    } else {
                        short value = (short) (int) (cipherShorts[state.index--] ^ 0xd56ac48342e8e29cL);
                        state.currentChar = (char) (state.lastChar + ((short) (value + addend) ^ xorKey));
                    }
                    builder.append(state.currentChar);
                    state.lastChar = state.currentChar;
                    state.count++;
                }
            }
            // The result goes out through the array because the method returns void; callers read
            // out[0] and cast it to String.
            out[0] = builder.toString();
        } catch (Throwable undeclared) {
            // sneakyThrow always throws, so this rethrows the original Throwable unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a method name for reflective lookup from the step table.
    private static void decodeName(int count, byte base, byte offset, Object[] out) {
        // Builds count * 4 + 1 characters: the first is base + 118 and each later one adds the
        // next table step. With count 0, length is 1 and last is 0, so one byte is stored and the
        // method returns before table is read.
        int length = count * 4 + 1;
        int stepIndex = offset + 4;
        byte[] steps = StringDecryptor.table;
        int value = base + 118;
        byte[] chars = new byte[length];
        int last = length - 1;
        int index;
        // When table is null, the first character is shifted by the starting step index instead.
        if (steps == null) {
            value += stepIndex;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            stepIndex++;
            chars[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // This String constructor takes each byte as the low eight bits of a character,
                // with hibyte 0 as the high bits.
                out[0] = new String(chars, 0);
                return;
            }
            value += steps[stepIndex];
            index = nextIndex;
        }
    }

    static void initTables() {
        // Sets the step table read by decodeName; the static initializer calls it first.
        table = new byte[]{38, -75, -91, -62};
        seed = 171;
    }

    @Override
    public final AbstractHandler decode(Document document) {
        // On the first call cursorA is 0, so counter is 105 and cursorB becomes 105; the odd
        // parity picks 66, so buildEntry's result is returned.
        int counter = cursorA + 105;
        cursorB = counter % 128;
        if ((counter % 2 == 0 ? 45 : 66) != 66) {
            buildEntry(document);
            throw null;
        }
        return buildEntry(document);
    }

    /**
     * Generic erasure makes the cast to T unchecked, so any Throwable is thrown without being
     * declared. The RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
