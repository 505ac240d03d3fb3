/*
 * Connects callers to an authenticated session: connect starts a PageLoader and loadByName opens a
 * registered entry through a SessionHandler, and each adapts the loader or handler callbacks to
 * the caller's Listener. Both entry points check their arguments and the session's authentication
 * first, and on failure they throw ProtocolException with an ErrorCode. The text of those
 * exceptions is produced at run time by three private decoders. The decoders read static key
 * tables filled in by the static initializer and reach helper methods through reflection, caching
 * each Method in ReflectionCache.methods under a fixed int key. Several static counters are
 * stepped modulo 128 on each call and are shared by every instance.
 */
package app.session7;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.sync2.TaskException;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.auth5.PageLoader;
import app.auth5.Validator;
import app.crypto7.IntHolder;
import app.crypto7.IntPair;
import app.support.Tracer;

import welvivik.session.AccountManager;
import welvivik.session.ConfigProvider;

import app.client.SessionHandler;

import app.transfer.Category;
import app.transfer.Navigator;

import reflect.ReflectionCache;

import errors.ErrorCode;
import errors.ProtocolException;

/**
 * Holds only the session. All decoding state is static, so every instance shares the key tables,
 * the counters and the reflection cache.
 */
public final class SessionConnector {
    /**
     * Key table for decodeString. It is assigned only in initCharTables. Each decode maps its
     * entries into a fresh array and indexes that copy, so the decoders never rewrite this array.
     */
    private static char[] keyChars;
    private static int seedKey;
    /**
     * Branch selectors for decodeString. The byte path is tested first, then the char path, then
     * the int-code path.
     */
    private static boolean decodeFromChars;
    private static boolean decodeFromBytes;
    /**
     * Round keys for decodePairs. Keys 0 and 2 are mixed in directly, and keys 1 and 3 are passed
     * to the reflective round helper.
     */
    private static char cipherKey2;
    private static char cipherKey3;
    private static char cipherKey0;
    private static char cipherKey1;
    /**
     * Read by decodeBytes as a table of running-sum deltas. Its length also feeds the first
     * decodeBytes argument when decodeString resolves its cursor helper.
     */
    public static byte[] byteTable = null;
    /**
     * decodeString shifts this right by two to derive decodeBytes arguments. It is set to 0 here
     * and then overwritten by initByteTable.
     */
    public static int tableOffset;
    /**
     * Stepping counters: each update adds a constant to one counter and stores the sum modulo 128
     * in the other, so values stay in 0..127 while the inputs are non-negative.
     */
    private static int decodeState;
    private static int decodeCounter;
    private static int callCounter;
    private static int callState;
    /**
     * Queried for authentication on every public call and handed to each PageLoader or
     * SessionHandler this class creates.
     */
    final AccountManager session;

    static {
        // The order matters: initByteTable must fill byteTable before any decodeBytes call, and
        // initCharTables must assign the keys and flags before decodeString or decodePairs run.
        tableOffset = 0;
        initByteTable();
        decodeState = 0;
        decodeCounter = 1;
        callCounter = 0;
        callState = 1;
        initCharTables();
        android.os.Process.getElapsedCpuTime();
        // With callCounter 0 the step is 63, so callState becomes 63 % 128 = 63.
        int step = callCounter + 63;
        callState = step % 128;
        int parity = step % 2;
    }

    public SessionConnector(AccountManager session) {
        this.session = session;
    }

    /**
     * Initializes the key tables and flags used by the string decoders.
     */
    static void initCharTables() {
        // Assigns every key and turns on both the byte and char paths. It must run before the
        // first decode, because the decoders read these fields without checking them.
        keyChars = new char[]{};
        decodeFromChars = true;
        decodeFromBytes = true;
        seedKey = -642712452;
        cipherKey3 = '\ubc89';
        cipherKey0 = '\u335c';
        cipherKey1 = '\udf64';
        cipherKey2 = '\u33ae';
    }

    /**
     * Initializes the byte lookup table used by decodeBytes.
     */
    static void initByteTable() {
        // Replaces the table wholesale. decodeBytes reads it by position, so its length bounds
        // every name decodeBytes can build.
        byteTable = new byte[]{};
        tableOffset = 15;
    }

