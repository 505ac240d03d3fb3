/*
 * Builds KeyedBytes holders whose name string is produced per instance by a per-character decoder
 * that calls helper methods found by reflection, paired with a small byte payload that can be
 * altered in place. The static block fills the name table and seeds the counters before any
 * constructor runs. Each constructor derives an integer key from a platform call, passes it with a
 * fixed encoded string to decode, and hands the interned result and a payload array to the
 * KeyedBytes constructor. scrambleHead and maskHead read and write shared static counters, so
 * which branch each takes depends on the order of earlier calls across all instances.
 */
package app.codec;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import app.crypto7.RangeHolder;
import app.loader.ClassResolver;

public final class EncodedString extends KeyedBytes {

    /**
     * Read by buildName, which subtracts successive entries from a running value to form each byte
     * of a name.
     */
    public static byte[] table = null;

    public static int seed = 0;

    // Counters steering the parity checks of the decoder
    private static int decodeStep;
    private static int decodeTurn;

    // Counters steering the parity checks of the head operations
    private static int scrambleStep;
    private static int scrambleTurn;

    /**
     * Assigned only in the static block, so the mask that decode derives from it is the same for
     * every character and every call.
     */
    private static long decodeMask;

    static {
        // Runs before the counter assignments and before any constructor, so table is set by the
        // time a constructor reaches decode and buildName.
        initTable();
        decodeStep = 0;
        decodeTurn = 1;
        scrambleStep = 0;
        scrambleTurn = 1;
        decodeMask = 7156768877233016246L;
    }

    public EncodedString() {
        // The name is computed as an argument expression before the superclass constructor runs,
        // so decode runs once for every instance created.
        super
                (
                        initialName(),
                        new byte[]{(byte) 0}
                );
    }

    /**
     * The given key becomes the only payload byte, while the name key comes from the global action
     * key timeout.
     */
    public EncodedString(byte key) {
        super
                (
                        timeoutName(),
                        new byte[]{key}
                );
    }

    public final void scrambleHead() {

        // scrambleStep is changed only by maskHead, so on a first call step is 0 + 117 = 117,
        // which is odd and selects the else branch.
        int step = scrambleStep + 117;

        scrambleTurn = step % 128;

        // This branch reads and writes indexes 0 and 1, so it needs a payload of at least two
        // bytes.
        if ( step % 2 == 0 ) {
            getPayload()[0]  = (byte) (getPayload()[0]  ^  0x46);
            getPayload()[1]  = (byte) (getPayload()[1]  ^  0x57);
        } else {
            // Clears the top two bits and then sets the sign bit, so 0x7F becomes 0x3F and then
            // 0xBF.
            getPayload()[0]  = (byte) (getPayload()[0]  &  0x3f);
            getPayload()[0]  = (byte) (getPayload()[0]  |  0xFFFFFF80);
        }
    }

    public final void maskHead() {

        // Uses the value scrambleHead left in scrambleTurn; after one scrambleHead call step is
        // 117 + 57 = 174, which is even, and scrambleStep becomes 46.
        int step = scrambleTurn + 57;

        scrambleStep = step % 128;

        if ( step % 2 == 0 ) {
            // Keeps only the low six bits of the first byte, so 0xBF becomes 0x3F.
            getPayload()[0]  = (byte) (getPayload()[0]  &  0x3f);
            getPayload()[0]  = (byte) getPayload()[0];
        } else {
            getPayload()[1]  = (byte) (getPayload()[1]  ^  0x28);
            getPayload()[0]  = (byte) getPayload()[0];
        }
    }

    private static String timeoutName() {

        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();

        // Adds the sign of the timeout, -1, 0 or 1, to 20248, so any positive timeout gives a key
        // of 20249.
        int key = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 20248;

        Object[] result = new Object[1];

        decode("\uead2\ua5b4\u74eb\u0797", key, result);

        // Interning returns the canonical instance, so equal decoded names share one String
        // object.
        return ((String) result[0]).intern();
    }

    private static String initialName() {

        // The key moves away from 20248 by whatever group id the platform reports for the lookup.
        int key = 20248 - android.os.Process.getGidForName("");

        Object[] result = new Object[1];

        decode("\uead2\ua5b4\u74eb\u0797", key, result);

        return ((String) result[0]).intern();
    }

