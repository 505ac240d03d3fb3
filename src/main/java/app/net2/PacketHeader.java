/*
 * Holds an immutable set of packet header values (five ints, a PacketType source, two flags, and
 * key and payload arrays), created through the constructor, createEmpty or create. The getters
 * return the stored fields and update some of four shared static step values, each kept modulo
 * 128. toString decodes one label per field through decryptChunk or decryptText and appends each
 * value after it: numbers through formatSuffix, key bytes through ByteCodec. Both decoders resolve
 * helper methods by reflection on first use and cache them in MethodCache.methods, with buildName
 * supplying the method names. The static block must set emptyBytes and the keys before any
 * decoding runs.
 */
package app.net2;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.crypto.ByteCodec;

import reflect.MethodCache;

import java.lang.reflect.Method;
import java.util.Map;

import app.support2.LocaleCharset;
import app.crypto7.IntHolder;
import app.crypto7.OffsetHolder;

public final class PacketHeader {
    /**
     * Character source that decryptText slices; initKeys sets it to a non-null empty array, so the
     * per-char transform loop in decryptText runs zero times.
     */
    private static char[] charTable;
    /**
     * Round keys for decryptChunk: C and D feed the right-half update and A and B the left-half
     * update, each XORed with a 64-bit constant and truncated back to 16 bits.
     */
    private static char charKeyA;
    private static char charKeyB;
    private static char charKeyC;
    private static char charKeyD;

    /**
     * Rolling step values shared by all instances; most methods read one, add a constant and store
     * the result modulo 128 into another, so each stays in 0..127.
     */
    private static int counter;
    private static int index;
    private static int phase;
    private static int cursor;

    /**
     * Byte deltas walked by buildName after its first byte; every shown call passes lengthSeed 0,
     * so names are one byte long and this array is never indexed.
     */
    public static byte[] emptyBytes;
    public static int bias;

    static {
        // Order matters: emptyBytes is set first, then the step fields, then the keys; the last
        // lines move phase forward from cursor, 1 + 65 = 66.
        initTables();
        counter = 0;
        index = 1;
        phase = 0;
        cursor = 1;
        initKeys();
        int step = cursor + 65;
        phase = step % 128;
        int parity = step % 2;
    }

    /**
     * Runs first in the static block, so buildName sees a non-null delta array before any
     * reflective lookup happens.
     */
    static void initTables() {
        emptyBytes = new byte[]{};
        bias = 196;
    }

    /**
     * Fixes the four round keys and resets charTable; runs after the step fields are set.
     */
    static void initKeys() {
        charKeyB = '\u09ae';
        charKeyC = '\u28ba';
        charKeyD = '\u327c';
        charKeyA = '\ud09b';
        charTable = new char[]{};
    }

