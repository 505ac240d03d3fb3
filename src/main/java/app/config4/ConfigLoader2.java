/*
 * Reads six settings from a Document and packs them into a SettingsFlags record, rebuilding each
 * entry's key string at run time with decodeString from the static byte table. The class
 * initializer runs first and fills keyBytes, cipherBytes and keyA to keyC, which decodeString and
 * buildName read on every call. decodeString gets its helper methods by reflection through
 * ReflectionCache, caching each Method under an integer id, and buildName supplies the names of
 * two of them. Any failure inside decodeString is rethrown unchecked through sneakyThrow, while a
 * CryptoException in loadConfig becomes a PayloadException.
 */
package app.config4;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import app.crypto.error.CryptoException;
import app.crypto.error.Document;
import app.crypto7.CharIntRecord;
import app.screenstate.Callback;
import app.settings.SettingsFlags;
import app.support2.FloatHelper;
import reflection.ReflectionCache;
import welvivik.session.PayloadException;

/**
 * Reads a settings flags record from a document whose keys are stored as
 * encoded strings.
 */
public final class ConfigLoader2 {

    // Encoded string tables and their keys.
    private static byte[] cipherBytes;
    /**
     * No code here assigns cipherShorts, so it keeps its default null; decodeString reads it only
     * on branches taken when cipherBytes is null.
     */
    private static short[] cipherShorts;
    /**
     * Set once by initTables. decodeString mixes keyA and keyB with the long mask and also passes
     * keyA, keyB and keyC straight to the reflected helpers.
     */
    private static int keyA;
    private static int keyB;
    private static int keyC;

    /**
     * buildName reads keyBytes as the steps between successive name bytes; the one-character names
     * requested in this class never index it.
     */
    public static byte[] keyBytes;
    public static int keyValue;

    /**
     * slotBase and slotStep are set to 1 and never changed, so each update writes a fixed value:
     * lastSlot gets 14, 24 or 48, and nextSlot gets 122 or 4.
     */
    private static int lastSlot;
    private static int slotBase;
    private static int nextSlot;
    private static int slotStep;

    /**
     * Fills keyBytes before any method of the class can run, because the static block calls it
     * first.
     */
    static void initKeys() {
        keyBytes = new byte[] { 0x79, 0x2d, -42, -114 };
        keyValue = 34;
    }

    /**
     * Stores the encoded table and the three int keys that decodeString combines with its per-call
     * arguments to find and rebuild each string.
     */
    static void initTables() {
        cipherBytes = new byte[] { 0x0b, -57, -61, -63, -16, -47, -78, 0x5d, -1, -55, -19, -9, -46, -10, -46, 0x31, 0x1b, -31, -31, -90,
                0x32, 0x1d, 0x18, -21, -54, 0x51, 0x1e, 0x1f, -24, -90, 0x45, -25, -23, 0x15, 0x1f, -14, 0x1e, 0x12, -79, 0x5b, 0x1b, -25, 0x17, -15, 0x14,
                0x17, -26, -17, 0x0f, -29, -25, -25, 0x05, -47, 0x61, -55, 0x71, -49, -47, -57, 0x77, -98, -4, 0x61, -101, -52, 0x62, -43, 0x61, 0x01, -47,
                -70, -125, -52, -56, -84, -85, -35, -53, -91, -46, -56, -75, -41, -66, -78, -17, -121, -58, -46, 0x06, -115, -42, -117, -81, -114, -113, -37,
                -109, -6, 0x73, -36, -105, -37, -117, -40, -35, -118, 0x3f, 0x3e, 0x75, 0x3d, 0x24, -100, 0x71, 0x0c, 0x15, 0x4e, 0x0a, 0x60, 0x0a, 0x01,
                0x75, 0x58, 0x5b, 0x0a, 0x67, 0x3e, 0x00, 0x0f, 0x4d, 0x0b, 0x02, 0x03, 0x0a, 0x04, 0x52, -71, 0x44, -122, -76, 0x49, 0x52, 0x63, 0x42,
                -71, -128, 0x57, 0x4b, -73, 0x48, 0x31, -119, 0x70, -121, 0x65, -103, -113, 0x4b, -87, -124, -120, 0x6a, 0x65, -106, -119, 0x70, -121, 0x65,
                -120, -116, -121, 0x70, 0x43, -113, -122, -119, 0x46, -82, -127, 0x77, -113, 0x70, 0x7a, 0x61, -104, -120, -118, 0x23, -66, -118, -1, -99,
                -101, -81, -91, -110, -90, -78, 0x53, -23, -87, -99, -82, 0x60, -106, 0x62, -84, -91, 0x62, 0x50, -21, -87, 0x63, 0x61, -79, 0x4f, -28, -89,
                -77, -107, -79, -98, -87, -98, -108, -83, -103, 0x5d, -14, -89, -98, -83, -100, -101, 0x62, -69, 0x73, 0x7d, -14, -89, -92, 0x79 };

        keyB = 1122558692;
        keyC = -762650169;
        keyA = 1124994719;
    }