    // Decodes each character through helper methods that are resolved reflectively and cached
    private static void decode(String encoded, int key, Object[] outResult) {
        try {
            char[] chars;
            // A null string leaves chars null, so reading its length raises a NullPointerException
            // that reaches the caller through rethrow.
            if ( encoded != null ) {
                int turn = decodeTurn + 31;
                decodeStep = turn % 128;
                chars = encoded.toCharArray();
            } else {
                chars = null;
            }
            // state carries the key and the current index into every helper call; neither loop
            // increments state.index itself, so each loop moves on only when the invoked helper
            // changes state.
            RangeHolder state = new RangeHolder();
            state.key = key;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            int step = decodeStep + 57;
            decodeTurn = step % 128;
            while (true) {
                int index = state.index;
                // Once the first pass has covered every character, the second pass resets the
                // index and copies the stored values into the output characters.
                if ( index >= chars.length ) {
                    char[] result = new char[length];
                    state.index = 0;
                    int next = decodeTurn + 17;
                    decodeStep = next % 128;
                    while (true) {
                        int pos = state.index;
                        if ( pos < chars.length ) {
                            // The cast keeps only the low 16 bits of each stored value.
                            result[pos] = (char) (int) values[pos];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map<Integer, Object> cache = ClassResolver.methodCache;
                                // The Method is looked up under a fixed integer key in the shared
                                // cache and is resolved only when absent, so later calls skip the
                                // class lookup and buildName.
                                Object method = cache.get(-1456424226);
                                if ( method == null ) {
                                    Class owner = (Class) ClassResolver.resolveClass(232
                                            - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                            (char) (8000 - View.MeasureSpec.getMode(0)),
                                            TextUtils.indexOf("", '0', 0) + 12);
                                    byte start = (byte) -1;
                                    byte size = (byte) (start + 1);
                                    Object[] name = new Object[1];
                                    buildName(start, size, (byte) (size + 1), name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    cache.put(-1456424226, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable error) {
                                // Method.invoke wraps exceptions thrown by the helper, so the
                                // cause is rethrown to surface the original error; lookup failures
                                // have no cause and propagate unchanged.
                                Throwable cause = error.getCause();
                                if ( cause != null ) {
                                    throw cause;
                                }
                                throw error;
                            }
                        }
                        // Returning here ends both loops and delivers the decoded String through
                        // the caller's one-element array.
                        outResult[0] = new String(result);
                        return;
                    }
                }
                char symbol = chars[index];
                Map<Integer, Object> cache;
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) symbol;
                    cache = ClassResolver.methodCache;
                    // This entry takes the character code and state and returns a Long that is
                    // unboxed into value.
                    Object method = cache.get(-885631466);
                    if ( method == null ) {
                        Class owner = (Class) ClassResolver.resolveClass(315 - ExpandableListView.getPackedPositionGroup(0L),
                                (char) (TextUtils.getOffsetAfter("", 0) + 23921), 11 - KeyEvent.keyCodeFromString(""));
                        byte start = (byte) -1;
                        byte size = (byte) (start + 1);
                        Object[] name = new Object[1];
                        buildName(start, size, (byte) size, name);
                        method = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                        cache.put(-885631466, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if ( cause != null ) {
                        throw cause;
                    }
                    throw error;
                }
                // The stored value is the helper's result XORed with decodeMask XORed with a fixed
                // constant.
                values[index] = value ^ (decodeMask ^ 0xd5059aae7ea675dL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // Uses the same cache key as the second pass, so whichever path resolves that
                    // method first serves both.
                    Object method = cache.get(-1456424226);
                    if ( method == null ) {
                        Class owner = (Class) ClassResolver.resolveClass(android.os.Process.getGidForName("") + 233,
                                (char) (TextUtils.lastIndexOf("", '0') + 8001), TextUtils.indexOf("", "", 0) + 11);
                        byte start = (byte) -1;
                        byte size = (byte) (start + 1);
                        Object[] name = new Object[1];
                        buildName(start, size, (byte) (size + 1), name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(-1456424226, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if ( cause != null ) {
                        throw cause;
                    }
                    throw error;
                }
                int turn = decodeStep + 27;
                decodeTurn = turn % 128;
            }
        } catch (Throwable throwable) {
            // The generic rethrow lets checked Throwables leave this method without a throws
            // clause.
            throw rethrow(throwable);
        }
    }

    static void initTable() {

        table = new byte[ ] { 98, -93, -101, -106 };

        seed = 36;
    }

    // Builds a name from the table, subtracting successive table bytes from a running value
    private static void buildName(short next, short length, int delta, Object[] outResult) {

        int index = next + 4;
        int value = 105 - delta * 2;
        byte[] namesKey = table;
        // The output has length * 2 + 1 bytes; with length zero, as in every call here, only the
        // start byte is written and the loop returns before reading the table.
        int size = length * 2 + 1;
        byte[] string = new byte[size];
        int last = size - 1;
        int pos;
        // Without a table the start value is lowered by last.
        if ( namesKey == null ) {
            pos = 0;
            value = -last + value;
        } else {
            pos = 0;
        }
        while ( true ) {
            string[pos] = (byte) value;
            index++;
            int following = pos + 1;
            if ( pos == last ) {
                // This String constructor makes each char from one byte with a high byte of zero,
                // so every byte maps to a char from 0 to 255.
                outResult[0] = new String(string, 0);
                return;
            }
            byte step = namesKey[index];
            pos = following;
            value = -step + value;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown while the compiler treats the
     * call as returning RuntimeException.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
