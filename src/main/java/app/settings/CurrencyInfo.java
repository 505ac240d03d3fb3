/*
 * Pairs a java.util.Currency with an Account built from its currency code, and getFormat returns
 * that Account only after requireEnabled from EnableGuard accepts the instance. The message handed
 * to requireEnabled comes from decodeText, which reads the byte table and keys set by the static
 * initializer. decodeText calls helper methods found by reflection through ReflectionCache and
 * puts the text in a one-element array. buildString produces the names of some of those helper
 * methods from keyBytes. The static counters slotA to slotD are shared by all instances and
 * updated as the methods run.
 */
package app.settings;

import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.crypto.text.Account;
import app.crypto7.CharIntRecord;
import reflection.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Currency;
import java.util.Map;

/**
 * Both fields are final and each constructor sets both, so an instance never changes after
 * construction.
 */
public final class CurrencyInfo extends EnableGuard<CurrencyInfo> {

    /**
     * Null only in an instance made by the no-argument constructor. sameCurrency reads it without
     * a check, so such an instance on either side of a comparison gives a NullPointerException.
     */
    private final Currency currency;
    private final Account format;

    /**
     * Passes false to EnableGuard, which marks this instance as disabled for requireEnabled;
     * format stays null.
     */
    CurrencyInfo() {
        super(false);
        currency = null;
        format = null;
    }

    /**
     * c must be non-null, because its code is read at once to build format through Account.of.
     */
    public CurrencyInfo(Currency c) {
        super(true);
        currency = c;
        format = Account.of(c.getCurrencyCode());
    }

