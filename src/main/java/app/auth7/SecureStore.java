/*
 * Keeps an authentication mode in step with what a biometric Provider reports, and restores the
 * provider's key from a digest of the owner name whenever the mode is ENABLED. resolveState turns
 * provider support, enrollment and enabled flags into an AuthState2. refresh, applyConfig,
 * applyPayload and prepare pass that state, gated by a force flag, to setMode; refresh,
 * applyConfig and prepare then call persistToken, whose failure drops the mode to DISABLED.
 * loadData and throwLoadError wrap provider CryptoExceptions in WrappedException, building the
 * message text with decodeChars or decodeBytes. Those decoders resolve helper methods by
 * reflection and cache them in ReflectionCache.methodCache under fixed integer keys, while static
 * counters advanced modulo 128 choose between branches by their parity.
 */
package app.auth7;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import biometric.keystore.Authenticator;
import biometric.keystore.CryptoException;
import app.crypto7.CharIntRecord;
import app.crypto7.CountHolder;
import app.crypto.error.Document;
import core.util.TransferUtils2;
import crypto.ScmCipher;
import app.crypto.ByteCodec;
import reflection.ReflectionCache;
import app.transfer.Navigator;

/**
 * The subclass picks the concrete Authenticator type; every state decision below asks this one
 * provider instance, and ProfileStore supplies getMode, setMode and getOwnerName.
 */
public abstract class SecureStore<Provider extends Authenticator> extends ProfileStore {
    private static long keyMask;   // Seed handed to the character decoder.
    /**
     * keyOffset, keyBase and keyExtra are assigned once in initTables5 and read only by
     * decodeBytes: keyBase goes to the count helper, keyOffset to the index helper and start
     * formula, and keyExtra to the append helper.
     */
    private static int keyOffset;
    private static int keyBase;
    private static int keyExtra;
    /**
     * When byteTable is non-null, decodeBytes reads its characters from a converted copy of it;
     * otherwise it falls back to shortTable.
     */
    private static byte[] byteTable;
    private static short[] shortTable;
    public static byte[] nameTable;   // Source bytes for reflective method names.
    /**
     * Masked with small constants to build decodeName offsets; at 159 the masks 0x2d, 0x71, 0x2f
     * and 1 give 13, 17, 15 and 1.
     */
    public static int nameLength;
    /**
     * Read by decodeChars at index offset plus position, so offset plus length must stay within
     * the array.
     */
    private static char[] charTable;
    /**
     * cursorA and cursorB are rolling values kept below 128 by the decoders; their parity chooses
     * between alternative formulas there.
     */
    private static int cursorA;
    private static int cursorB;
    /**
     * callIndex and callNext play the same role for the instance methods; each update adds a
     * constant to one and stores the sum modulo 128 in the other.
     */
    private static int callIndex;
    private static int callNext;
    /**
     * Fixed at construction and shared by every operation; getProvider exposes the same instance.
     */
    private final Provider provider;

    static {
        // nameLength is set to 0 and then overwritten with 159 by initConstants, which has to run
        // before anything calls decodeName, because the masks depend on that value.
        nameLength = 0;
        initConstants();
        cursorA = 0;
        cursorB = 1;
        callIndex = 0;
        callNext = 1;
        // Fills the keys and tables for decodeChars and decodeBytes before any instance method can
        // reach them.
        initTables5();
        TextUtils.indexOf("", '0');
        KeyEvent.keyCodeFromString("");
        View.getDefaultSize(0, 0);
        // callNext is 1 here, so callIndex starts at (1 + 27) % 128 = 28.
        int next = callNext + 27;
        callIndex = next % 128;
    }

    /**
     * Package-private, so only classes in this package can build a store; the mode goes straight
     * to ProfileStore.
     */
    SecureStore(AuthMode mode, Provider provider) {
        super(mode);
        this.provider = provider;
    }