    // Block cipher over char pairs; the round function is looked up reflectively.
    private static void decryptChunk(String encoded, int length, Object[] output) {
        // Any throwable, including one unwrapped from a reflective call, is rethrown unchecked
        // through sneakyThrow at the bottom.
        try {
            int step = counter + 103;
            index = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            // A null string gives a null array, and the length read two lines down then throws.
            char[] charArray = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            // intHolder.value is the shared read/write position; the local pos++ below does not
            // move it, only the reflective call after each pair does.
            IntHolder intHolder = new IntHolder();
            // Output buffer as large as the input; only the first length chars become the result.
            char[] array = new char[charArray.length];
            intHolder.value = 0;
            char[] pair = new char[2];
            int step2 = counter + 11;
            index = step2 % 128;
            int parity2 = step2 % 2;
            while (true) {
                int pos = intHolder.value;
                // The loop ends when the position reaches the input length; new String then takes
                // length chars, so length must not exceed the input size.
                if ((pos < charArray.length ? 0 : 1) != 0) {
                    String decoded = new String(array, 0, length);
                    int step3 = counter + 115;
                    index = step3 % 128;
                    int parity3 = step3 % 2;
                    output[0] = decoded;
                    return;
                }
                int step4 = counter + 83;
                index = step4 % 128;
                int parity4 = step4 % 2;
                // Reads the pair at pos and pos + 1; an odd-length input makes the second read go
                // out of bounds.
                pair[0] = charArray[pos];
                pos++;
                pair[1] = charArray[pos];
                // Round constant: starts at 58224 and drops by 40503 after each round, so it is
                // 17721 after round 1 and -22782 after round 2.
                int sum = 58224;
                // Runs exactly 16 rounds for each pair.
                for (int round = 0; (round < 16 ? 63 : 95) != 95; round++) {
                    int step5 = index + 101;
                    counter = step5 % 128;
                    int parity5 = step5 % 2;
                    char right = pair[1];
                    char left = pair[0];
                    // Java precedence makes this (left + sum) ^ ((left << 4) + key), where the key
                    // is the low 16 bits of charKeyC XOR the constant.
                    int mixed = left + sum ^ (left << 4) + (char) (int) (charKeyC ^ 0x762d22e93c0fbdacL);
                    int shifted = left >>> 5;
                    char keyD = charKeyD;
                    Map<Integer, Object> methods;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyD;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        // Reflective methods are cached by fixed int ids; a missing entry triggers
                        // one loadClass and getMethod lookup, and later calls reuse the stored
                        // Method.
                        methods = MethodCache.methods;
                        Object method = methods.get(60390832);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class owner = (Class) MethodCache.loadClass(244 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 45686),
                                    10 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameHolder = new Object[1];
                            // buildName writes the method name into nameHolder[0]; all-zero seeds
                            // give a one-byte name.
                            buildName(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                            String name = (String) nameHolder[0];
                            Class[] paramTypes = new Class[4];
                            Class<Integer> intType = int.class;
                            paramTypes[0] = intType;
                            paramTypes[1] = intType;
                            paramTypes[2] = intType;
                            paramTypes[3] = intType;
                            method = owner.getMethod(name, paramTypes);
                            methods.put(60390832, method);
                        }
                        // Static call with (right, mixed, shifted, keyD); the returned Character
                        // becomes the new right half.
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps exceptions thrown inside the target, so the cause is
                        // rethrown when present and the caller sees the original exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[1] = newRight;
                    char leftAgain = pair[0];
                    // The left-half update mirrors the right one, but uses the freshly updated
                    // right char and key A, with key B as the last argument.
                    int mixed2 = newRight + sum ^ (newRight << 4) + (char) (int) (charKeyA ^ 0x762d22e93c0fbdacL);
                    int shifted2 = newRight >>> 5;
                    char keyB = charKeyB;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyB;
                        args[2] = shifted2;
                        args[1] = mixed2;
                        args[0] = (int) leftAgain;
                        // Uses the same cache id as the right-half lookup, so once either branch
                        // has resolved the method this lookup is skipped.
                        Object method = methods.get(60390832);
                        if (method == null) {
                            int classId = 243 - ExpandableListView.getPackedPositionGroup(0L);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class owner = (Class) MethodCache.loadClass(classId,
                                    (char) (45687 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    ExpandableListView.getPackedPositionGroup(0L) + 10);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameHolder = new Object[1];
                            buildName(zero, zeroCopy, (byte) zeroCopy, nameHolder);
                            String name = (String) nameHolder[0];
                            Class[] paramTypes = new Class[4];
                            Class<Integer> intType = int.class;
                            paramTypes[0] = intType;
                            paramTypes[1] = intType;
                            paramTypes[2] = intType;
                            paramTypes[3] = intType;
                            method = owner.getMethod(name, paramTypes);
                            methods.put(60390832, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = newLeft;
                    sum -= 40503;
                }
                // Writes the pair back at the position it was read from, so output chars line up
                // with input chars.
                int outPos = intHolder.value;
                array[outPos] = pair[0];
                array[outPos + 1] = pair[1];
                try {
                    // The position holder is passed as both arguments. This call is the only step
                    // that changes intHolder.value, so the outer loop depends on it to move
                    // forward and end.
                    Object[] args = new Object[2];
                    args[1] = intHolder;
                    args[0] = intHolder;
                    Map<Integer, Object> methods = MethodCache.methods;
                    Object method = methods.get(-1173172528);
                    if (method == null) {
                        Class owner = (Class) MethodCache.loadClass(Color.red(0) + 53, (char) (36677 - Gravity.getAbsoluteGravity(0, 0)),
                                ExpandableListView.getPackedPositionType(0L) + 11);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] nameHolder = new Object[1];
                        // Seed 1 gives a different name byte than the round method, with a
                        // two-Object signature.
                        buildName(zero, zeroCopy, (byte) (zeroCopy + 1), nameHolder);
                        method = owner.getMethod((String) nameHolder[0], Object.class, Object.class);
                        methods.put(-1173172528, method);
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
        } catch (Throwable throwable) {
            // Rethrows without a checked declaration so reflective exceptions need not be listed
            // on the method.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds a string from params {start, length, shift, rotation}. It slices the char table,
     * optionally mixes each char with the one before it under a byte mask, rotates left,
     * optionally reverses, then subtracts shift from every char, and writes the result to
     * output[0].
     */
    private static void decryptText(int[] params, boolean reverse, String mask, Object[] output) {
        try {
            // A null mask leaves bytes null, which skips the per-char mixing stage entirely.
            byte[] bytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
            OffsetHolder offsetHolder = new OffsetHolder();
            // params must hold at least four entries; index 2 is also read directly in the shift
            // loop.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            // When a table exists, each char is mapped through a cached one-int reflective method
            // into a fresh array, so charTable itself is never modified.
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int i = 0; i < tableLength; i++) {
                    int step = index + 83;
                    counter = step % 128;
                    int parity = step % 2;
                    char c = table[i];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        Map<Integer, Object> methods = MethodCache.methods;
                        Object method = methods.get(1794141556);
                        if (method == null) {
                            method = ((Class) MethodCache.loadClass(20 - TextUtils.getOffsetAfter("", 0),
                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                    59 - AndroidCharacter.getMirror('0'))).getMethod("", int.class);
                            methods.put(1794141556, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[i] = charValue;
                }
                table = decodedTable;
            }
            char[] chars = new char[length];
            // Takes length chars starting at start; start + length past the table's end throws an
            // index exception.
            System.arraycopy(table, start, chars, 0, length);
            if ((bytes != null ? 1 : 0) != 0) {
                int step = index + 59;
                counter = step % 128;
                int parity = step % 2;
                char[] mixed = new char[length];
                offsetHolder.value = 0;
                // previous carries the last output char, so each char is mixed with the result
                // before it; the first position mixes with 0.
                char previous = '\0';
                while (true) {
                    int pos = offsetHolder.value;
                    if (pos < length) {
                        // A mask byte of 1 selects one two-int method and any other value selects
                        // a second; both get (current, previous). The mask must cover every
                        // position below length.
                        if ((bytes[pos] == 1 ? 1 : 0) != 0) {
                            char current = chars[pos];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map<Integer, Object> methods = MethodCache.methods;
                                Object method = methods.get(485243730);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class owner = (Class) MethodCache.loadClass(475
                                            - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                            - 1), TextUtils.indexOf("", '0') + 13);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameHolder = new Object[1];
                                    buildName(zero, zeroCopy, (byte) (zeroCopy | 0x28), nameHolder);
                                    String name = (String) nameHolder[0];
                                    Class[] paramTypes = new Class[2];
                                    paramTypes[1] = paramTypes[0] = int.class;
                                    method = owner.getMethod(name, paramTypes);
                                    methods.put(485243730, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            mixed[pos] = charValue;
                        } else {
                            char current = chars[pos];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map<Integer, Object> methods = MethodCache.methods;
                                Object method = methods.get(1302600335);
                                if (method == null) {
                                    Class owner = (Class) MethodCache.loadClass(KeyEvent.keyCodeFromString("") + 486,
                                            (char) (25309 - KeyEvent.keyCodeFromString("")),
                                            (android.os.Process.myPid() >> 22) + 12);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameHolder = new Object[1];
                                    buildName(zero, zeroCopy, (byte) (zeroCopy | 0x29), nameHolder);
                                    String name = (String) nameHolder[0];
                                    Class[] paramTypes = new Class[2];
                                    paramTypes[1] = paramTypes[0] = int.class;
                                    method = owner.getMethod(name, paramTypes);
                                    methods.put(1302600335, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            mixed[pos] = charValue;
                        }
                        // The char just written becomes previous for the next position.
                        previous = mixed[offsetHolder.value];
                        try {
                            // The reflective call advances offsetHolder.value, and continue then
                            // re-tests the loop at the new position; without it the loop would not
                            // move forward.
                            Object[] args = new Object[2];
                            args[1] = offsetHolder;
                            args[0] = offsetHolder;
                            Map<Integer, Object> methods = MethodCache.methods;
                            Object method = methods.get(-991152562);
                            if (method == null) {
                                Class owner = (Class) MethodCache.loadClass((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 295,
                                        (char) (ViewConfiguration.getTapTimeout() >> 16),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 10);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameHolder = new Object[1];
                                buildName(zero, zeroCopy, (byte) (zeroCopy | 0x2c), nameHolder);
                                method = owner.getMethod((String) nameHolder[0], Object.class, Object.class);
                                methods.put(-991152562, method);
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
                    // Once every position is done, the mixed array replaces the slice.
                    chars = mixed;
                    break;
                }
            }
            if (rotation > 0) {
                int step = counter + 39;
                index = step % 128;
                if (step % 2 == 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 1, copy, 0, length);
                    System.arraycopy(copy, 1, chars, length * rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length << rotation);
                } else {
                    // Left rotation by rotation places: length 5 and rotation 2 give split 3, so
                    // ABCDE becomes CDEAB. rotation must not exceed length.
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
            }
            // A true reverse builds a reversed copy; for length 3, positions 0, 1 and 2 take chars
            // 2, 1 and 0.
            if ((reverse ? 68 : 82) == 68) {
                char[] reversed = new char[length];
                int pos = 0;
                while (true) {
                    offsetHolder.value = pos;
                    pos = offsetHolder.value;
                    if (pos >= length) {
                        break;
                    }
                    reversed[pos] = chars[length - pos - 1];
                    pos++;
                }
                chars = reversed;
            }
            // Subtracts params[2], which equals shift, from every char; char compound assignment
            // wraps modulo 65536, so 'A' (65) minus 66 gives 65535.
            if ((shift > 0 ? 1 : 0) == 1) {
                offsetHolder.value = 0;
                int step = index + 97;
                counter = step % 128;
                int parity = step % 2;
                while (true) {
                    int pos = offsetHolder.value;
                    if (pos >= length) {
                        break;
                    }
                    chars[pos] -= params[2];
                    pos++;
                    offsetHolder.value = pos;
                }
            }
            output[0] = new String(chars);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds a name of lengthSeed * 2 + 1 bytes. The first byte is valueSeed + 70, and each later
     * byte subtracts the next delta from emptyBytes, starting at offsetSeed * 4 + 4. Seeds (0, 0,
     * 1) give one byte of value 71. new String(array, 0) maps each byte to an unsigned char with
     * high byte 0.
     */
    private static void buildName(byte offsetSeed, byte lengthSeed, short valueSeed, Object[] output) {
        int pos = offsetSeed * 4 + 4;
        int value = valueSeed + 70;
        int length = lengthSeed * 2 + 1;
        byte[] emptyBytes = PacketHeader.emptyBytes;
        byte[] array = new byte[length];
        int count;
        // A null delta array moves the start by one and sets value to length minus value.
        if (emptyBytes == null) {
            count = 0;
            pos++;
            value = length + -value;
        } else {
            count = 0;
        }
        while (true) {
            array[count] = (byte) value;
            if (++count == length) {
                output[0] = new String(array, 0);
                return;
            }
            byte delta = emptyBytes[pos];
            pos++;
            value += -delta;
        }
    }

    /**
     * Decodes a format pattern through decryptChunk, interns it and formats the int into it;
     * toString appends the result after each numeric label.
     */
    private static String formatSuffix(int value) {
        int step = phase + 35;
        cursor = step % 128;
        int parity = step % 2;
        int length = TextUtils.lastIndexOf("", '0', 0, 0) + 7;
        Object[] array = new Object[1];
        decryptChunk("", length, array);
        String format = String.format(((String) array[0]).intern(), Integer.valueOf(value));
        int step2 = phase + 75;
        cursor = step2 % 128;
        int parity2 = step2 % 2;
        return format;
    }

    /**
     * Header with all ints zero, no source, key or payload, and both compact and strict set to
     * true.
     */
    public static PacketHeader createEmpty() {
        final PacketHeader instance = new PacketHeader(0, 0, 0, 0, 0, null, true, null, null, true);
        int step = cursor + 93;
        phase = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return instance;
        }
        int unused = 66 / 0;
        return instance;
    }

    /**
     * Header carrying only a source and a key; the ints are zero, the payload is null and both
     * flags are false.
     */
    public static PacketHeader create(final PacketType source, final byte[] key) {
        final PacketHeader instance = new PacketHeader(0, 0, 0, 0, 0, source, false, key, null, false);
        int step = phase + 53;
        cursor = step % 128;
        int parity = step % 2;
        return instance;
    }

    private final PacketType source;
    private final int offset;
    private final int length;
    private final int count;
    private final int stride;
    private final int limit;
    /**
     * key and payload are stored and returned as the same arrays the caller passed, so changes by
     * either side are visible to the other.
     */
    private final byte[] key;
    private final boolean compact;
    private final boolean strict;
    private final byte[] payload;

    /**
     * Parameter order differs from field order (source comes after limit, compact before key);
     * every value is assigned as given, with no validation, and source, key and payload may be
     * null.
     */
    public PacketHeader(final int offset, final int length, final int count, final int stride, final int limit, final PacketType source, final boolean compact, final byte[] key, final byte[] payload, final boolean strict) {
        this.offset = offset;
        this.length = length;
        this.count = count;
        this.stride = stride;
        this.limit = limit;
        this.source = source;
        this.compact = compact;
        this.key = key;
        this.payload = payload;
        this.strict = strict;
    }

    public final int getStride() {
        int step = phase + 43;
        int next = step % 128;
        cursor = next;
        int parity = step % 2;
        int zero = 0;
        int stride;
        if ((parity == 0 ? 0 : 1) != 1) {
            stride = this.stride;
            int unused = 10 / 0;
        } else {
            stride = this.stride;
        }
        next += 73;
        phase = next % 128;
        if ((next % 2 != 0 ? 1 : zero) != 0) {
            throw null;
        }
        return stride;
    }

    public final PacketType getSource() {
        int step = cursor + 97;
        phase = step % 128;
        PacketType source;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            source = this.source;
        } else {
            source = this.source;
            int unused = 64 / 0;
        }
        return source;
    }

    public final int getLimit() {
        int step = phase + 117;
        int next = step % 128;
        cursor = next;
        if ((step % 2 == 0 ? 82 : 42) != 42) {
            throw null;
        }
        int limit = this.limit;
        next += 63;
        phase = next % 128;
        if ((next % 2 != 0 ? 31 : 78) != 31) {
            return limit;
        }
        int unused = 95 / 0;
        return limit;
    }

    /**
     * Returns count unchanged; the arithmetic around it only moves the step fields, for example
     * phase 0 gives cursor 101 and then phase (101 + 57) % 128 = 30.
     */
    public final int getCount() {
        int step = phase + 101;
        int next = cursor = step % 128;
        int parity = step % 2;
        int count = this.count;
        int step2 = next + 57;
        phase = step2 % 128;
        int parity2 = step2 % 2;
        return count;
    }

    /**
     * Returns strict unchanged; the step arithmetic updates cursor and then phase.
     */
    public final boolean isStrict() {
        int step = phase + 95;
        int next = cursor = step % 128;
        int parity = step % 2;
        boolean strict = this.strict;
        int step2 = next + 45;
        phase = step2 % 128;
        int parity2 = step2 % 2;
        return strict;
    }

    public final boolean isCompact() {
        int step = cursor + 85;
        phase = step % 128;
        boolean compact;
        if ((step % 2 != 0 ? 91 : 26) != 26) {
            compact = this.compact;
            int unused = 44 / 0;
        } else {
            compact = this.compact;
        }
        return compact;
    }

    /**
     * Returns the stored payload array itself, not a copy.
     */
    public final byte[] getPayload() {
        int step = cursor + 57;
        int next = phase = step % 128;
        int parity = step % 2;
        byte[] payload = this.payload;
        int step2 = next + 119;
        cursor = step2 % 128;
        int parity2 = step2 % 2;
        return payload;
    }

    /**
     * Returns the stored key array itself, which may be null for headers made by createEmpty.
     */
    public final byte[] getKey() {
        int current = cursor;
        int step = current + 95;
        phase = step % 128;
        int parity = step % 2;
        byte[] key = this.key;
        int step2 = current + 37;
        phase = step2 % 128;
        if ((step2 % 2 != 0 ? 64 : 96) != 96) {
            throw null;
        }
        return key;
    }

    /**
     * Appends a decoded label and a value for each field in a fixed order: offset, length, count,
     * stride, limit, source, compact, key, payload.
     */
    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder();
        int[] offsetParams = {};
        Object[] offsetLabel = new Object[1];
        decryptText(offsetParams, true, "", offsetLabel);
        // Each numeric field is rendered through formatSuffix after its label.
        append = append.append(((String) offsetLabel[0]).intern()).append(formatSuffix(offset));
        int[] lengthParams = {};
        Object[] lengthLabel = new Object[1];
        decryptText(lengthParams, false, "", lengthLabel);
        append = append.append(((String) lengthLabel[0]).intern()).append(formatSuffix(length));
        int[] countParams = {};
        Object[] countLabel = new Object[1];
        decryptText(countParams, true, "", countLabel);
        append = append.append(((String) countLabel[0]).intern()).append(formatSuffix(count));
        int strideLength = Color.green(0) + 4;
        Object[] strideLabel = new Object[1];
        // The stride label comes from decryptChunk rather than decryptText.
        decryptChunk("", strideLength, strideLabel);
        append = append.append(((String) strideLabel[0]).intern()).append(formatSuffix(stride));
        int[] limitParams = {};
        Object[] limitLabel = new Object[1];
        decryptText(limitParams, true, "", limitLabel);
        append = append.append(((String) limitLabel[0]).intern()).append(formatSuffix(limit));
        int[] sourceParams = {};
        Object[] sourceLabel = new Object[1];
        decryptText(sourceParams, true, "", sourceLabel);
        // source is appended through StringBuilder, so a null source appears as the text null.
        append = append.append(((String) sourceLabel[0]).intern()).append(source);
        int[] compactParams = {};
        Object[] compactLabel = new Object[1];
        decryptText(compactParams, true, "", compactLabel);
        append = append.append(((String) compactLabel[0]).intern()).append(compact);
        int keyLength = 8 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] keyLabel = new Object[1];
        // The key label also comes from decryptChunk.
        decryptChunk("", keyLength, keyLabel);
        // Key bytes are rendered as text by ByteCodec.bytesToText.
        append = append.append(((String) keyLabel[0]).intern()).append(ByteCodec.bytesToText(key));
        int[] payloadParams = {};
        Object[] payloadLabel = new Object[1];
        decryptText(payloadParams, false, "", payloadLabel);
        append = append.append(((String) payloadLabel[0]).intern());
        byte[] payload = this.payload;
        String payloadText;
        int step;
        // A non-null payload is decoded with the charset from LocaleCharset; a null payload is
        // replaced by another decoded label.
        if ((payload == null ? 55 : 54) != 55) {
            payloadText = new String(payload, LocaleCharset.getCharset());
            step = cursor + 1;
            phase = step % 128;
        } else {
            int[] nullParams = {};
            Object[] nullLabel = new Object[1];
            decryptText(nullParams, true, "", nullLabel);
            payloadText = ((String) nullLabel[0]).intern();
            step = phase + 121;
            cursor = step % 128;
        }
        int parity = step % 2;
        return append.append(payloadText).toString();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked generic cast lets any throwable, checked or not, propagate unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) to satisfy
        // definite-return rules.
        throw (T) thrown;
    }
}