    public final Account getFormat() {
        int i = slotC + 85;
        slotD = i % 128;
        int i1 = i % 2;
        // The five decodeText arguments are computed from platform calls given empty or zero
        // input, and decodeText uses them as delta, XOR mask, table index, seed and length seed.
        short delta = (short) (Process.getGidForName("") + 17);
        byte mask = (byte) (-1 - MotionEvent.axisFromString(""));
        float maxVolume = AudioTrack.getMaxVolume();
        int index = 1013136949 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        float complexToFloat = TypedValue.complexToFloat(0);
        int seed = 328579799 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int lengthSeed = ExpandableListView.getPackedPositionGroup(0L) - 11;
        Object[] out = new Object[1];
        // the error message is decoded at runtime
        decodeText(delta, mask, index, seed, lengthSeed, out);
        // decodeText stores builder.toString() in out[0], so the cast holds, and intern returns
        // the canonical String for that text.
        requireEnabled(((String) out[0]).intern());
        Account format = this.format;
        int i5 = slotC + 33;
        slotD = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 47 / 0;
        }
        return format;
    }

    /**
     * Two instances match when their currency code strings are equal, not when the Currency
     * objects are identical; a null o throws NullPointerException.
     */
    public final boolean sameCurrency(CurrencyInfo o) {
        int i = slotD + 65;
        slotC = i % 128;
        int i1 = i % 2;
        boolean equals = currency.getCurrencyCode().equals(o.currency.getCurrencyCode());
        int i2 = slotD + 7;
        slotC = i2 % 128;
        int i3 = i2 % 2;
        return equals;
    }

    /**
     * slotB is assigned only by this initializer and the static block, so it stays 1, and that
     * fixes every branch decodeText chooses from its parity.
     */
    private static int slotA = 0;
    private static int slotB = 1;
    private static int slotC = 0;
    private static int slotD = 1;
    /**
     * decodeText reads encodedShorts only on paths taken when encodedTable is null or the decoded
     * copy is absent.
     */
    private static byte[] encodedTable;
    private static short[] encodedShorts;

    /**
     * The static initializer calls this after initKeys, so keyBytes, the keys and the table are
     * all set before any decoding runs.
     */
    static void initTables() {
       encodedTable = new byte[]{-116, 115, 71, -99, 113, 103, 116, 121, 103, 119, 105, -91, 0, 105, 109, -94, 55, 127, -99, -83, 55, 117, 103, 114, 120, -113};
       keyB = 1122558614;
       keyC = -1367169047;
       keyA = -2123095216;
    }

    static {
        // Both init methods must run before decodeText or buildString, which read keyBytes, keyA,
        // keyB, keyC and encodedTable.
        initKeys();
        slotA = 0;
        slotB = 1;
        slotC = 0;
        slotD = 1;
        initTables();
        Process.getThreadPriority(0);

        ExpandableListView.getPackedPositionType(0L);
        TextUtils.indexOf("", "", 0, 0);
        ViewConfiguration.getFadingEdgeLength();
        TypedValue.complexToFloat(0);
        // With slotC reset to 0, x is 67 and y is 1, so the initializer finishes without throwing.
        int x = slotC+67;
        slotD = x % 128;
        int y = x % 2;
        if (y == 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeText(short delta, byte mask, int index, int seed, int lengthSeed, Object[] out) {
        // Every Throwable, including ones from reflective calls, is rethrown unchecked through
        // sneakyThrow, so callers see the original exception type.
        try {
            // state carries the read index, the loop position and the current and previous
            // characters, and builder collects the output.
            CharIntRecord state = new CharIntRecord();
            StringBuilder builder = new StringBuilder();
            int lengthKey = CurrencyInfo.keyB;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = lengthKey;
                args[0] = lengthSeed;
                // Method objects are cached under fixed integer keys, so the class load and
                // getMethod run only the first time for each key; this key is shared with the
                // position lookup further down.
                Map<Integer, Object> cache = ReflectionCache.cache;
                Object method = cache.get(1558873894);
                if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass(563 - ExpandableListView.getPackedPositionChild(0L),
                            (char) (15699 - View.MeasureSpec.getSize(0)),
                            10 - (ViewConfiguration.getScrollBarSize() >> 8));
                    Class[] types = new Class[2];
                    types[1] = types[0] = int.class;
                    method = type.getMethod("u", types);
                    cache.put(1558873894, method);
                }
                // Method.invoke wraps an exception thrown by the helper in
                // InvocationTargetException, and the catch unwraps it through getCause so the
                // helper's own exception propagates.
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int fromTable;
            // A result of -1 selects the table path, which recomputes length from encodedTable;
            // any other value is used as the length directly.
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] table = encodedTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    int pos = 0;
                    // Each table byte goes through a reflected static int-to-Byte helper whose
                    // name buildString builds from keyBytes. Only the local table variable is
                    // replaced, and encodedTable itself is unchanged.
                    while (true) {
                        if (pos >= tableLength) {
                            table = decoded;
                            break;
                        }
                        int i6 = slotB + 123;
                        slotA = i6 % 128;
                        int i7 = i6 % 2;
                        byte raw = table[pos];
                        byte value;
                        try {
                            Object[] args = {(int) raw};
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(1160564298);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class type = (Class) ReflectionCache.loadClass(475 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (char) (-1 - TextUtils.indexOf("", '0', 0)),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 13);
                                byte first = keyBytes[0];
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                buildString((byte) (first - 1), second, (byte) (second - 1), name);
                                method = type.getMethod((String) name[0], int.class);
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
                        decoded[pos] = value;
                        pos++;
                    }
                }
                if (table != null) {
                    byte[] raw = encodedTable;
                    int indexKey = CurrencyInfo.keyA;
                    int position;
                    try {
                        Object[] args = new Object[2];
                        args[1] = indexKey;
                        args[0] = index;
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(1558873894);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 565,
                                    (char) (15699 - KeyEvent.normalizeMetaState(0)),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 10);
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = type.getMethod("u", types);
                            cache.put(1558873894, method);
                        }
                        // The same cached two-int helper maps (index, keyA) to a position in
                        // encodedTable.
                        position = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The byte at that position is XORed with the low bits of the long constant
                    // and offset by keyB, then truncated to a byte, so this length lies in
                    // -128..127.
                    length = (byte) ((byte) (int) (raw[position] ^ 0xd56ac48342e8e29cL)
                            + (int) (CurrencyInfo.keyB ^ 0xd56ac48342e8e29cL));
                } else {
                    length = (short) ((short) (int) (encodedShorts[index + (int) (CurrencyInfo.keyA ^ 0xd56ac48342e8e29cL)] ^ 0xd56ac48342e8e29cL)
                            + (int) (CurrencyInfo.keyB ^ 0xd56ac48342e8e29cL));
                }
            }
            // A length of zero or less skips decoding, and out[0] receives an empty string.
            if (length > 0) {
                int i4 = slotB + 33;
                slotA = i4 % 128;
                int start;
                int adjust;
                // With slotB at 1, i4 is 34, so the even branch sets start, and adjust adds 1 when
                // the length came from the table.
                if (i4 % 2 == 0) {
                    start = index + length - 2 + (int) (CurrencyInfo.keyA ^ 0xd56ac48342e8e29cL);
                    if (fromTable == 0) {
                        adjust = 0;
                    } else {
                        adjust = 1;
                    }
                } else {
                    start = (index + length >>> 3) - (int) (CurrencyInfo.keyA % -3068424128057253220L);
                    if (fromTable == 0) {
                        adjust = 0;
                    } else {
                        adjust = 1;
                    }
                }
                state.index = start + adjust;
                int charKey = CurrencyInfo.keyC;
                Object result;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = charKey;
                    args[1] = seed;
                    args[0] = state;
                    Map<Integer, Object> cache = ReflectionCache.cache;
                    Object method = cache.get(2010732789);
                    if (method == null) {
                        int classId = AndroidCharacter.getMirror('0') + 289;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class type = (Class) ReflectionCache.loadClass(classId,
                                (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                Process.getGidForName("") + 11);
                        byte first = (byte) (keyBytes[0] - 1);
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        buildString(first, second, (byte) second, name);
                        String methodName = (String) name[0];
                        Class[] types = new Class[4];
                        types[0] = Object.class;
                        types[2] = types[1] = int.class;
                        types[3] = Object.class;
                        method = type.getMethod(methodName, types);
                        cache.put(2010732789, method);
                    }
                    // The helper takes state, seed, keyC and builder, and its result is cast to
                    // StringBuilder before state.current is appended. It must therefore return a
                    // StringBuilder.
                    result = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) result).append(state.current);
                // Each later character is computed from the one before it, so last is seeded with
                // the first character.
                state.last = state.current;
                // This decoded copy only decides hasTable; the loop below indexes encodedTable
                // directly.
                byte[] table = encodedTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    for (int pos = 0; pos < tableLength; pos++) {
                        decoded[pos] = (byte) (int) (table[pos] ^ 0xd56ac48342e8e29cL);
                    }
                    table = decoded;
                }
                int hasTable = table != null ? 1 : 0;
                int next = 1;
                // Positions 1 through length-1 are produced, so a length of 5 appends four
                // characters after the first.
                while (true) {
                    state.position = next;
                    if (state.position >= length) {
                        break;
                    }
                    int counterValue = slotB;
                    int i10 = counterValue + 109;
                    slotA = i10 % 128;
                    // With slotB at 1, i10 is 110, which is even, so this never throws.
                    if (i10 % 2 != 0) {
                        throw null;
                    }
                    if (hasTable == 0) {
                        short value = (short) (int) (encodedShorts[state.index--] ^ 0xd56ac48342e8e29cL);
                        state.current = (char) (state.last + ((short) (value + delta) ^ mask));
                    } else {
                        int i11 = counterValue + 91;
                        slotA = i11 % 128;
                        char c;
                        // i11 is 92 while slotB is 1, so the else branch runs. It reads bytes
                        // while moving state.index downward, XORs each one, adds delta, XORs with
                        // mask and adds the result to the previous character.
                        if (i11 % 2 != 0) {
                            byte raw = (byte) (int) (encodedTable[state.index++] - -3068424128057253220L);
                            c = (char) (state.last >> ((byte) (raw >>> delta) & mask));
                        } else {
                            byte raw = (byte) (int) (encodedTable[state.index--] ^ 0xd56ac48342e8e29cL);
                            c = (char) (state.last + ((byte) (raw + delta) ^ mask));
                        }
                        state.current = c;
                        counterValue += 33;
                        slotA = counterValue % 128;
                        int i12 = counterValue % 2;
                    }
                    builder.append(state.current);
                    state.last = state.current;
                    next = state.position + 1;
                }
            }
            out[0] = builder.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * buildString reads these bytes as successive increments. The field is public and mutable, so
     * any change alters the names of the helper methods that are looked up.
     */
    public static byte[] keyBytes;

    public static int magic;

    private static int keyA;
    private static int keyB;
    private static int keyC;

    static void initKeys() {
       keyBytes = new byte[]{1, 25, 123, 58};
       magic = 194;
    }

    // Builds a short string from keyBytes and stores it in out[0].
    private static void buildString(short offset, short base, byte size, Object[] out) {
        byte[] keyBytes = CurrencyInfo.keyBytes;
        int keyIndex = offset * 3 + 4;
        int value = base + 118;
        int length = 1 - size * 2;
        byte[] chars = new byte[length];
        int last = length - 1;
        int pos;
        // The null branch only moves the start value and index; a one-character result never reads
        // keyBytes.
        if (keyBytes == null) {
            pos = 0;
            value = keyIndex + value;
            keyIndex++;
        } else {
            pos = 0;
        }
        while (true) {
            chars[pos] = (byte) value;
            if (pos == last) {
                // The String constructor is called with hibyte 0, so each byte becomes the char
                // with its unsigned value, 0..255.
                out[0] = new String(chars, 0);
                return;
            }
            pos++;
            value += keyBytes[keyIndex];
            keyIndex++;
        }
    }

    /**
     * The cast to the type parameter erases to Throwable, so checked exceptions escape undeclared.
     * The RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