    /**
     * Decodes a string from bytes, chars or codes against the key table,
     * depending on which decoding flags are set.
     */
    private static void decodeString(String text, int offset, int[] codes, String byteText, Object[] result) {
        // The whole body is wrapped so that checked exceptions from getBytes or reflection leave
        // through rethrow as they are, undeclared.
        try {
            Object byteSource = byteText;
            if (byteText != null) {
                int step = decodeCounter + 75;
                decodeState = step % 128;
                int parity = step % 2;
                // String.getBytes(String) declares UnsupportedEncodingException for an unknown
                // charset name; the outer catch passes it on through rethrow.
                byteSource = byteText.getBytes("");
            }
            byte[] byteInput = (byte[]) byteSource;
            Object charSource;
            if (text != null) {
                int step = decodeCounter + 107;
                decodeState = step % 128;
                if ((step % 2 != 0 ? 0 : 1) != 1) {
                    text.toCharArray();
                    throw null;
                }
                charSource = text.toCharArray();
            } else {
                charSource = text;
            }
            char[] charInput = (char[]) charSource;
            // cursor.length holds the input length and cursor.index the next output slot. In the
            // byte and char paths this method never advances the index itself; it passes the
            // cursor to a reflective helper after each char.
            IntPair cursor = new IntPair();
            char[] table = keyChars;
            if (table != null) {
                int length = table.length;
                // Each decode repeats this mapping, calling a reflective int-to-char method once
                // per key entry.
                char[] mapped = new char[length];
                int index = 0;
                while (index < length) {
                    char value = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) value};
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        // On the first use, the class comes from ReflectionCache.loadClass and the
                        // method name from decodeBytes. The Method is then stored under this key,
                        // so later entries and later decodes skip the lookup.
                        Object method = methods.get(-551718519);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0) + 146,
                                    (char) (TextUtils.indexOf("", '0') + 1), TextUtils.getOffsetAfter("", 0) + 18);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) second, name);
                            method = type.getMethod((String) name[0], int.class);
                            methods.put(-551718519, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    mapped[index] = charValue;
                    index++;
                    int step = decodeState + 53;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                }
                table = mapped;
            }
            // The salt comes from a reflective int-to-int method applied to seedKey. It is
            // subtracted from every output char in all three paths.
            int seed = seedKey;
            int salt;
            try {
                Object[] args = {seed};
                Map<Integer, Object> methods = ReflectionCache.methods;
                Object method = methods.get(1934087345);
                if (method == null) {
                    int classIndex = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 509;
                    char classKey = (char) ((android.os.Process.myPid() >> 22) + 40970);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class type = (Class) ReflectionCache.loadClass(classIndex, classKey,
                            12 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                    byte first = (byte) (tableOffset >>> 2);
                    byte second = (byte) (first - 3);
                    Object[] name = new Object[1];
                    decodeBytes(first, second, (byte) second, name);
                    method = type.getMethod((String) name[0], int.class);
                    methods.put(1934087345, method);
                }
                salt = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // The 49/86 ternary only tests decodeFromBytes. When the flag is set, this path
            // returns, and the char and code paths are not reached.
            if ((decodeFromBytes ? 49 : 86) != 86) {
                char[] output = new char[cursor.length = byteInput.length];
                cursor.index = 0;
                while (true) {
                    int index = cursor.index;
                    int last = cursor.length;
                    if (index < last) {
                        last--;
                        // Reads the input back to front: with length 4, slot 0 takes byteInput[3]
                        // and slot 1 takes byteInput[2]. The byte, which may be negative, plus
                        // offset indexes the mapped table, and the salt is subtracted before
                        // narrowing to char.
                        output[index] = (char) (table[byteInput[last - index] + offset] - salt);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map<Integer, Object> methods = ReflectionCache.methods;
                            Object method = methods.get(1069134329);
                            if (method == null) {
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int classIndex = 54 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                                char classKey = (char) (36677 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                long uptime = SystemClock.uptimeMillis();
                                Class type = (Class) ReflectionCache.loadClass(classIndex, classKey,
                                        (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 10);
                                byte first = (byte) byteTable.length;
                                byte second = (byte) (first - 4);
                                Object[] name = new Object[1];
                                decodeBytes(first, second, (byte) second, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                methods.put(1069134329, method);
                            }
                            ((Method) method).invoke(null, args);
                            // continue re-reads cursor.index, so the loop ends only once the
                            // helper has moved the index up to cursor.length.
                            continue;
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                    result[0] = new String(output);
                    return;
                }
            }
            // Char path: the same reversed walk, but offset is subtracted from each input char
            // instead of added.
            if ((decodeFromChars ? 71 : 67) != 67) {
                int step = decodeCounter + 5;
                decodeState = step % 128;
                int parity = step % 2;
                char[] output = new char[cursor.length = charInput.length];
                cursor.index = 0;
                while (true) {
                    int index = cursor.index;
                    int last = cursor.length;
                    if ((index < last ? 0 : 1) != 0) {
                        result[0] = new String(output);
                        return;
                    }
                    last--;
                    output[index] = (char) (table[charInput[last - index] - offset] - salt);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(1069134329);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getDoubleTapTimeout() >> 16) + 53,
                                    (char) (TextUtils.getCapsMode("", 0, 0) + 36677),
                                    11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte first = (byte) byteTable.length;
                            byte second = (byte) (first - 4);
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) second, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            methods.put(1069134329, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
            }
            // Int-code path, used when neither flag is set. Here the index advances locally, and
            // cursor.index is only written and read back.
            char[] output = new char[cursor.length = codes.length];
            int index = 0;
            while (true) {
                cursor.index = index;
                index = cursor.index;
                int last = cursor.length;
                if (index >= last) {
                    break;
                }
                last--;
                // Same reversed lookup: with three codes, output[0] uses codes[2] - offset as the
                // table index, minus the salt.
                output[index] = (char) (table[codes[last - index] - offset] - salt);
                index++;
            }
            result[0] = new String(output);
        } catch (Throwable t) {
            // Any failure, including one unwrapped from a reflective call, leaves as the original
            // throwable.
            throw rethrow(t);
        }
    }

    /**
     * Deciphers the input two chars at a time in 16 rounds and keeps the
     * first {@code length} chars of the result.
     */
    private static void decodePairs(String text, int length, Object[] result) {
        // Deciphers chars in pairs and returns the first length chars. The input must have an even
        // length, because the second char of each pair is read without a bound check.
        try {
            Object charSource;
            // A null text stays null. Any other text is copied into a char array and stepped twice
            // through the counters.
            if ((text != null ? 97 : 18) != 97) {
                charSource = text;
            } else {
                int step = decodeState + 115;
                decodeCounter = step % 128;
                int parity = step % 2;
                charSource = text.toCharArray();
                int nextStep = decodeCounter + 81;
                decodeState = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            char[] input = (char[]) charSource;
            IntHolder cursor = new IntHolder();
            // The output has the same length as the input. The final String is cut to length,
            // which therefore must not exceed the input length.
            char[] output = new char[input.length];
            cursor.index = 0;
            char[] pair = new char[2];
            // Each pass of this labelled loop deciphers the pair at cursor.index and cursor.index
            // + 1 over 16 rounds.
            pairs: while (true) {
                int index = cursor.index;
                if (index < input.length) {
                    int step = decodeState + 53;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    pair[0] = input[index];
                    index++;
                    pair[1] = input[index];
                    // sum starts at 58224 and drops by 40503 per round, e.g. 58224 - 40503 = 17721
                    // after the first round.
                    int sum = 58224;
                    int round = 0;
                    while (true) {
                        // After the 16th round, the pair is written at the cursor position and the
                        // cursor is handed to a reflective helper. This method never advances
                        // cursor.index itself.
                        if ((round < 16 ? 63 : 86) != 63) {
                            int position = cursor.index;
                            output[position] = pair[0];
                            output[position + 1] = pair[1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map<Integer, Object> methods = ReflectionCache.methods;
                                Object method = methods.get(-1173172528);
                                if (method == null) {
                                    int classIndex = 53 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    long uptime = SystemClock.uptimeMillis();
                                    Class type = (Class) ReflectionCache.loadClass(classIndex,
                                            (char) (36678 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)),
                                            11 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeBytes((byte) 45, zero, (byte) zero, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    methods.put(-1173172528, method);
                                }
                                ((Method) method).invoke(null, args);
                                // continue pairs re-reads cursor.index, so progress to the next
                                // pair depends entirely on that helper call.
                                continue pairs;
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                        }
                        char second = pair[1];
                        char first = pair[0];
                        // Since + binds tighter than ^, this is (first + sum) XOR ((first << 4) +
                        // k). The (char) cast keeps only the low 16 bits of cipherKey0 XORed with
                        // the long constant.
                        int mixed = first + sum ^ (first << 4) + (char) (int) (cipherKey0 ^ 0x762d22e93c0fbdacL);
                        int shifted = first >>> 5;
                        char key = cipherKey1;
                        Map<Integer, Object> methods;
                        char charValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) second;
                            methods = ReflectionCache.methods;
                            // Both half-rounds share key 60390832. The methods map fetched here is
                            // reused for the second half-round below.
                            Object method = methods.get(60390832);
                            if (method == null) {
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                Class type = (Class) ReflectionCache.loadClass(244
                                        - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                        (char) (TextUtils.lastIndexOf("", '0', 0) + 45687),
                                        10 - (ViewConfiguration.getScrollBarSize() >> 8));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeBytes((byte) 46, zero, (byte) zero, name);
                                String methodName = (String) name[0];
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = type.getMethod(methodName, parameterTypes);
                                methods.put(60390832, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        // The second half is updated first, then the first half is recomputed from
                        // the new second half. Swapping these steps would change every result.
                        pair[1] = charValue;
                        char currentFirst = pair[0];
                        int mixedNext = charValue + sum ^ (charValue << 4) + (char) (int) (cipherKey2 ^ 0x762d22e93c0fbdacL);
                        int shiftedNext = charValue >>> 5;
                        char nextKey = cipherKey3;
                        char nextFirst;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) nextKey;
                            args[2] = shiftedNext;
                            args[1] = mixedNext;
                            args[0] = (int) currentFirst;
                            Object method = methods.get(60390832);
                            if (method == null) {
                                int classIndex = 243 - KeyEvent.normalizeMetaState(0);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class type = (Class) ReflectionCache.loadClass(classIndex,
                                        (char) ((degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1) + 45686),
                                        9 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeBytes((byte) 46, zero, (byte) zero, name);
                                String methodName = (String) name[0];
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = type.getMethod(methodName, parameterTypes);
                                methods.put(60390832, method);
                            }
                            nextFirst = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        pair[0] = nextFirst;
                        // Subtracting the step each round runs the schedule downward from its
                        // starting value, e.g. 17721 - 40503 = -22782 after round two.
                        sum -= 40503;
                        round++;
                    }
                }
                // Reached once cursor.index passes the input length. If length exceeds the input
                // length, the String constructor throws IndexOutOfBoundsException.
                result[0] = new String(output, 0, length);
                return;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Builds a string from running sums over the byte lookup table.
     */
    private static void decodeBytes(int start, int lengthKey, short offsetKey, Object[] result) {
        // Output size from lengthKey: 0 gives 1 byte and -2 gives 1 + 8 = 9 bytes. Any positive
        // lengthKey gives a negative size, and the array allocation then throws.
        int length = 1 - lengthKey * 4;
        byte[] table = byteTable;
        // The first byte is 116 - start. Each later byte adds the next table entry to the previous
        // value, so the table holds differences rather than characters.
        int value = 116 - start;
        // position is incremented before each read, so the first delta comes from index 4 - 2 *
        // offsetKey.
        int position = 3 - offsetKey * 2;
        byte[] output = new byte[length];
        int index;
        // With no table, the starting value becomes length + position instead. Only a one-byte
        // result finishes without reading the table.
        if (table == null) {
            value = length + position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            position++;
            output[index] = (byte) value;
            if (next == length) {
                // The String(byte[], int hibyte) constructor puts hibyte 0 above each byte, so
                // every char lies in 0..255.
                result[0] = new String(output, 0);
                return;
            }
            byte delta = table[position];
            index = next;
            // value is kept as an int and narrowed to a byte only when stored, e.g. 120 + 20 = 140
            // is stored as -116.
            value = delta + value;
        }
    }

    /**
     * Starts a page loader with the given options once the session is authenticated.
     *
     * @param context  host context
     * @param options  loader options
     * @param listener optional callback for events and completion
     * @param config   loader configuration
     */
    public final void connect(Context context, Validator options, Listener listener, ConfigProvider config) {
        // The checks run in order: a null context fails before the session is asked about
        // authentication, and only an authenticated session starts a loader.
        try {
            // With callCounter 0 the step is 123, so callState becomes 123 and the parity is 1.
            int step = callCounter + 123;
            callState = step % 128;
            int parity = step % 2 == 0 ? 0 : 1;
            Tracer.trace();
            if (parity != 1) {
                throw null;
            }
            if (context != null) {
                if (this.session.isAuthenticated()) {
                    Boolean initial = Boolean.FALSE;
                    // The flag is shared between this call and the listener below, so the restart
                    // on the first J0 step can happen at most once per connect call.
                    AtomicReference started = new AtomicReference<>(initial);
                    SessionConnector connector = this;
                    // Captures context, options, config, listener and this connector. The same
                    // instance is passed to the restarted loader, so events from both loaders pass
                    // through it.
                    PageLoader.LoaderListener loaderListener = new PageLoader.LoaderListener() {
                        private static int eventCounter;
                        private static int eventState = 1;

                        @Override
                        public final void onEvent(Navigator navigator) {
                            Tracer.trace();
                            // The first J0 step restarts loading once with a fresh loader
                            if ((navigator.getStep() == Category.J0 ? 38 : 56) != 56 && !(Boolean) started.get()) {
                                Tracer.trace();
                                // The flag is set before the new loader starts, so a failed
                                // restart is never retried, and a later J0 step falls through to
                                // the caller's listener.
                                started.set(Boolean.TRUE);
                                try {
                                    if (false) {
                                        throw (TaskException) null;
                                    }
                                    new PageLoader(context, this, connector.session).start(options, config);
                                } catch (TaskException failure) {
                                    // A failed restart ends handling quietly. The triggering event
                                    // is not forwarded to the caller either.
                                    Tracer.trace();
                                    return;
                                }
                                int step = eventCounter + 85;
                                eventState = step % 128;
                                if ((step % 2 == 0 ? 0 : 1) != 0) {
                                    return;
                                }
                                int crash = 17 / 0;
                                return;
                            }
                            // Other events, and any J0 step after the restart, go to the caller's
                            // onMessage. With no listener they are dropped.
                            Listener target = listener;
                            if (target != null) {
                                int step = eventState + 39;
                                eventCounter = step % 128;
                                int marker = step % 2 != 0 ? 44 : 72;
                                target.onMessage(navigator);
                                if (marker == 44) {
                                    throw null;
                                }
                            }
                        }

                        @Override
                        public final void onDone() {
                            int step = eventCounter + 73;
                            eventState = step % 128;
                            int parity = step % 2;
                            Tracer.trace();
                            Listener target = listener;
                            if ((target != null ? 0 : 1) != 1) {
                                int next = eventCounter + 121;
                                eventState = next % 128;
                                int marker = next % 2 == 0 ? 1 : 0;
                                target.onFinish();
                                if (marker == 1) {
                                    int crash = 65 / 0;
                                }
                            }
                        }
                    };
                    // The initial loader. Its listener may start a second loader with the same
                    // options and config.
                    PageLoader loader = new PageLoader(context, loaderListener, this.session);
                    try {
                        if (false) {
                            throw (TaskException) null;
                        }
                        loader.start(options, config);
                    } catch (TaskException e) {
                        ErrorCode code = ErrorCode.InvalidFormat;
                        float friction = ViewConfiguration.getScrollFriction();
                        // The offset is 128 minus the sign of the scroll friction, which is 1, 0
                        // or -1.
                        int offset = 128 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1);
                        Object[] decoded = new Object[1];
                        decodeString(null, offset, null,
                                "",
                                decoded);
                        String message = ((String) decoded[0]).intern();
                        throw new ProtocolException(code, message, e);
                    }
                    int next = callCounter + 23;
                    callState = next % 128;
                    int nextParity = next % 2;
                    return;
                }
                // Reached when the context is present but the session is not authenticated. Both
                // the message and the detail come from decodePairs.
                ErrorCode code = ErrorCode.WrongState;
                int offset = 5 - TextUtils.lastIndexOf("", '0');
                Object[] decoded = new Object[1];
                decodePairs("", offset, decoded);
                String message = ((String) decoded[0]).intern();
                int detailOffset = Gravity.getAbsoluteGravity(0, 0) + 42;
                Object[] detailDecoded = new Object[1];
                decodePairs("",
                        detailOffset, detailDecoded);
                String detail = ((String) detailDecoded[0]).intern();
                throw new ProtocolException(code, message, detail);
            }
            // Reached for a null context. The message comes from decodeString's byte path.
            ErrorCode code = ErrorCode.Mandatory;
            int offset = 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] decoded = new Object[1];
            decodeString(null, offset, null, "", decoded);
            String message = ((String) decoded[0]).intern();
            throw new ProtocolException(code, message);
        } catch (Throwable t) {
            // Unchecked exceptions and ProtocolException leave as they are, through rethrow.
            throw rethrow(t);
        }
    }

    /**
     * Opens the entry registered under the given name.
     *
     * @param context  host context
     * @param name     key of the registered entry
     * @param listener optional callback for events and completion
     * @throws ProtocolException on missing arguments, wrong state or an unknown name
     */
    public final void loadByName(Context context, String name, Listener listener) throws ProtocolException {
        // With callCounter 0 the step is 29, so callState becomes 29.
        int step = callCounter + 29;
        callState = step % 128;
        int parity = step % 2;
        Tracer.trace();
        // The checks run in order: context, then name, then authentication, then registry
        // membership. The first failure decides the ErrorCode.
        if (context != null) {
            if (name != null) {
                if (this.session.isAuthenticated()) {
                    // The registry is checked by exact key, so the name must match a registered
                    // key exactly.
                    if (this.session.getCallbacks().getRegistry().containsKey(name)) {
                        // The handler is not kept: setToken(name) is called on it directly, and
                        // its callbacks reach the caller only through this adapter.
                        new SessionHandler(context, new SessionHandler.SessionListener() {
                            private static int eventCounter;
                            private static int eventState = 1;

                            @Override
                            public final void onEvent(Navigator navigator) {
                                int step = eventCounter + 9;
                                eventState = step % 128;
                                int parity = step % 2;
                                Tracer.trace();
                                if (parity == 0) {
                                    throw null;
                                }
                                Listener target = listener;
                                // Events are passed to onMessage only when a listener was given;
                                // otherwise only the counters move.
                                if ((target != null ? 92 : 42) != 42) {
                                    target.onMessage(navigator);
                                    int next = eventState + 125;
                                    eventCounter = next % 128;
                                    int nextParity = next % 2;
                                }
                                int last = eventState + 47;
                                eventCounter = last % 128;
                                int lastParity = last % 2;
                            }

                            @Override
                            public final void onClose() {
                                int step = eventCounter + 17;
                                eventState = step % 128;
                                int parity = step % 2 == 0 ? 0 : 1;
                                Tracer.trace();
                                if (parity == 0) {
                                    throw null;
                                }
                                Listener target = listener;
                                // Closing the handler is reported to the caller as onFinish.
                                if ((target != null ? 25 : 49) != 49) {
                                    target.onFinish();
                                }
                                int next = eventCounter + 11;
                                eventState = next % 128;
                                int nextParity = next % 2;
                            }
                        }, this.session).setToken(name);
                        int next = callState + 43;
                        callCounter = next % 128;
                        int nextParity = next % 2;
                        return;
                    }
                    // Reached when the session is authenticated but no entry is registered under
                    // the name.
                    ErrorCode code = ErrorCode.Unknown;
                    int offset = KeyEvent.normalizeMetaState(0) + 4;
                    Object[] decoded = new Object[1];
                    decodePairs("", offset, decoded);
                    String message = ((String) decoded[0]).intern();
                    throw new ProtocolException(code, message);
                }
                // Reached when both arguments are present but the session is not authenticated.
                // The message and detail are decoded separately.
                ErrorCode code = ErrorCode.WrongState;
                int offset = 6 - Drawable.resolveOpacity(0, 0);
                Object[] decoded = new Object[1];
                decodePairs("", offset, decoded);
                String message = ((String) decoded[0]).intern();
                int detailOffset = 41 - TextUtils.lastIndexOf("", '0');
                Object[] detailDecoded = new Object[1];
                decodePairs("",
                        detailOffset, detailDecoded);
                String detail = ((String) detailDecoded[0]).intern();
                throw new ProtocolException(code, message, detail);
            }
            // Reached for a null name with a non-null context. Unlike the null-context case, the
            // message comes from decodePairs and there is no detail.
            ErrorCode code = ErrorCode.Mandatory;
            int offset = 4 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] decoded = new Object[1];
            decodePairs("", offset, decoded);
            String message = ((String) decoded[0]).intern();
            throw new ProtocolException(code, message);
        }
        // Reached for a null context, before the name is looked at. The message comes from
        // decodeString and is passed together with a detail argument.
        ErrorCode code = ErrorCode.Mandatory;
        int offset = Gravity.getAbsoluteGravity(0, 0) + 127;
        Object[] decoded = new Object[1];
        decodeString(null, offset, null, "", decoded);
        String message = ((String) decoded[0]).intern();
        throw new ProtocolException(code, message, "");
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
