/*
 * Detects whether the app version code reported by DeviceInfo differs from a long kept in a
 * private SharedPreferences file, and writes the new code back when it does. hasChanged holds the
 * class-wide lock, reads the stored long through readStoredTimestamp, compares, and on a mismatch
 * calls writeStoredTimestamp, caching the boolean per instance. Both preference helpers get the
 * file name and the key by calling decodeString, which maps entries of the static chars table
 * through reflected helper methods using seed and a per-call key. decodeName builds those helper
 * method names from keyBytes and keyOffset, and the static counters stateA to stateD are rewritten
 * as these methods run.
 */
package app.auth4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import app.crypto7.CountHolder;
import app.support2.DeviceInfo;
import app.support2.FloatHelper;
import reflection.ReflectionCache;

/**
 * Compares the value reported by {@link DeviceInfo} with the one stored in
 * SharedPreferences and stores the new value when they differ. The result is
 * computed once per instance.
 */
public final class InstallTimestampChecker {
    /**
     * Source table read by decodeString at index start + position, so a call needs at least start
     * + length entries; assigned in initKeySeed.
     */
    private static char[] chars;
    /**
     * Passed as the third argument to the reflected four-argument transform for every character
     * decodeString produces.
     */
    private static long seed;
    /**
     * Read by decodeName as the table of differences subtracted from the running byte value;
     * initKeyBytes assigns it during static initialization, and being public it can be reassigned
     * from outside.
     */
    public static byte[] keyBytes = null;
    /**
     * Base from which decodeName's seed and size arguments are derived (keyOffset, keyOffset - 1,
     * keyOffset - 2); initKeyBytes sets it to 2.
     */
    public static int keyOffset;
    /**
     * The four state counters are each rewritten to the other counter plus a constant, modulo 128,
     * so they stay in 0..127; for example stateB becomes (stateA + 115) % 128.
     */
    private static int stateC;
    private static int stateD;
    private static int stateA;
    private static int stateB;
    /**
     * Static, so every instance's hasChanged call serializes on the same monitor, not only calls
     * on one instance.
     */
    private static final Object lock;

    /** Cached check result. */
    private Boolean cachedResult = null;

    static {
        // keyOffset and keyBytes are set before chars and seed, and class initialization finishes
        // before any static method here can run, so decodeString and decodeName always see these
        // fields assigned.
        keyOffset = 0;
        initKeyBytes();
        stateC = 0;
        stateD = 1;
        stateA = 0;
        stateB = 1;
        initKeySeed();
        KeyEvent.getModifierMetaStateMask();
        ExpandableListView.getPackedPositionType(0L);
        ViewConfiguration.getScrollBarSize();
        lock = new Object();
        // stateA was just set to 0, so next is 115 and stateB becomes 115; 115 is odd, so the
        // branch below is not entered during normal initialization.
        int next = stateA + 115;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Reads the stored long from the same file and key that writeStoredTimestamp uses, returning 0
     * when the key is absent, which is the case before the first write.
     */
    @SuppressLint("ApplySharedPref")
    private static long readStoredTimestamp(Context context) {
        int counter = stateA + 105;
        stateB = counter % 128;
        int parity = counter % 2;
        // For any pressed-state duration below 65536 the shift gives 0, so nameStart is 79;
        // writeStoredTimestamp arrives at the same 79, 47 and 47490, which keeps both methods on
        // one preferences file.
        int nameStart = (ViewConfiguration.getPressedStateDuration() >> 16) + 79;
        // Color.argb with all components 0 packs to 0, so the length is 47.
        int nameLength = 47 - Color.argb(0, 0, 0, 0);
        char nameKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 47490);
        Object[] nameResult = new Object[1];
        decodeString(nameStart, nameLength, nameKey, nameResult);
        SharedPreferences prefs = context.getSharedPreferences(
                ((String) nameResult[0]).intern(),
                Context.MODE_PRIVATE
        );
        // For a scroll bar size below 256 the shift gives 0 and keyStart is 126; with positive
        // scroll friction keyLength is 46 + 1 = 47, matching the 48 - 1 that writeStoredTimestamp
        // gets from a positive uptime.
        int keyStart = 126 - (ViewConfiguration.getScrollBarSize() >> 8);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int keyLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 46;
        char keyKey = (char) (View.resolveSizeAndState(0, 0, 0) + 7275);
        Object[] keyResult = new Object[1];
        decodeString(keyStart, keyLength, keyKey, keyResult);
        // The 0L default means a first run reports stored = 0, so hasChanged returns true unless
        // the version code itself is 0.
        long stored = prefs.getLong(((String) keyResult[0]).intern(), 0L);
        int next = stateB + 39;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return stored;
    }

