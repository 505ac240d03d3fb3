package app.crypto9;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.crypto7.IntHolder;
import app.crypto7.OffsetHolder;
import reflection.ReflectionCache;

/**
 * Runtime string decryption into two lookup maps.
 */
@SuppressWarnings("deprecation")
public final class StringDecoder {

    // Cipher keys for the pair-wise character decoder
    private static char k1;
    private static char k2;
    private static char k3;
    private static char k4;

    // Lookup table for the indexed decoder
    private static char[] t1;

    // Byte table used to build reflective method names
    public static byte[] sn = null;

    public static int seed = 0;

    // Control-flow counters
    private static int flowSeed;
    private static int flowState;
    private static int initState;
    private static int initSeed;

    static final Map<String, String> ss;
    static final Map<String, String> bs;

    static {
        initTables();
        flowSeed = 0;
        flowState = 1;
        initState = 0;
        initSeed = 1;
        initKeys();
        ViewConfiguration.getTapTimeout();
        android.os.Process.getGidForName("");
        KeyEvent.getMaxKeyCode();
        KeyEvent.getMaxKeyCode();
        ExpandableListView.getPackedPositionGroup(0L);
        SystemClock.currentThreadTimeMillis();
        Color.alpha(0);
        ViewConfiguration.getMaximumFlingVelocity();
        TextUtils.lastIndexOf("", '0');

        Map<String, String> strings = new HashMap<>();
        float minVolume = AudioTrack.getMinVolume();
        int keyLength0 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8;
        Object[] keyOut0 = new Object[1];
        decodeString("", keyLength0, keyOut0);
        String key0 = ((String) keyOut0[0]).intern();
        int valueLength0 = 4 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] valueOut0 = new Object[1];
        decodeString("", valueLength0, valueOut0);
        strings.put(key0, ((String) valueOut0[0]).intern());

        int[] keyTable1 = {};
        Object[] keyOut1 = new Object[1];
        decodeTable(keyTable1, false, "", keyOut1);
        String key1 = ((String) keyOut1[0]).intern();
        long threadTime = SystemClock.currentThreadTimeMillis();
        int valueLength1 = 9 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        Object[] valueOut1 = new Object[1];
        decodeString("", valueLength1, valueOut1);
        strings.put(key1, ((String) valueOut1[0]).intern());