    /**
     * Maps the provider to one of four states: unsupported gives UNSUPPORTED, supported but not
     * enrolled gives NOT_ENROLLED, and enrolled gives ENABLED or DISABLED depending on isEnabled.
     * For example, a supported, enrolled provider whose isEnabled is false yields DISABLED.
     */
    private AuthState2 resolveState(Context context) {
        AuthState2 state2;
        // The 83/31 pair only encodes isSupported: 83 means supported, and any result other than
        // 31 enters the enrollment branch.
        if ((provider.isSupported(context) ? 83 : 31) != 31) {
            int next = callNext + 121;
            callIndex = next % 128;
            if (next % 2 != 0) {
                provider.isEnrolled(context);
                throw null;
            }
            // The 79/67 pair likewise encodes isEnrolled; isEnabled is consulted only after
            // enrollment is confirmed.
            state2 = (provider.isEnrolled(context) ? 79 : 67) != 67
                    ? provider.isEnabled() ? AuthState2.ENABLED : AuthState2.DISABLED
                    : AuthState2.NOT_ENROLLED;
        } else {
            state2 = AuthState2.UNSUPPORTED;
            int next = callNext + 51;
            callIndex = next % 128;
        }
        TransferUtils2.isChecked();
        return state2;
    }

    /**
     * Only the ENABLED mode touches the provider: the owner name is digested to hex by ScmCipher,
     * converted to bytes and handed to restoreKey. A null digest or invalid hex returns false; any
     * other mode returns true without doing anything, so callers can only be pushed to DISABLED
     * from ENABLED.
     */
    private boolean persistToken(Context context) {
        AuthState2 mode = getMode();
        TransferUtils2.isChecked();
        if (mode == AuthState2.ENABLED) {
            String hex = new ScmCipher(context).digestText(getOwnerName());
            if (hex == null) {
                int next = callNext + 125;
                callIndex = next % 128;
                TransferUtils2.isChecked();
                return false;
            }
            try {
                byte[] token = ByteCodec.hexToBytes(hex);
                provider.restoreKey(token);
                return true;
            } catch (IllegalArgumentException ignored) {
                TransferUtils2.isChecked();
                return false;
            }
        }
        int next = callNext + 11;
        callIndex = next % 128;
        return true;
    }

    /**
     * Called once from the static initializer after initConstants; both tables start as empty
     * arrays, and the scalar keys are fixed values consumed by the decoders.
     */
    static void initTables5() {
        charTable = new char[]{};
        keyMask = -623204103448439570L;
        byteTable = new byte[]{};
        keyBase = 1122558696;
        keyExtra = 1378322344;
        keyOffset = 1943881082;
    }

