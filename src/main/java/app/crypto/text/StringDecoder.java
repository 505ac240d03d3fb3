/*
 * Turns short values into byte arrays and back, and turns fixed int arrays into the message and
 * padding text those conversions need. encodeShort pads the value's decimal text to four
 * characters and hands it to ByteCodec.hexToBytes. decodeShort checks the array length, strips
 * leading zero bytes and parses the ByteCodec text back into a short. Both get their text from
 * decodeString, which first passes every key entry through a method named C, found by reflection.
 * It then runs each pair of input ints through a 16-round Feistel network, with two more
 * reflective calls for each block. The static initializer must fill data and keys before any of
 * this runs.
 */
package app.crypto.text;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

import app.crypto7.BlowfishState;
import app.crypto.ByteCodec;
import reflect.ReflectionCache;

/**
 * Decodes strings stored as int arrays with a 16-round Blowfish-style
 * cipher, and converts short values to and from byte arrays.
 */
public final class StringDecoder {

    /**
     * Eighteen entries: after the pass through C, entries 0..15 key the rounds and entries 16 and
     * 17 are XORed into the final halves, so a shorter table would overrun.
     */
    private static int[] keys;

    /**
     * Each counter update below stores another counter plus a constant, taken modulo 128, so the
     * values stay in 0..127 and only their parity picks a branch.
     */
    public static int flags = 0;
    private static int indexA = 0;
    private static int indexB = 1;
    private static int counterA = 0;
    private static int counterB = 1;

    static {
        // Runs initData before initKeys, and both run before any public method, because
        // buildLookupName reads data and decodeString reads keys.
        initData();
        initKeys();
        TextUtils.indexOf("", "", 0, 0);
        ViewConfiguration.getLongPressTimeout();
        ViewConfiguration.getMinimumFlingVelocity();
        // At class load counterA is still 0, so i is 7 and counterB becomes 7.
        int i = StringDecoder.counterA + 7;
        StringDecoder.counterB = i % 128;
        if (i % 2 == 0) {
            int trap = 97 / 0; // opaque predicate: i is odd here
        }
    }

    public static byte[] data;

    /**
     * Also sets flags to 250, overwriting the field initializer's 0.
     */
    static void initData() {
        data = new byte[]{20, -38, -101, -62};
        flags = 250;
    }