        int[] keyTable2 = {};
        Object[] keyOut2 = new Object[1];
        decodeTable(keyTable2, true, "", keyOut2);
        String key2 = ((String) keyOut2[0]).intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        int valueLength2 = 5 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] valueOut2 = new Object[1];
        decodeString("", valueLength2, valueOut2);
        strings.put(key2, ((String) valueOut2[0]).intern());

        int[] keyTable3 = {};
        Object[] keyOut3 = new Object[1];
        decodeTable(keyTable3, false, "", keyOut3);
        String key3 = ((String) keyOut3[0]).intern();
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int valueLength3 = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 8;
        Object[] valueOut3 = new Object[1];
        decodeString("", valueLength3, valueOut3);
        strings.put(key3, ((String) valueOut3[0]).intern());

        int keyLength4 = Color.alpha(0) + 7;
        Object[] keyOut4 = new Object[1];
        decodeString("", keyLength4, keyOut4);
        String key4 = ((String) keyOut4[0]).intern();
        int[] valueTable4 = {};
        Object[] valueOut4 = new Object[1];
        decodeTable(valueTable4, false, "", valueOut4);
        strings.put(key4, ((String) valueOut4[0]).intern());

        int keyLength5 = ExpandableListView.getPackedPositionChild(0L) + 12;
        Object[] keyOut5 = new Object[1];
        decodeString("", keyLength5, keyOut5);
        String key5 = ((String) keyOut5[0]).intern();
        int[] valueTable5 = {};
        Object[] valueOut5 = new Object[1];
        decodeTable(valueTable5, true, "", valueOut5);
        strings.put(key5, ((String) valueOut5[0]).intern());

        int[] keyTable6 = {};
        Object[] keyOut6 = new Object[1];
        decodeTable(keyTable6, true, "", keyOut6);
        String key6 = ((String) keyOut6[0]).intern();
        int valueLength6 = 6 - Gravity.getAbsoluteGravity(0, 0);
        Object[] valueOut6 = new Object[1];
        decodeString("", valueLength6, valueOut6);
        strings.put(key6, ((String) valueOut6[0]).intern());

        int keyLength7 = 11 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] keyOut7 = new Object[1];
        decodeString("", keyLength7, keyOut7);
        String key7 = ((String) keyOut7[0]).intern();
        int valueLength7 = TextUtils.indexOf("", "", 0) + 3;
        Object[] valueOut7 = new Object[1];
        decodeString("", valueLength7, valueOut7);
        strings.put(key7, ((String) valueOut7[0]).intern());
        ss = Collections.unmodifiableMap(strings);

        Map<String, String> debugStrings = new HashMap<>();
        int keyLength8 = Color.alpha(0) + 3;
        Object[] keyOut8 = new Object[1];
        decodeString("", keyLength8, keyOut8);
        String key8 = ((String) keyOut8[0]).intern();
        int valueLength8 = (byte) KeyEvent.getModifierMetaStateMask() + 4;
        Object[] valueOut8 = new Object[1];
        decodeString("", valueLength8, valueOut8);
        debugStrings.put(key8, ((String) valueOut8[0]).intern());

        int[] keyTable9 = {};
        Object[] keyOut9 = new Object[1];
        decodeTable(keyTable9, false, "", keyOut9);
        String key9 = ((String) keyOut9[0]).intern();
        int[] valueTable9 = {};
        Object[] valueOut9 = new Object[1];
        decodeTable(valueTable9, false, "", valueOut9);
        debugStrings.put(key9, ((String) valueOut9[0]).intern());

        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int keyLength10 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 11;
        Object[] keyOut10 = new Object[1];
        decodeString("", keyLength10, keyOut10);
        String key10 = ((String) keyOut10[0]).intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int valueLength10 = 13 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] valueOut10 = new Object[1];
        decodeString("", valueLength10, valueOut10);
        debugStrings.put(key10, ((String) valueOut10[0]).intern());
        bs = Collections.unmodifiableMap(debugStrings);

        int next = initSeed + 109;
        initState = next % 128;
        int parity = next % 2;
    }

    // Cipher key initialization
    static void initKeys() {
        k2 = '\u495c';
        k3 = '\u3930';
        k4 = '\ufcac';
        k1 = '\ue4bb';
        t1 = new char[]{};
    }

    // Method-name table initialization
    static void initTables() {
        sn = new byte[]{};
        seed = 76;
    }

    /**
     * Decodes character pairs with 16 rounds of a keyed mixing step and stores
     * the first {@code length} characters as a string in {@code out[0]}.
     */
    private static void decodeString(String encoded, int length, Object[] out) {
        try {
            int step = flowSeed + 61;
            flowState = step % 128;
            int parity = step % 2;
            char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            IntHolder position = new IntHolder();
            char[] result = new char[source.length];
            position.value = 0;
            char[] pair = new char[2];
            while (true) {
                int index = position.value;
                if ((index < source.length ? 72 : 69) != 72) {
                    out[0] = new String(result, 0, length);
                    return;
                }
                int step1 = flowSeed + 29;
                int state = flowState = step1 % 128;
                int parity1 = step1 % 2;
                pair[0] = source[index];
                index++;
                pair[1] = source[index];
                int step2 = state + 9;
                flowSeed = step2 % 128;
                int parity2 = step2 % 2;
                int sum = 58224;
                int round = 0;
                while (true) {
                    if ((round < 16 ? 0 : 1) != 0) {
                        int offset = position.value;
                        result[offset] = pair[0];
                        result[offset + 1] = pair[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = position;
                            args[0] = position;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(-1173172528);
                            if (method == null) {
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class owner = (Class) ReflectionCache.classFor(53 - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1),
                                        (char) (ImageFormat.getBitsPerPixel(0) + 36678),
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11);
                                byte first = (byte) 1;
                                byte second = (byte) (first - 1);
                                Object[] nameOut = new Object[1];
                                decodeName(first, second, (byte) second, nameOut);
                                method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                                cache.put(-1173172528, method);
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    char right = pair[1];
                    char left = pair[0];
                    int mixed = left + sum ^ (left << 4) + (char) (int) (k3 ^ 0x762d22e93c0fbdacL);
                    int shifted = left >>> 5;
                    char keyRight = k4;
                    Map<Integer, Object> cache;
                    char decodedRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyRight;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        cache = ReflectionCache.methodCache;
                        Object method = cache.get(60390832);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.classFor(243 - View.getDefaultSize(0, 0),
                                    (char) (45685 - MotionEvent.axisFromString("")), 9 - ImageFormat.getBitsPerPixel(0));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] nameOut = new Object[1];
                            decodeName(first, second, (byte) second, nameOut);
                            String name = (String) nameOut[0];
                            Class[] parameterTypes = new Class[4];
                            Class<Integer> intType = int.class;
                            parameterTypes[0] = intType;
                            parameterTypes[1] = intType;
                            parameterTypes[2] = intType;
                            parameterTypes[3] = intType;
                            method = owner.getMethod(name, parameterTypes);
                            cache.put(60390832, method);
                        }
                        decodedRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[1] = decodedRight;
                    char leftAgain = pair[0];
                    int mixed2 = decodedRight + sum ^ (decodedRight << 4) + (char) (int) (k1 ^ 0x762d22e93c0fbdacL);
                    int shifted2 = decodedRight >>> 5;
                    char keyLeft = k2;
                    char decodedLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyLeft;
                        args[2] = shifted2;
                        args[1] = mixed2;
                        args[0] = (int) leftAgain;
                        Object method = cache.get(60390832);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.classFor(243 - TextUtils.indexOf("", ""),
                                    (char) ((ViewConfiguration.getTouchSlop() >> 8) + 45686),
                                    9 - MotionEvent.axisFromString(""));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] nameOut = new Object[1];
                            decodeName(first, second, (byte) second, nameOut);
                            String name = (String) nameOut[0];
                            Class[] parameterTypes = new Class[4];
                            Class<Integer> intType = int.class;
                            parameterTypes[0] = intType;
                            parameterTypes[1] = intType;
                            parameterTypes[2] = intType;
                            parameterTypes[3] = intType;
                            method = owner.getMethod(name, parameterTypes);
                            cache.put(60390832, method);
                        }
                        decodedLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = decodedLeft;
                    sum -= 40503;
                    round++;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes a slice of the lookup table described by {@code table}
     * (start, count, shift, rotation), optionally masked, rotated and reversed,
     * and stores the result in {@code out[0]}.
     */
    private static void decodeTable(int[] table, boolean reverse, String mask, Object[] out) {
        try {
            Object maskBytes = mask;
            if ((mask != null ? 1 : 0) == 1) {
                int step = flowSeed + 67;
                flowState = step % 128;
                int parity = step % 2;
                maskBytes = mask.getBytes("");
            }
            byte[] flags = (byte[]) maskBytes;
            OffsetHolder cursor = new OffsetHolder();
            int start = table[0];
            int count = table[1];
            int shift = table[2];
            int rotation = table[3];
            char[] lookup = t1;
            if (lookup != null) {
                int length = lookup.length;
                char[] mapped = new char[length];
                int step = flowSeed + 45;
                flowState = step % 128;
                int parity = step % 2;
                for (int n = 0; n < length; n++) {
                    int branch = flowState + 37;
                    flowSeed = branch % 128;
                    if (branch % 2 != 0) {
                        char original = lookup[n];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1794141556);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.classFor(21
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 12)).getMethod("", int.class);
                                cache.put(1794141556, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mapped[n] = charValue;
                    } else {
                        char original = lookup[n];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1794141556);
                            if (method == null) {
                                int classId = 20 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                char classKey = (char) ExpandableListView.getPackedPositionType(0L);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.classFor(classId, classKey,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10))
                                        .getMethod("", int.class);
                                cache.put(1794141556, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mapped[n] = charValue;
                    }
                }
                lookup = mapped;
            }
            char[] chars = new char[count];
            System.arraycopy(lookup, start, chars, 0, count);
            if ((flags != null ? 0 : 1) == 0) {
                int step = flowState + 25;
                flowSeed = step % 128;
                int parity = step % 2;
                char[] decoded = new char[count];
                cursor.value = 0;
                char previous = '\0';
                while (true) {
                    int index = cursor.value;
                    if (index < count) {
                        int branch = flowState + 33;
                        flowSeed = branch % 128;
                        if (branch % 2 != 0 ? (flags[index] == 0 ? 80 : 50) != 50 : flags[index] == 1) {
                            char current = chars[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map<Integer, Object> cache = ReflectionCache.methodCache;
                                Object method = cache.get(485243730);
                                if (method == null) {
                                    int classId = (byte) KeyEvent.getModifierMetaStateMask() + 475;
                                    char classKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class owner = (Class) ReflectionCache.classFor(classId, classKey,
                                            12 - (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1));
                                    byte zero = (byte) 0;
                                    Object[] nameOut = new Object[1];
                                    decodeName((byte) 40, zero, (byte) zero, nameOut);
                                    String name = (String) nameOut[0];
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = owner.getMethod(name, parameterTypes);
                                    cache.put(485243730, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[index] = charValue;
                        } else {
                            char current = chars[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map<Integer, Object> cache = ReflectionCache.methodCache;
                                Object method = cache.get(1302600335);
                                if (method == null) {
                                    int classId = KeyEvent.normalizeMetaState(0) + 486;
                                    char classKey = (char) (25309 - (KeyEvent.getMaxKeyCode() >> 16));
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class owner = (Class) ReflectionCache.classFor(classId, classKey,
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 11);
                                    byte zero = (byte) 0;
                                    Object[] nameOut = new Object[1];
                                    decodeName((byte) 41, zero, (byte) zero, nameOut);
                                    String name = (String) nameOut[0];
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = owner.getMethod(name, parameterTypes);
                                    cache.put(1302600335, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[index] = charValue;
                        }
                        previous = decoded[cursor.value];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(-991152562);
                            if (method == null) {
                                int classId = 295 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class owner = (Class) ReflectionCache.classFor(classId,
                                        (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                        10 - KeyEvent.normalizeMetaState(0));
                                byte zero = (byte) 0;
                                Object[] nameOut = new Object[1];
                                decodeName((byte) 44, zero, (byte) zero, nameOut);
                                method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                                cache.put(-991152562, method);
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
                    chars = decoded;
                    break;
                }
            }
            int pos;
            if (rotation > 0) {
                int branch = flowState + 15;
                flowSeed = branch % 128;
                if ((branch % 2 != 0 ? 57 : 58) == 58) {
                    char[] copy = new char[count];
                    pos = 0;
                    System.arraycopy(chars, 0, copy, 0, count);
                    int tail = count - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                } else {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 1, copy, 1, count);
                    System.arraycopy(copy, 1, chars, count % rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 1, count - rotation);
                    pos = 0;
                }
            } else {
                pos = 0;
            }
            if (reverse) {
                char[] reversed = new char[count];
                while (true) {
                    cursor.value = pos;
                    pos = cursor.value;
                    if ((pos < count ? 1 : 0) == 0) {
                        break;
                    }
                    reversed[pos] = chars[count - pos - 1];
                    pos++;
                }
                chars = reversed;
            }
            if ((shift > 0 ? 19 : 90) != 90) {
                int step = flowSeed + 9;
                flowState = step % 128;
                int parity = step % 2;
                int at = 0;
                scan: while (true) {
                    cursor.value = at;
                    while (true) {
                        at = cursor.value;
                        if (at >= count) {
                            break scan;
                        }
                        int branch = flowState + 91;
                        flowSeed = branch % 128;
                        if (branch % 2 == 0) {
                            break;
                        }
                        chars[at] -= table[5];
                        cursor.value = at >> 0;
                    }
                    chars[at] -= table[2];
                    at++;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a method name from the byte table as running sums.
    private static void decodeName(int offset, int count, short index, Object[] out) {
        int value = offset + 70;
        int length = count * 4 + 1;
        int position = 4 - index * 4;
        byte[] table = sn;
        byte[] bytes = new byte[length];
        int written;
        if (table == null) {
            value += position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            position++;
            value = delta + value;
            written = next;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