    static {
        initKeys();
        initTables();

        ConfigLoader2.lastSlot = 0;
        ConfigLoader2.slotBase = 1;
        ConfigLoader2.nextSlot = 0;
        ConfigLoader2.slotStep = 1;

        // The results of these platform calls are discarded and change no field.
        android.os.Process.getElapsedCpuTime();
        android.view.View.combineMeasuredStates(0, 0);
        android.view.ViewConfiguration.getKeyRepeatTimeout();
        android.view.ViewConfiguration.getJumpTapTimeout();
        android.view.ViewConfiguration.getScrollDefaultDelay();

        // slotStep is 1 here, so nextSlot becomes (1 + 121) % 128 = 122.
        ConfigLoader2.nextSlot = (ConfigLoader2.slotStep + 0x79) % 0x80;
    }

    /**
     * Decodes six key strings in turn and reads the matching entries: four booleans, a string
     * passed to Callback.from, and an int with fallback -1. They go to SettingsFlags in that
     * order. A CryptoException from any step becomes a PayloadException whose message is a decoded
     * prefix followed by the original message.
     */
    public static SettingsFlags loadConfig(Document document) throws PayloadException {
        SettingsFlags flags;
        try {
            FloatHelper.isReady();

            // Each decodeString call writes its result to element 0 of a one-slot array, which is
            // cast to String and interned before use as a key. The five numeric arguments are
            // platform calls on zero or empty input plus literals, and together they select and
            // transform the run of the table that is decoded.
            Object[] firstKey = new Object[1];
            decodeString((short) (View.resolveSize(0, 0) + 88),
                    (byte) (TextUtils.indexOf("", "") - 85),
                    -31910864 - TextUtils.indexOf("", '0', 0, 0),
                    1872624908 - View.resolveSizeAndState(0, 0, 0),
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 121, firstKey);
            boolean firstFlag = document.getBoolean(((String) firstKey[0]).intern(), Boolean.FALSE);

            short secondShift = (short) (-59 - TextUtils.getOffsetBefore("", 0));
            byte secondMask = (byte) (View.combineMeasuredStates(0, 0) - 19);
            // Only the sign of the volume reaches the argument: the nested conditional maps it to
            // 1, 0 or -1. The same sign pattern is used for the other float and long readings
            // below.
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] secondKey = new Object[1];
            decodeString(secondShift, secondMask,
                    -31910845 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                    (android.os.Process.myTid() >> 22) + 1872624922,
                    -121 - View.combineMeasuredStates(0, 0), secondKey);
            boolean secondFlag = document.getBoolean(((String) secondKey[0]).intern(), Boolean.FALSE);

            short thirdShift = (short) (KeyEvent.keyCodeFromString("") - 43);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] thirdKey = new Object[1];
            decodeString(thirdShift,
                    (byte) (25 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                    -31910825 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                    1872624968 - AndroidCharacter.getMirror('0'),
                    (ViewConfiguration.getPressedStateDuration() >> 16) - 121, thirdKey);
            boolean thirdFlag = document.getBoolean(((String) thirdKey[0]).intern(), Boolean.FALSE);

            short fourthShift = (short) (59 - View.getDefaultSize(0, 0));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] fourthKey = new Object[1];
            decodeString(fourthShift,
                    (byte) (-37 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                    -31910807 - ExpandableListView.getPackedPositionType(0L),
                    1872624902 - View.combineMeasuredStates(0, 0),
                    -121 - (ViewConfiguration.getScrollDefaultDelay() >> 16), fourthKey);
            boolean fourthFlag = document.getBoolean(((String) fourthKey[0]).intern(), Boolean.FALSE);

            Object[] fifthKey = new Object[1];
            decodeString((short) (ImageFormat.getBitsPerPixel(0) + 8),
                    (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 42),
                    (KeyEvent.getMaxKeyCode() >> 16) - 31910780,
                    1872624917 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    TextUtils.lastIndexOf("", '0', 0) - 120, fifthKey);
            // Unlike the other reads, this one passes no fallback value; the string entry goes
            // straight to Callback.from.
            Callback callback = Callback.from(document.getString(((String) fifthKey[0]).intern()));

            short sixthShift = (short) (TextUtils.getTrimmedLength("") - 126);
            byte sixthMask = (byte) (TextUtils.lastIndexOf("", '0', 0) + 105);
            float sixthVolume = AudioTrack.getMaxVolume();
            Object[] sixthKey = new Object[1];
            decodeString(sixthShift, sixthMask,
                    (sixthVolume > 0.0F ? 1 : sixthVolume == 0.0F ? 0 : -1) - 31910765,
                    1872624920 - TextUtils.getCapsMode("", 0, 0),
                    -121 - (android.os.Process.myTid() >> 22), sixthKey);
            // The int entry falls back to -1, and the returned object is unboxed with intValue.
            int numberValue = document.getInt(((String) sixthKey[0]).intern(), -1).intValue();

            flags = new SettingsFlags(firstFlag, secondFlag, thirdFlag, fourthFlag, callback, numberValue);
        } catch (CryptoException e) {
            // The prefix is decoded the same way as the keys. If getMessage returns null,
            // StringBuilder appends the text "null".
            StringBuilder sb = new StringBuilder();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            short shift = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 29);
            long threadTime = SystemClock.currentThreadTimeMillis();
            byte mask = (byte) (-31 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
            int seed = -31910727 - Color.argb(0, 0, 0, 0);
            int base = (ViewConfiguration.getScrollBarSize() >> 8) + 1872624879;
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] prefix = new Object[1];
            decodeString(shift, mask, seed, base,
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 122, prefix);
            sb.append(((String) prefix[0]).intern());
            sb.append(e.getMessage());
            throw new PayloadException(sb.toString());
        }
        // Reached only when the try block completes. slotStep is 1, so nextSlot becomes 4.
        ConfigLoader2.nextSlot = (ConfigLoader2.slotStep + 3) % 0x80;
        return flags;
    }

    // Decodes an obfuscated string from the tables and stores it in out[0].
    private static void decodeString(short poolA, byte len, int xSeed, int xBase, int xKey, Object[] out) {
        // Works in three stages. A reflected helper turns xKey and keyB into a length, a table
        // lookup may replace that length, and a loop then emits that many chars. rec carries the
        // running state: second is the read position moving down the table, first the previous
        // char, third the current char and fourth the count. Every Throwable, checked or not,
        // leaves through sneakyThrow.
        try {
            CharIntRecord rec = new CharIntRecord();
            StringBuilder sb = new StringBuilder();
            int key = keyB;
            int recLen;
            try {
                Object[] args = new Object[2];
                args[1] = key;
                args[0] = xKey;
                Map<Integer, Object> methods = ReflectionCache.methods;
                // Each Method is looked up once and cached in the shared ReflectionCache.methods
                // map under a fixed id. This id is also used by the lookup further down, and both
                // request a static u(int, int), so whichever runs first fills the entry for both.
                Object method = methods.get(1558873894);
                if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0) + 564,
                            (char) (Color.argb(0, 0, 0, 0) + 15699), 10 - TextUtils.indexOf("", ""));
                    Class[] types = new Class[2];
                    types[1] = types[0] = int.class;
                    method = type.getMethod("u", types);
                    methods.put(1558873894, method);
                }
                // invoke gets null as receiver, so u has to be static; its Integer result is
                // unboxed into recLen.
                recLen = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }

            // When u returns -1, the length is recomputed from the table, and take later moves the
            // start position up by one.
            boolean take = recLen == -1;
            if (take) {
                // Each table byte goes through a reflected single-int helper named by buildName.
                // The results reach only the local table, and the index read below uses
                // cipherBytes.
                byte[] table = cipherBytes;
                if (table != null) {
                    int n = table.length;
                    byte[] dec = new byte[n];
                    for (int i = 0; i < n; i++) {
                        byte raw = table[i];
                        byte decoded;
                        try {
                            Object[] args = {(int) raw};
                            Map<Integer, Object> methods = ReflectionCache.methods;
                            Object method = methods.get(1160564298);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout() >> 16) + 474,
                                        (char) (android.os.Process.getGidForName("") + 1),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 12);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameOut = new Object[1];
                                // With xSeed 0, xBase 0 and xKey 1, buildName yields a
                                // one-character name from the value 1 + 118 = 119.
                                buildName(zero, zeroCopy, (byte) (zeroCopy + 1), nameOut);
                                method = type.getMethod((String) nameOut[0], int.class);
                                methods.put(1160564298, method);
                            }
                            decoded = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        dec[i] = decoded;
                    }
                    table = dec;
                }
                if (table != null) {
                    byte[] raw = cipherBytes;
                    int offset = keyA;
                    int index;
                    try {
                        Object[] args = new Object[2];
                        args[1] = offset;
                        args[0] = xSeed;
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(1558873894);
                        if (method == null) {
                            int classId = Color.rgb(0, 0, 0) + 16777780;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class type = (Class) ReflectionCache.loadClass(classId,
                                    (char) (15700 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 10);
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = type.getMethod("u", types);
                            methods.put(1558873894, method);
                        }
                        index = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // The narrowing casts keep only the low bits of the long mask: 32 bits for the
                    // int cast and 8 for the byte cast. The unmasked table byte and unmasked keyB
                    // are added and cut back to a byte, so the length can come out zero or
                    // negative.
                    recLen = (byte) ((byte) (int) (raw[index] ^ 0xD56AC48342E8E29CL)
                            + (int) (keyB ^ 0xD56AC48342E8E29CL));
                } else {
                    // Same computation as the byte branch, but it reads cipherShorts at a position
                    // offset by the unmasked keyA and keeps a short.
                    recLen = (short) ((short) (int) (cipherShorts[xSeed + (int) (keyA ^ 0xD56AC48342E8E29CL)]
                            ^ 0xD56AC48342E8E29CL) + (int) (keyB ^ 0xD56AC48342E8E29CL));
                }
            }

            // A length of zero or less skips decoding, and out[0] receives an empty string.
            if (recLen > 0) {
                // Start position is xSeed plus the length minus 2 plus the unmasked keyA, plus one
                // when take is set. The loop reads downward from here, one element per char after
                // the first: with length 5 it reads second, second-1, second-2 and second-3.
                rec.second = xSeed + recLen - 2 + (int) (keyA ^ 0xD56AC48342E8E29CL) + (take ? 1 : 0);
                int salt = keyC;
                Object appended;
                try {
                    Object[] args = new Object[4];
                    args[3] = sb;
                    args[2] = salt;
                    args[1] = xBase;
                    args[0] = rec;
                    Map<Integer, Object> methods = ReflectionCache.methods;
                    // A reflected four-argument static helper gets rec, xBase, keyC and sb. The
                    // char then held in rec.third is appended to the builder it returns and seeds
                    // the chain.
                    Object method = methods.get(2010732789);
                    if (method == null) {
                        int classId = KeyEvent.normalizeMetaState(0) + 337;
                        char classKey = (char) Color.blue(0);
                        long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class type = (Class) ReflectionCache.loadClass(classId, classKey,
                                (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 11);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] nameOut = new Object[1];
                        // The same buildName call as above, but with xKey 0, giving a single name
                        // char from 118, one code unit below the other name.
                        buildName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                        String name = (String) nameOut[0];
                        Class[] types = new Class[4];
                        types[0] = Object.class;
                        types[2] = types[1] = int.class;
                        types[3] = Object.class;
                        method = type.getMethod(name, types);
                        methods.put(2010732789, method);
                    }
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                ((StringBuilder) appended).append(rec.third);
                rec.first = rec.third;

                // The only result used below is whether table is non-null, which selects the byte
                // chain. The loop unmasks each byte of cipherBytes again as it reads it.
                byte[] table = cipherBytes;
                if (table != null) {
                    int n = table.length;
                    byte[] dec = new byte[n];
                    for (int idx = 0; idx < n; idx++) {
                        lastSlot = (slotBase + 0x0D) % 0x80;
                        dec[idx] = (byte) (int) (table[idx] ^ 0xD56AC48342E8E29CL);
                    }
                    table = dec;
                }
                boolean useByteChain;
                if (table != null) {
                    lastSlot = (slotBase + 0x17) % 0x80;
                    useByteChain = true;
                } else {
                    useByteChain = false;
                }

                rec.fourth = 1;
                // fourth starts at 1 because the first char already came from the reflected call,
                // so recLen chars are produced in total. Each new char adds a transformed table
                // value to the previous char, so every char depends on all earlier ones.
                while (rec.fourth < recLen) {
                    if (useByteChain) {
                        byte b2 = (byte) (int) (cipherBytes[rec.second--] ^ 0xD56AC48342E8E29CL);
                        // (b2 + poolA) wraps to a byte before the XOR with len, and the char cast
                        // wraps the sum modulo 65536. For example, with previous char 100,
                        // unmasked byte 5, poolA 8 and len 2, the step is (5 + 8) ^ 2 = 15 and the
                        // new char is 115.
                        rec.third = (char) (rec.first + ((byte) (b2 + poolA) ^ len));
                    } else {
                        short s = (short) (int) (cipherShorts[rec.second--] ^ 0xD56AC48342E8E29CL);
                        rec.third = (char) (rec.first + ((short) (s + poolA) ^ len));
                        lastSlot = (slotBase + 0x2f) % 0x80;
                    }
                    sb.append(rec.third);
                    rec.first = rec.third;
                    rec.fourth++;
                }
            }

            // out[0] is written only on normal completion; a thrown failure leaves out unchanged.
            out[0] = sb.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a short method name from keyBytes and stores it in out[0].
    private static void buildName(int xSeed, byte xBase, int xKey, Object[] out) {
        // Writes length bytes, starting from xKey + 118, each next byte being the previous one
        // minus keyBytes at a rising index. length is 1 - 3 * xBase and the index starts at 3 - 4
        // * xSeed, so with xBase 0 one byte is written and the method returns before keyBytes is
        // read.
        byte[] keys = keyBytes;
        int value = xKey + 118;
        int length = 1 - xBase * 3;
        int keyIndex = 3 - xSeed * 4;
        byte[] name = new byte[length];
        int idx;
        // With keys null, the starting value is also lowered by keyIndex.
        if (keys == null) {
            idx = 0;
            value = -keyIndex + value;
        } else {
            idx = 0;
        }
        while (true) {
            keyIndex++;
            int next = idx + 1;
            name[idx] = (byte) value;
            if (next == length) {
                // The high-byte String constructor with 0 makes each char the byte's unsigned
                // value.
                out[0] = new String(name, 0);
                return;
            }
            byte step = keys[keyIndex];
            idx = next;
            value = -step + value;
        }
    }

    /**
     * The cast to the type parameter is unchecked and erased, so any Throwable, checked ones
     * included, is thrown as is. The method never returns, and the RuntimeException return type
     * only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