    /** Stores the value in SharedPreferences synchronously. */
    @SuppressLint("ApplySharedPref")
    private static void writeStoredTimestamp(Context context, long value) {
        int counter = stateB + 29;
        stateA = counter % 128;
        int parity = counter % 2;
        // combineMeasuredStates(0, 0) and TextUtils.indexOf("", "") both give 0, so the file name
        // arguments are 79, 47 and 47490, the same as in readStoredTimestamp.
        int nameStart = 79 - View.combineMeasuredStates(0, 0);
        int nameLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 47;
        char nameKey = (char) (47490 - TextUtils.indexOf("", ""));
        Object[] nameResult = new Object[1];
        decodeString(nameStart, nameLength, nameKey, nameResult);
        SharedPreferences.Editor editor = context.getSharedPreferences(
                ((String) nameResult[0]).intern(),
                Context.MODE_PRIVATE
        ).edit();
        int keyStart = 126 - TextUtils.getOffsetBefore("", 0);
        long uptimeMillis = SystemClock.uptimeMillis();
        int keyLength = 48 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        float maxVolume = AudioTrack.getMaxVolume();
        // A positive maximum volume gives 7276 - 1 = 7275, the same key character
        // readStoredTimestamp obtains from resolveSizeAndState(0, 0, 0) + 7275.
        char keyKey = (char) (7276 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        Object[] keyResult = new Object[1];
        decodeString(keyStart, keyLength, keyKey, keyResult);
        // commit() writes synchronously, so the new value is persisted before hasChanged returns;
        // its boolean result is not checked.
        editor.putLong(((String) keyResult[0]).intern(), value).commit();
        int next = stateA + 83;
        stateB = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Called from the static block after initKeyBytes; decodeString reads both fields it assigns.
     */
    static void initKeySeed() {
        chars = new char[]{};
        seed = -712565574487441163L;
    }

    /**
     * Produces a String of length characters in out[0] in two passes: the first turns each source
     * char into a long by a reflected one-int method, passes that long with the position, seed and
     * key to a reflected four-argument method, and stores the result in values; the second narrows
     * each long to a char. Reflected methods are cached in ReflectionCache.methods under fixed
     * integer ids, so lookup and decodeName run only on first use of each id.
     */
    private static void decodeString(int start, int length, char key, Object[] out) {
        try {
            // The loop index lives in a holder because it is advanced by the reflected
            // two-argument helper rather than by ++; both loop conditions re-read counter.index
            // and end only when that helper moves it forward.
            CountHolder counter = new CountHolder();
            long[] values = new long[length];
            counter.index = 0;
            while (true) {
                int position = counter.index;
                // Reached once every position has a value; the counter is reset to 0 so the same
                // holder drives the second pass.
                if (position >= length) {
                    char[] decoded = new char[length];
                    counter.index = 0;
                    while (true) {
                        int charIndex = counter.index;
                        if (charIndex < length) {
                            // The cast keeps only the low 16 bits of each long produced in the
                            // first pass.
                            decoded[charIndex] = (char) (int) values[charIndex];
                            // Advances the counter through a reflected helper, looked up once and cached
                            try {
                                Object[] args = new Object[2];
                                args[1] = counter;
                                args[0] = counter;
                                Map<Integer, Object> methods = ReflectionCache.methods;
                                // Id 1588276246 names the counter-advance method for every lookup
                                // in this class, so whichever path runs first fills the shared
                                // cache entry for all later calls.
                                Object method = methods.get(1588276246);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollDefaultDelay() >> 16) + 263,
                                            (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                            View.getDefaultSize(0, 0) + 11);
                                    byte nameSeed = (byte) keyOffset;
                                    byte nameSize = (byte) (nameSeed - 2);
                                    Object[] name = new Object[1];
                                    decodeName(nameSeed, nameSize, (byte) nameSize, name);
                                    method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                    methods.put(1588276246, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                // Method.invoke wraps exceptions thrown by the target in
                                // InvocationTargetException, so the cause is rethrown to surface
                                // the original error; failures with no cause, such as a failed
                                // lookup, are rethrown unchanged.
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            int next = stateD + 111;
                            stateC = next % 128;
                            int parity = next % 2;
                            continue;
                        }
                        // out[0] serves as the result because the method returns void; callers
                        // read and intern it immediately.
                        out[0] = new String(decoded);
                        return;
                    }
                }
                int next = stateC + 111;
                stateD = next % 128;
                if (next % 2 == 0) {
                    char source = InstallTimestampChecker.chars[start >> position];
                    Map<Integer, Object> methods;
                    long sourceValue;
                    try {
                        Object[] args = {(int) source};
                        methods = ReflectionCache.methods;
                        Object method = methods.get(-432259014);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass(326 - ExpandableListView.getPackedPositionType(0L),
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 432),
                                    11 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                            byte nameSeed = (byte) (keyOffset - 2);
                            byte nameSize = (byte) nameSeed;
                            Object[] name = new Object[1];
                            decodeName(nameSeed, nameSize, (byte) nameSize, name);
                            method = helperClass.getMethod((String) name[0], int.class);
                            methods.put(-432259014, method);
                        }
                        // The reflected method must return a boxed Long, or this cast throws
                        // ClassCastException, which the outer catch rethrows.
                        sourceValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    long index = counter.index;
                    long seedValue = InstallTimestampChecker.seed;
                    long decodedValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seedValue;
                        args[1] = index;
                        args[0] = sourceValue;
                        Object method = methods.get(-1543183762);
                        if (method == null) {
                            int classStart = TextUtils.lastIndexOf("", '0') + 327;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class helperClass = (Class) ReflectionCache.loadClass(classStart,
                                    (char) (432 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    11 - Color.red(0));
                            byte nameSeed = (byte) (keyOffset - 1);
                            byte nameSize = (byte) (nameSeed - 1);
                            Object[] name = new Object[1];
                            decodeName(nameSeed, nameSize, (byte) nameSize, name);
                            String methodName = (String) name[0];
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = helperClass.getMethod(methodName, parameterTypes);
                            methods.put(-1543183762, method);
                        }
                        // Arguments go in the order source value, position, seed, key, matching
                        // the parameter types long, long, long, int registered for id -1543183762.
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    values[position] = decodedValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = methods.get(1588276246);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0') + 264,
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11);
                            byte nameSeed = (byte) keyOffset;
                            byte nameSize = (byte) (nameSeed - 2);
                            Object[] name = new Object[1];
                            decodeName(nameSeed, nameSize, (byte) nameSize, name);
                            method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                            methods.put(1588276246, method);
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
                // With start 79 and length 47 this reads chars[79] through chars[125], one entry
                // per position in order.
                char source = InstallTimestampChecker.chars[start + position];
                Map<Integer, Object> methods;
                long sourceValue;
                try {
                    Object[] args = {(int) source};
                    methods = ReflectionCache.methods;
                    Object method = methods.get(-432259014);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getLongPressTimeout() >> 16) + 326,
                                (char) (android.os.Process.getGidForName("") + 432),
                                ExpandableListView.getPackedPositionChild(0L) + 12);
                        byte nameSeed = (byte) (keyOffset - 2);
                        byte nameSize = (byte) nameSeed;
                        Object[] name = new Object[1];
                        decodeName(nameSeed, nameSize, (byte) nameSize, name);
                        method = helperClass.getMethod((String) name[0], int.class);
                        methods.put(-432259014, method);
                    }
                    sourceValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // The position is passed as a long because the four-argument helper is looked up
                // with long parameters in its second slot.
                long index = counter.index;
                long seedValue = InstallTimestampChecker.seed;
                long decodedValue;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seedValue;
                    args[1] = index;
                    args[0] = sourceValue;
                    Object method = methods.get(-1543183762);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass(326 - (android.os.Process.myTid() >> 22),
                                (char) (431 - View.resolveSize(0, 0)), 10 - TextUtils.indexOf("", '0', 0, 0));
                        byte nameSeed = (byte) (keyOffset - 1);
                        byte nameSize = (byte) (nameSeed - 1);
                        Object[] name = new Object[1];
                        decodeName(nameSeed, nameSize, (byte) nameSize, name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = int.class;
                        method = helperClass.getMethod(methodName, parameterTypes);
                        methods.put(-1543183762, method);
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // Each position is written once per call, so values has no unfilled slots when the
                // second pass starts.
                values[position] = decodedValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object method = methods.get(1588276246);
                    if (method == null) {
                        int classStart = TextUtils.getCapsMode("", 0, 0) + 263;
                        char classKey = (char) TextUtils.getOffsetAfter("", 0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class helperClass = (Class) ReflectionCache.loadClass(classStart, classKey,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10);
                        byte nameSeed = (byte) keyOffset;
                        byte nameSize = (byte) (nameSeed - 2);
                        Object[] name = new Object[1];
                        decodeName(nameSeed, nameSize, (byte) nameSize, name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        methods.put(1588276246, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
        } catch (Throwable undeclared) {
            // Every failure, including checked exceptions rethrown from the reflective calls,
            // leaves through sneakyThrow without being declared on this method.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Writes length = s * 4 + 1 bytes, starting at b * 2 + 102 and subtracting keyBytes[position]
     * after each byte, with position starting at 3 - i * 4 and pre-incremented. With keyOffset 2
     * the three callers pass (2, 0), (0, 0) and (1, 0), so length is 1, the loop writes only the
     * initial value and keyBytes is never indexed.
     */
    private static void decodeName(byte b, short s, int i, Object[] os) {
        int length = s * 4 + 1;
        int value = b * 2 + 102;
        byte[] source = InstallTimestampChecker.keyBytes;
        int position = 3 - i * 4;
        byte[] bytes = new byte[length];
        int index = -1;
        int last = length - 1;
        // With no table the start value becomes position - last, so the first byte still depends
        // only on the arguments.
        if (source == null) {
            value = -last + position;
            index = -1;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            position++;
            if (index == last) {
                // The high-byte String constructor with hibyte 0 maps each byte to the char with
                // the same unsigned value, 0 to 255.
                os[0] = new String(bytes, 0);
                return;
            }
            value = -source[position] + value;
        }
    }

    /**
     * Runs first in the static block; decodeName derives all its seed and size arguments from the
     * keyOffset set here.
     */
    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keyOffset = 2;
    }

    /** Returns true if the stored value differed from the current one and was updated; computed once per instance. */
    public boolean hasChanged(Context context) {
        // Within this class the preference helpers, decodeString and the state counters are
        // reached only through this method or static initialization, so this lock also orders
        // their updates.
        synchronized (lock) {
            // Computed only on the first call per instance; later calls return the cached answer
            // even if the stored preference has changed since.
            if (cachedResult == null) {
                // The returned instance is discarded; only the static getAppVersionCode call below
                // supplies a value.
                DeviceInfo.getInstance();
                long versionCode = DeviceInfo.getAppVersionCode(context);
                long stored = readStoredTimestamp(context);

                // For example, stored 41 and version code 42 writes 42 and yields true; a new
                // instance then reads 42 and yields false.
                if (stored != versionCode) {
                    writeStoredTimestamp(context, versionCode);
                    cachedResult = true;
                } else {
                    cachedResult = false;
                }
            }
            // Runs on every call, cached or not, and its result is discarded.
            FloatHelper.isReady();
            // Auto-unboxing here cannot hit null because the block above always assigns
            // cachedResult first.
            return cachedResult;
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, is thrown as
     * is; the RuntimeException return type only lets callers write throw sneakyThrow(...) and is
     * never actually returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