    /**
     * Left-pads the decimal digits of the value to four characters and
     * converts them with ByteCodec. Values with more than three characters
     * are rejected.
     */
    public static byte[] encodeShort(short value) {
        // For example, 42 gives "42", and -5 gives "-5" because the sign counts as a character;
        // -100 and 1000 both have four characters and take the rejecting branch.
        String digits = String.valueOf(value);

        if (digits.length() <= 3) {
            String padded = digits;
            // Each pass prepends the decoded padding text, so the loop ends once the text reaches
            // four characters, provided each decoded piece is non-empty.
            while (padded.length() < 4) {
                int i = StringDecoder.counterA + 97;
                StringDecoder.counterB = i % 128;
                Object[] decoded = new Object[1];
                if (i % 2 == 0) {
                    int[] encoded = {-471090342, 1028480627};
                    int charCount = 1 >> (ViewConfiguration.getKeyRepeatDelay() - 14);
                    decodeString(encoded, charCount, decoded);
                } else {
                    int[] encoded = {-471090342, 1028480627};
                    // With a key repeat delay under 65536 ms the shift yields 0, so exactly one
                    // decoded character is kept.
                    int charCount = 1 + (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    decodeString(encoded, charCount, decoded);
                }
                padded = ((String) decoded[0]).intern().concat(padded);
            }

            byte[] result = ByteCodec.hexToBytes(padded);

            int j = StringDecoder.counterA + 33;
            StringDecoder.counterB = j % 128;
            if (j % 2 == 0) {
                throw null;
            }
            return result;
        } else {
            Object[] decoded = new Object[1];
            int[] encoded = {
                -27287995, 1396148049, -1601796929, 767888183, 919212718,
                -1737667376, 617782102, 2094313808, 7671599, -1628616154,
                -288866417, 1727165644, -354774818, 1203640103
            };
            // Fourteen ints decode to 28 characters; with a touch slop under 256 the shift is 0,
            // so the first 26 are kept as the exception message.
            int charCount = 26 - (ViewConfiguration.getTouchSlop() >> 8);
            decodeString(encoded, charCount, decoded);
            String message = ((String) decoded[0]).intern();
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Inverse of encodeShort: checks the length, strips leading zero bytes
     * and parses the ByteCodec text as a short.
     */
    public static short decodeShort(byte[] encoded) {
        // The parity of counterB + 17 chooses the accepted length: an odd sum sets desired to 64,
        // which requires exactly 4 bytes, and an even sum requires exactly 2.
        int i = StringDecoder.counterB + 17;
        StringDecoder.counterA = i % 128;
        int n2 = i % 2;
        int desired;
        if (n2 != 0) {
            desired = 64;
        } else {
            desired = 88;
        }
        boolean isValid = (desired != 64) ? (encoded.length == 2) : (encoded.length == 4);

        if (!isValid) {
            Object[] decoded = new Object[1];
            int[] encodedMessage = {
                -27287995, 1396148049, -1601796929, 767888183, 1975898734,
                1379319332, 40723146, -1080063635, -976415131, -1721660307,
                -2139441969, -438898926, -717757323, 1973740781, -1524335718,
                -1087883537, -354774818, 1203640103
            };
            // Color.blue(0) is 0, so 34 of the 36 characters decoded from the 18 ints form the
            // message.
            int charCount = 34 - Color.blue(0);
            decodeString(encodedMessage, charCount, decoded);
            String message = ((String) decoded[0]).intern();
            throw new IllegalArgumentException(message);
        }

        byte[] bytes = encoded;
        // Keeps at least one byte: {0,0,0,5} becomes {5} and {0,0,0,0} becomes {0}.
        while (bytes.length > 1 && bytes[0] == 0) {
            int j = StringDecoder.counterA + 61;
            StringDecoder.counterB = j % 128;
            if (j % 2 == 0) {
            }
            bytes = Arrays.copyOfRange(bytes, 1, bytes.length);
        }

        String text = ByteCodec.bytesToText(bytes);
        // Short.valueOf throws NumberFormatException when the text is not a decimal value in the
        // short range.
        return Short.valueOf(text);
    }

    /** Loads the key table. */
    static void initKeys() {
        keys = new int[]{
            1607771488, 1551929038, -521864428, -866109839, -2039973290,
            1302460647, -530605406, -1681897297, -1357022631, 666408997,
            1988821844, 1017958996, -1378626310, 1335872146, 1721928746,
            1125053486, -1375951254, 1284057832
        };
    }

    /**
     * Decrypts pairs of ints into four chars each and stores the first
     * {@code charCount} chars as a String in {@code out[0]}.
     */
    private static void decodeString(int[] input, int charCount, Object[] out) {
        // Every checked throwable from the reflective calls reaches the catch at the end and is
        // rethrown unchanged through rethrow.
        try {
            BlowfishState state = new BlowfishState();
            char[] chars = new char[4];
            // Each input int supplies two chars, so the buffer holds the whole decoded output
            // before it is trimmed to charCount.
            char[] result = new char[input.length * 2];

            // First pass: only its length is used afterwards.
            int[] localKeys = StringDecoder.keys;
            if (localKeys != null) {
                int i = StringDecoder.indexA + 107;
                StringDecoder.indexB = i % 128;
                int n1 = i % 2;

                int[] resolved = new int[localKeys.length];
                for (int j = 0; j < resolved.length; j++) {
                    int k = localKeys[j];

                    int v1;
                    try {
                        Object[] args = {k};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        // The Method is resolved once and cached under a fixed integer key, so
                        // later calls, and the second pass, skip the class lookup.
                        Object method = cache.get(-1941348160);
                        if (method == null) {
                            float radius = PointF.length(0.0F, 0.0F);
                            // PointF.length(0, 0) is 0, so its sign is 0 and first is 10.
                            int first = (radius > 0.0F ? 1 : radius == 0.0F ? 0 : -1) + 10;
                            char key = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 45738);
                            int last = 10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            Class<?> owner = (Class<?>) ReflectionCache.findClass(first, key, last);
                            method = owner.getMethod("C", int.class);
                            cache.put(-1941348160, method);
                        }
                        Integer invoke = (Integer) ((Method) method).invoke(null, args);
                        v1 = invoke;
                    } catch (Throwable throwable) {
                        var arr = throwable;
                        Throwable cause = arr.getCause();
                        if (cause == null) throw arr;
                        throw cause;
                    }
                    resolved[j] = v1;
                }
                localKeys = resolved;
            }

            int keyCount = localKeys.length;
            int[] roundKeys = new int[keyCount];
            // The second pass runs the same transform through C. Its result, not the first pass's,
            // is copied into roundKeys.
            int[] sourceKeys = StringDecoder.keys;
            if (sourceKeys != null) {
                int i = StringDecoder.indexB + 31;
                StringDecoder.indexA = i % 128;
                int n2 = i % 2;

                int[] resolved = new int[sourceKeys.length];
                for (int j = 0; j < sourceKeys.length; j++) {
                    int k = sourceKeys[j];

                    int v1;
                    try {
                        Object[] args = {k};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(-1941348160);
                        if (method == null) {
                            // The empty string is found at index 0 in the empty string, so first
                            // and last are both 10.
                            int first = 10 - TextUtils.indexOf("", "");
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            // complexToFraction(0, 0, 0) is 0, so the key char is 45738, the same
                            // base value the first pass uses.
                            char key = (char) (45738 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                            int last = 10 - TextUtils.indexOf("", "");
                            Class<?> owner = (Class<?>) ReflectionCache.findClass(first, key, last);
                            method = owner.getMethod("C", int.class);
                            cache.put(-1941348160, method);
                        }
                        Integer invoke5 = (Integer) ((Method) method).invoke(null, args);
                        v1 = invoke5;
                    } catch (Throwable throwable) {
                        var arr = throwable;
                        Throwable cause = arr.getCause();
                        if (cause == null) throw arr;
                        throw cause;
                    }
                    resolved[j] = v1;
                }

                int next = StringDecoder.indexB + 41;
                StringDecoder.indexA = next % 128;
                int n3 = next % 2;
                sourceKeys = resolved;
            }

            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
            state.index = 0;
            int i = StringDecoder.indexA + 97;
            StringDecoder.indexB = i % 128;
            int n4 = i % 2;

            // Reads input[index + 1], so input must have an even length. Nothing in this method
            // advances state.index, so the loop ends only when the z call below moves it.
            while (state.index < input.length) {
                int word0 = input[state.index];
                chars[0] = (char) (word0 >> 16);
                chars[1] = (char) word0;
                chars[2] = (char) (input[state.index + 1] >> 16);
                chars[3] = (char) input[state.index + 1];
                // Recombining the two 16-bit chars yields the original int unchanged, since each
                // char holds an unsigned half.
                state.left  = (chars[0] << 16) + chars[1];
                state.right = (chars[2] << 16) + chars[3];

                // Reversing the table means the rounds use the original entries 17 down to 2, and
                // the closing XORs use the original entries 1 and 0. The second reversal restores
                // the order for the next block.
                BlowfishState.reverseArray(roundKeys);
                int round = 0;
                while (round < 16) {
                    state.left ^= roundKeys[round];
                    int F = BlowfishState.sBoxLookup(state.left);

                    try {
                        // The round function receives the sBoxLookup value together with the
                        // state, and its returned int becomes the new right half after the swap.
                        Object[] args = {state, F, state, state};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(1999335721);
                        if (method == null) {
                            // getPackedPositionGroup(0L) is 0, so first is 243.
                            int first = 243 - ExpandableListView.getPackedPositionGroup(0L);
                            long nanos = SystemClock.elapsedRealtimeNanos();
                            char key = (char) (45685 + (nanos == 0L ? 0 : (nanos < 0L ? -1 : 1)));
                            // Thread ids below 4194304 shift to 0, leaving last at 10.
                            int last = 10 - (android.os.Process.myTid() >> 22);
                            Class<?> owner = (Class<?>) ReflectionCache.findClass(first, key, last);
                            byte nameBase = (byte) 0;
                            byte nameIndex = nameBase;
                            Object[] name = new Object[1];
                            // With all arguments 0 this yields a one-byte name whose value is 66
                            // (see buildLookupName).
                            buildLookupName(nameBase, nameIndex, nameIndex, name);
                            method = owner.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            cache.put(1999335721, method);
                        }
                        Object obj5 = ((Method) method).invoke(null, args);
                        F = (Integer) obj5;
                    } catch (Throwable throwable) {
                        var arr = throwable;
                        Throwable cause = arr.getCause();
                        if (cause == null) throw arr;
                        throw cause;
                    }

                    state.left = state.right;
                    state.right = F;
                    round++;
                }

                // Swaps the halves back after the last round, then XORs the two remaining key
                // entries into them.
                int left = state.left;
                int right = state.right;
                int newRight = left ^ roundKeys[16];
                state.right = newRight;
                int newLeft = right ^ roundKeys[17];
                state.left = newLeft;

                chars[0] = (char) (newLeft >>> 16);
                chars[1] = (char) newLeft;
                chars[2] = (char) (newRight >>> 16);
                chars[3] = (char) newRight;

                BlowfishState.reverseArray(roundKeys);
                int pos = state.index;
                // A block at index p fills chars 2p to 2p+3, which are exactly the positions of
                // its two input ints.
                result[pos * 2] = chars[0];
                result[pos * 2 + 1] = chars[1];
                result[pos * 2 + 2] = chars[2];
                result[pos * 2 + 3] = chars[3];

                try {
                    Object[] args = {state, state};
                    Map<Integer, Object> cache = ReflectionCache.methodCache;
                    Object method = cache.get(-931898020);
                    if (method == null) {
                        int first = 10 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        // On a process with positive CPU time the sign is 1, so the key char is
                        // 45738.
                        char key = (char) (45739 - (elapsedCpuTime == 0L ? 0 : (elapsedCpuTime < 0L ? -1 : 1)));
                        int last = 10 + (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        Class<?> owner = (Class<?>) ReflectionCache.findClass(first, key, last);
                        method = owner.getMethod("z", Object.class, Object.class);
                        cache.put(-931898020, method);
                    }
                    Object discarded = ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    var arr = throwable;
                    Throwable cause = arr.getCause();
                    if (cause == null) throw arr;
                    throw cause;
                }
            }

            // charCount must not exceed input.length * 2, or the String constructor throws. Any
            // characters after charCount are dropped.
            out[0] = new String(result, 0, charCount);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a method name string from a start value and the running
     * offsets in {@link #data}.
     */
    private static void buildLookupName(short genCount, byte genStart, byte genIndex, Object[] out) {
        // With genIndex, genStart and genCount all 0, tableIndex is 3, length is 1 and value is
        // 66. The loop writes 66 to name[0], sees next == length and returns, never reading the
        // table.
        int tableIndex = 3 - (genIndex * 4);
        int length = 1 - (genStart * 4);
        byte[] table = data;
        int value = 66 - (genCount * 2);
        byte[] name = new byte[length];

        int pos;
        if (table == null) {
            // When data is null, the start value is shifted by the name length instead.
            value += length;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            name[pos] = (byte) value;
            tableIndex++;
            if (next == length) {
                String str = new String(name, 0);
                out[0] = str;
                return;
            }
            // Each later byte adds the next data entry to the previous value, so the entries act
            // as deltas between consecutive bytes.
            value += table[tableIndex];
            pos = next;
        }
    }

    /**
     * The cast to the type variable T is erased, so x is thrown as-is, checked or not, without
     * being declared or wrapped. The RuntimeException return type lets callers write throw
     * rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