    // Decodes charTable[offset..offset+length) through reflectively resolved helpers.
    private static void decodeChars(int offset, int length, char key, Object[] result) {
        try {
            // loop.count is the position shared by both phases; the code never increments it
            // itself, and moving on is left to the helper cached under 1588276246, which receives
            // loop in both argument slots.
            CountHolder loop = new CountHolder();
            // Holds one decoded long per output character, filled in the first phase and narrowed
            // to chars in the second.
            long[] startLongs = new long[length];
            loop.count = 0;
            int step = cursorA + 99;
            cursorB = step % 128;
            while (true) {
                int position = loop.count;
                // Once position reaches length, the first phase ends: the counter is reset to 0
                // and each stored long is turned into a char.
                if ((position < length ? 1 : 0) != 1) {
                    // Decrypt each long into a char
                    char[] chars = new char[length];
                    loop.count = 0;
                    int charStep = cursorA + 29;
                    cursorB = charStep % 128;
                    while (true) {
                        int charPosition = loop.count;
                        if (charPosition < length) {
                            // The double cast keeps only the low 16 bits of each long, so values
                            // above 0xFFFF wrap.
                            chars[charPosition] = (char) (int) startLongs[charPosition];
                            try {
                                Object[] args = new Object[2];
                                args[1] = loop;
                                args[0] = loop;
                                Map<Integer, Object> cache = ReflectionCache.methodCache;
                                // Each helper is resolved at most once per key: a cache miss loads
                                // the class, builds the method name with decodeName, looks the
                                // method up and stores it, so later calls skip reflection setup.
                                Object method = cache.get(1588276246);
                                if (method == null) {
                                    int classId = (byte) KeyEvent.getModifierMetaStateMask() + 264;
                                    char classKey = (char) KeyEvent.keyCodeFromString("");
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class target = (Class) ReflectionCache.loadClass(classId, classKey,
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10);
                                    byte nameOffset = (byte) (nameLength & 0x2d);
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeName(nameOffset, zero, (byte) zero, name);
                                    method = target.getMethod((String) name[0], Object.class, Object.class);
                                    cache.put(1588276246, method);
                                }
                                ((Method) method).invoke(null, args);
                                // Restarts the second phase with whatever position the helper left
                                // in loop.count.
                                continue;
                            } catch (Throwable e) {
                                // Method.invoke wraps helper failures in
                                // InvocationTargetException; rethrowing the cause lets callers see
                                // the original exception rather than the wrapper.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        // Output the result as a string
                        result[0] = new String(chars);
                        return;
                    }
                }
                // Each source character is read at offset plus the current position and passed as
                // an int to the first helper.
                char source = charTable[offset + position];
                Map<Integer, Object> cache;
                long mixed;
                try {
                    Object[] args = {(int) source};
                    cache = ReflectionCache.methodCache;
                    Object method = cache.get(-432259014);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.loadClass(326 - TextUtils.getTrimmedLength(""),
                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 431),
                                11 - ExpandableListView.getPackedPositionGroup(0L));
                        byte nameOffset = (byte) (nameLength & 0x71);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName(nameOffset, zero, (byte) zero, name);
                        method = target.getMethod((String) name[0], int.class);
                        cache.put(-432259014, method);
                    }
                    // The helper cached under -432259014 turns the character code into a long.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mixed value, the position as a long, keyMask and the key char go to the
                // helper under -1543183762, which returns the long stored for this position.
                long index = loop.count;
                long mask = keyMask;
                long value;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = mask;
                    args[1] = index;
                    args[0] = mixed;
                    Object method = cache.get(-1543183762);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class target = (Class) ReflectionCache.loadClass(327
                                - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                (char) (431 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                11 - ExpandableListView.getPackedPositionGroup(0L));
                        byte nameOffset = (byte) (nameLength & 0x2f);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName(nameOffset, zero, (byte) zero, name);
                        String methodName = (String) name[0];
                        Class[] types = new Class[4];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        types[3] = int.class;
                        // The parameter types must match the boxed arguments exactly: three longs
                        // and an int.
                        method = target.getMethod(methodName, types);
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
                // Fill startLongs[i] with decrypted long
                startLongs[position] = value;
                try {
                    Object[] args = new Object[2];
                    args[1] = loop;
                    args[0] = loop;
                    Object method = cache.get(1588276246);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.loadClass(263 - TextUtils.getCapsMode("", 0, 0),
                                (char) (KeyEvent.getMaxKeyCode() >> 16), 11 - KeyEvent.getDeadChar(0, 0));
                        byte nameOffset = (byte) (nameLength & 0x2d);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName(nameOffset, zero, (byte) zero, name);
                        method = target.getMethod((String) name[0], Object.class, Object.class);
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
            }
        } catch (Throwable thrown) {
            // Any failure leaves as its original type, unchecked, through rethrow.
            throw rethrow(thrown);
        }
    }

    // Decodes a string from byteTable or shortTable, walking the table backwards.
    private static void decodeBytes(short seed, byte key, int offset, int index, int length, Object[] result) {
        try {
            // The record carries decoding state: first is the previous char, second the table
            // cursor, third the char just produced and fourth the number of chars produced.
            CharIntRecord state = new CharIntRecord();
            StringBuilder builder = new StringBuilder();
            int base = keyBase;
            int count;
            int marker;
            try {
                Object[] args = new Object[2];
                args[1] = base;
                args[0] = length;
                Map<Integer, Object> cache = ReflectionCache.methodCache;
                // The count helper receives length and keyBase; a result of -1 maps to marker 74
                // and any other result to 32, and that result becomes the count unless the tables
                // replace it.
                Object method = cache.get(1558873894);
                if (method == null) {
                    int classId = 564 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Class target = (Class) ReflectionCache.loadClass(classId,
                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 15698),
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 9);
                    Class[] types = new Class[2];
                    types[1] = types[0] = int.class;
                    method = target.getMethod("", types);
                    cache.put(1558873894, method);
                }
                count = (Integer) ((Method) method).invoke(null, args);
                marker = count == -1 ? 74 : 32;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int useTables;
            // useTables is 1 only when the count helper returned -1; in that case the character
            // count is read from the tables instead.
            if (marker != 32) {
                useTables = 1;
            } else {
                useTables = 0;
            }
            if (useTables != 0) {
                // The static byteTable itself is left as it is; a converted copy built through the
                // byte helper under 1160564298 replaces the local reference.
                byte[] skipBytes = byteTable;
                if (skipBytes != null) {
                    int size = skipBytes.length;
                    byte[] tempBytes = new byte[size];
                    for (int tempIndex = 0; tempIndex < size; tempIndex++) {
                        byte raw = skipBytes[tempIndex];
                        byte converted;
                        try {
                            Object[] args = {(int) raw};
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1160564298);
                            if (method == null) {
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class target = (Class) ReflectionCache.loadClass(474 - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1),
                                        (char) (-1 - TextUtils.indexOf("", '0', 0)), TextUtils.indexOf("", '0') + 13);
                                byte zero = (byte) 0;
                                byte nameCount = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, nameCount, (byte) nameCount, name);
                                method = target.getMethod((String) name[0], int.class);
                                cache.put(1160564298, method);
                            }
                            converted = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        tempBytes[tempIndex] = converted;
                    }
                    skipBytes = tempBytes;
                }
                // With no byte table, the count is taken from shortTable; otherwise it comes from
                // one byte chosen by the index helper, using one of two formulas depending on
                // cursor parity.
                if ((skipBytes != null ? 81 : 32) != 81) {
                    count = (short) ((short) (int) (shortTable[offset + (int) (keyOffset ^ 0xd56ac48342e8e29cL)] ^ 0xd56ac48342e8e29cL)
                            + (int) (keyBase ^ 0xd56ac48342e8e29cL));
                } else {
                    int step = cursorA + 109;
                    cursorB = step % 128;
                    int skipIndex;
                    if ((step % 2 == 0 ? 0 : 1) != 0) {
                        byte[] table = byteTable;
                        int shift = keyOffset;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = shift;
                            args[0] = offset;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1558873894);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.loadClass(563 - MotionEvent.axisFromString(""),
                                        (char) (15699 - KeyEvent.getDeadChar(0, 0)),
                                        (android.os.Process.myTid() >> 22) + 10);
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = target.getMethod("", types);
                                cache.put(1558873894, method);
                            }
                            // The helper under 1558873894 is reused here with offset and
                            // keyOffset, and returns the byteTable index holding the count.
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        skipIndex = (byte) (int) (table[tableIndex] ^ 0xd56ac48342e8e29cL) + (int) (keyBase ^ 0xd56ac48342e8e29cL);
                    } else {
                        byte[] table = byteTable;
                        int shift = keyOffset;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = shift;
                            args[0] = offset;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1558873894);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.loadClass(564 - (ViewConfiguration.getScrollBarSize() >> 8),
                                        (char) (15698 - ExpandableListView.getPackedPositionChild(0L)),
                                        10 - TextUtils.getOffsetBefore("", 0));
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = target.getMethod("", types);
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
                        skipIndex = (byte) (int) (table[tableIndex] / -3068424128057253220L) % (int) (keyBase % -3068424128057253220L);
                    }
                    count = (byte) skipIndex;
                }
            }
            // A count of zero or less skips decoding entirely and returns an empty string.
            if (count > 0) {
                int cursor = cursorA;
                int step = cursor + 123;
                int nextCursor = step % 128;
                cursorB = nextCursor;
                int start;
                int adjust;
                adjusted: {
                    tables: {
                        // Parity of the cursor step picks between a shift-based and an additive
                        // start formula; both start from offset and count.
                        if (step % 2 == 0) {
                            start = (offset >> count) - 2 << (int) (keyOffset & 0xd56ac48342e8e29cL);
                            if ((useTables != 0 ? 0 : 1) != 0) {
                                break tables;
                            }
                        } else {
                            start = offset + count - 2 + (int) (keyOffset ^ 0xd56ac48342e8e29cL);
                            if ((useTables != 0 ? 4 : 96) == 96) {
                                break tables;
                            }
                        }
                        // When the tables were used, adjust becomes 0 or 1 from a second parity
                        // check; otherwise the path below sets it to 0.
                        int parityStep = cursor + 75;
                        cursorB = parityStep % 128;
                        adjust = parityStep % 2 == 0 ? 0 : 1;
                        cursor += 23;
                        cursorB = cursor % 128;
                        break adjusted;
                    }
                    nextCursor += 75;
                    cursorA = nextCursor % 128;
                    adjust = 0;
                }
                // second is the index of the first table element read; later reads decrement it,
                // so the string is built walking backwards through the table.
                state.second = start + adjust;
                int extra = keyExtra;
                Object appended;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = extra;
                    args[1] = index;
                    args[0] = state;
                    Map<Integer, Object> cache = ReflectionCache.methodCache;
                    Object method = cache.get(2010732789);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.loadClass(Color.alpha(0) + 337,
                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 10 - Color.green(0));
                        byte nameOffset = (byte) (nameLength & 1);
                        byte nameCount = (byte) (nameOffset - 1);
                        Object[] name = new Object[1];
                        decodeName(nameOffset, nameCount, (byte) nameCount, name);
                        String methodName = (String) name[0];
                        Class[] types = new Class[4];
                        types[0] = Object.class;
                        types[2] = types[1] = int.class;
                        types[3] = Object.class;
                        method = target.getMethod(methodName, types);
                        cache.put(2010732789, method);
                    }
                    // The append helper under 2010732789 receives the state, index, keyExtra and
                    // the builder, and returns the builder onto which the first char, left in
                    // state.third, is appended.
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) appended).append(state.third);
                // Each later char is built from the previous one, so first must hold the char just
                // produced. For example, a previous char of 65 with a table value of 3 and a seed
                // and key of 0 gives 65 + 3 = 68.
                state.first = state.third;
                byte[] finalBytes = byteTable;
                if (finalBytes != null) {
                    int size = finalBytes.length;
                    byte[] copy = new byte[size];
                    int idx = 0;
                    while ((idx < size ? 42 : 88) == 42) {
                        int copyStep = cursorA + 49;
                        cursorB = copyStep % 128;
                        if (copyStep % 2 == 0) {
                            copy[idx] = (byte) (int) (finalBytes[idx] & 0xd56ac48342e8e29cL);
                            idx += 0;
                            continue;
                        }
                        // Each element is XORed with the mask and narrowed to a byte; the copy
                        // only matters for the null check that follows.
                        copy[idx] = (byte) (int) (finalBytes[idx] ^ 0xd56ac48342e8e29cL);
                        idx++;
                    }
                    finalBytes = copy;
                }
                int hasBytes = finalBytes != null ? 1 : 0;
                // Starts at 1 because one char is already in the builder, so the loop adds count
                // minus 1 more and the result holds count chars.
                state.fourth = 1;
                while (state.fourth < count) {
                    if (hasBytes != 0) {
                        int tableStep = cursorA + 117;
                        cursorB = tableStep % 128;
                        // Reads the static byteTable at the cursor and then decrements the cursor,
                        // applying seed and key before adding to the previous char.
                        byte b = (byte) (int) (byteTable[state.second--] ^ 0xd56ac48342e8e29cL);
                        state.third = (char) (state.first + ((byte) (b + seed) ^ key));
                    } else {
                        short res = (short) (int) (shortTable[state.second--] ^ 0xd56ac48342e8e29cL);
                        state.third = (char) (state.first + ((short) (res + seed) ^ key));
                    }
                    builder.append(state.third);
                    state.first = state.third;
                    state.fourth++;
                    int counterStep = cursorB + 29;
                    cursorA = counterStep % 128;
                }
            }
            // An empty builder is returned when the count was not positive.
            result[0] = builder.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a method name from nameTable as a running sum of byte deltas.
    private static void decodeName(int offset, byte length, byte key, Object[] result) {
        // With key 0, as every caller here passes when nameLength is 159, length_2 is 1, so the
        // name is one byte and nameTable is not read.
        int length_2 = 1 - key * 4;
        int valueShift = 4 - length * 2;
        // The first byte is 119 minus offset; for example, an offset of 13 gives 106, and an
        // offset of 17 gives 102.
        int variable = 119 - offset;
        byte[] particularBytes = nameTable;
        // A null nameTable shifts both starting values, but the loop still reads particularBytes
        // whenever more than one byte is needed.
        if (particularBytes == null) {
            ++valueShift;
            variable += length_2 - 1;
        }
        byte[] generatedBytes = new byte[length_2];
        int counter = -1;
        int limit = length_2 - 1;
        while (true) {
            ++counter;
            generatedBytes[counter] = (byte) variable;
            if (counter == limit) {
                // The String(byte[], int hibyte) constructor with hibyte 0 makes each char equal
                // to its byte's unsigned value.
                result[0] = new String(generatedBytes, 0);
                return;
            }
            // Each further byte is the previous value plus the next delta from nameTable, starting
            // at index 4 minus twice the length.
            byte paramVal = particularBytes[valueShift];
            ++valueShift;
            variable += paramVal;
        }
    }

    /**
     * Must run before decodeName and the decoders that call it, since their masks read nameLength.
     */
    static void initConstants() {
        nameTable = new byte[]{};
        nameLength = 159;
    }

    /**
     * Returns whatever the provider loads for this context; a CryptoException becomes a
     * WrappedException carrying decoded message text, with the original as its cause.
     */
    final byte[] loadData(Context context) {
        try {
            int step = callIndex + 31;
            callNext = step % 128;
            byte[] data;
            try {
                data = provider.loadKey(context);
            } catch (CryptoException error) {
                int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 36;
                int length = 20 - TextUtils.lastIndexOf("", '0', 0);
                char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                Object[] message = new Object[1];
                // The message is decoded from charTable at a position derived from platform calls,
                // then interned before it is thrown.
                decodeChars(offset, length, key, message);
                String text = ((String) message[0]).intern();
                throw new WrappedException(text, error);
            }
            int next = callNext + 19;
            callIndex = next % 128;
            if ((next % 2 != 0 ? 83 : 57) != 57) {
                throw null;
            }
            return data;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Asks the provider to delete its key; on success the method returns without throwing, and
     * only a CryptoException from deleteKey leads to the thrown WrappedException.
     */
    final void throwLoadError() {
        try {
            int step = callNext + 23;
            callIndex = step % 128;
            int odd = step % 2 != 0 ? 1 : 0;
            CryptoException failure;
            // The labelled block lets the catch jump past the success returns to the
            // message-building code with failure set.
            failed: {
                try {
                    if (odd != 1) {
                        provider.deleteKey();
                        return;
                    }
                    provider.deleteKey();
                } catch (CryptoException error) {
                    failure = error;
                    break failed;
                }
                int trap = 77 / 0;
                return;
            }
            float complexToFloat = TypedValue.complexToFloat(0);
            short seed = (short) (-118 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
            byte key = (byte) (TextUtils.lastIndexOf("", '0') + 1);
            int offset = -825599937 + TextUtils.indexOf("", "", 0, 0);
            int index = -282027215 - TextUtils.lastIndexOf("", '0');
            int length = -97 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] message = new Object[1];
            // The decodeBytes arguments are all derived from platform calls on empty or zero
            // input, and the decoded text becomes the exception message.
            decodeBytes(seed, key, offset, index, length, message);
            String text = ((String) message[0]).intern();
            throw new WrappedException(text, failure);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Hands out the same provider the store uses internally; the counter update does not change
     * the result.
     */
    public final Provider getProvider() {
        int index = callIndex;
        int step = index + 105;
        callNext = step % 128;
        if ((step % 2 == 0 ? 61 : 76) != 76) {
            throw null;
        }
        Provider provider = this.provider;
        index += 11;
        callNext = index % 128;
        return provider;
    }

    /**
     * Records the previous mode and resolves the current state. Any state other than ENABLED is
     * stored as it is, while ENABLED becomes ENABLED only when force is set and DISABLED
     * otherwise. Only a switch into ENABLED from another mode triggers persistToken, and a failed
     * restore drops the mode back to DISABLED.
     */
    @Override
    public final void refresh(Context context, boolean force) {
        int step = callIndex + 113;
        callNext = step % 128;
        AuthState2 previous;
        resolved: {
            AuthState2 current;
            if ((step % 2 == 0 ? 21 : 64) != 64) {
                previous = this.getMode();
                current = this.resolveState(context);
                AuthState2 enabled = AuthState2.ENABLED;
                int trap = 39 / 0;
                if ((current == enabled ? 0 : 1) != 0) {
                    this.setMode(current);
                    break resolved;
                }
            } else {
                // This branch takes the state from resolveState; the labelled block lets
                // non-enabled states skip the force check.
                previous = this.getMode();
                current = this.resolveState(context);
                if ((current == AuthState2.ENABLED ? 0 : 1) != 0) {
                    this.setMode(current);
                    break resolved;
                }
            }
            if (force) {
                int forceStep = callIndex + 47;
                callNext = forceStep % 128;
                this.setMode(AuthState2.ENABLED);
                int afterStep = callIndex + 39;
                callNext = afterStep % 128;
            } else {
                this.setMode(AuthState2.DISABLED);
            }
        }
        // Re-reads the mode after the update, because the force check may have changed an enabled
        // state to DISABLED.
        AuthState2 mode = this.getMode();
        AuthState2 enabled = AuthState2.ENABLED;
        if (mode == enabled) {
            int enabledStep = callIndex + 69;
            callNext = enabledStep % 128;
            // Staying ENABLED does not restore the key again; for example, a previous DISABLED
            // mode with force true restores it, and a null digest then turns the mode back to
            // DISABLED.
            if (previous != enabled) {
                TransferUtils2.isChecked();
                if ((!this.persistToken(context) ? 0 : 1) != 1) {
                    int failStep = callNext + 15;
                    callIndex = failStep % 128;
                    if (failStep % 2 != 0) {
                        this.setMode(AuthState2.DISABLED);
                        int trap = 62 / 0;
                    } else {
                        this.setMode(AuthState2.DISABLED);
                    }
                    int doneStep = callIndex + 21;
                    callNext = doneStep % 128;
                }
            }
        }
        TransferUtils2.isChecked();
    }

    /**
     * The result of super.applyConfig is returned unchanged. The state handling mirrors refresh,
     * except that persistToken runs on every call, not just on a switch into ENABLED.
     */
    @Override
    public final boolean applyConfig(Context context, boolean force, Navigator navigator) {
        int step = callIndex + 33;
        callNext = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 0) {
            super.applyConfig(context, force, navigator);
            this.resolveState(context);
            throw null;
        }
        boolean out = super.applyConfig(context, force, navigator);
        AuthState2 state = this.resolveState(context);
        AuthState2 enabled = AuthState2.ENABLED;
        if (state == enabled) {
            if (force) {
                this.setMode(enabled);
            } else {
                this.setMode(AuthState2.DISABLED);
                int next = callIndex + 45;
                callNext = next % 128;
            }
        } else {
            this.setMode(state);
            int next = callNext + 29;
            callIndex = next % 128;
        }
        // persistToken returns true outside ENABLED, so this can only downgrade a store whose mode
        // was just set to ENABLED.
        if ((!persistToken(context) ? 37 : 53) == 37) {
            int next = callNext + 61;
            callIndex = next % 128;
            if (next % 2 != 0) {
                this.setMode(AuthState2.DISABLED);
                throw null;
            }
            this.setMode(AuthState2.DISABLED);
        }
        TransferUtils2.isChecked();
        return out;
    }

    /**
     * After the parent prepares, a store left in ENABLED whose key cannot be restored is switched
     * to DISABLED.
     */
    @Override
    final void prepare(Context context) {
        int step = callNext + 3;
        callIndex = step % 128;
        super.prepare(context);
        if (!this.persistToken(context))
            this.setMode(AuthState2.DISABLED);
        int next = callNext + 93;
        callIndex = next % 128;
    }

    /**
     * Applies the parent's payload handling, then sets the mode from resolveState with the same
     * force gating as refresh, but does not restore the key.
     */
    @Override
    public final void applyPayload(Context context, boolean force, Document document) {
        super.applyPayload(context, force, document);
        AuthState2 state = resolveState(context);
        AuthState2 defaultState = AuthState2.ENABLED;

        if (state != defaultState) {
            setMode(state);
        } else {
            int index = callIndex;
            int step = index + 103;
            callNext = step % 128;
            // force keeps an enabled provider ENABLED; without force the mode becomes DISABLED
            // even though the provider reports ENABLED.
            if (force) {
                index += 91;
                callNext = index % 128;
                int marker = index % 2 == 0 ? 57 : 51;
                setMode(defaultState);
                if (marker != 51) {
                    int trap = 50 / 0;
                }
            } else {
                setMode(AuthState2.DISABLED);
            }
        }

        TransferUtils2.isChecked();
        int next = callIndex + 13;
        callNext = next % 128;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so checked exceptions pass through
        // undeclared; the RuntimeException return type lets callers write throw rethrow(...) so
        // the compiler treats the path as ending.
        throw (T) thrown;
    }
}
