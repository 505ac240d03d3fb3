/*
 * Produces hex strings from hashes. digestToHex joins a string with an int's decimal form, hashes
 * the bytes with a MessageDigest and writes each result byte as hex; encodeToHex formats the bytes
 * from StringDecryptor.digestTertiary for two joined strings in the same way. Both get the
 * algorithm name, class and method names, and the prefix for bytes below 16 from decodeString.
 * decodeString rebuilds text from the static byte table and key fields and finds its helper
 * methods through ReflectionCache.methodCache under fixed integer keys. The cursor fields are
 * counters shared by all these methods, and the static initializers must run before any decoding.
 */
package app.crypto3;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import app.support2.LocaleCharset;
import app.crypto7.CharIntRecord;
import app.crypto8.StringDecryptor;
import reflect.ReflectionCache;

public final class StringCodec {
    /**
     * Sets the four-entry key table that buildKeyName walks, along with keySeed; the static block
     * below calls it so keyBytes is set before any name is built.
     */
    static void initKeys() {
        keyBytes = new byte[]{113, -79, 113, -105};
        keySeed = 90;
    }

    public static int keySeed;
    /**
     * Read by buildKeyName from index keyIndex + 1 onward, so names longer than one character
     * depend on its length of four.
     */
    public static byte[] keyBytes;

    static {
        initKeys();
    }
    /**
     * Source table for decodeString, holding 37 entries; decodeString makes transformed local
     * copies and does not modify this field.
     */
    private static byte[] encodedBytes;
    /**
     * Each update sets a cursor to another cursor plus a constant, modulo 128, so the cursors stay
     * in 0..127; the parity of those sums selects branches in decodeString.
     */
    private static int cursorI;
    private static int cursorH;
    private static int cursorF;
    private static int cursorG;
    /**
     * Read only on the paths decodeString takes when its byte-table copy is null.
     */
    private static short[] shortTable;
    /**
     * keyB is the second argument to helper "u" alongside keySeedE, keyA pairs with keySeedC, and
     * keyC goes to the append helper; each is also XORed with the long constant, keeping only its
     * low bits.
     */
    private static int keyB;
    private static int keyC;
    private static int keyA;

    static {
        // Starting cursors: with cursorG at 1, the first update in digestToHex sets cursorF to (1
        // + 41) % 128 = 42.
        cursorH = 0;
        cursorI = 1;
        cursorF = 0;
        cursorG = 1;
        encodedBytes = new byte[]{
            108, 96, 102, -108, -99, -110, 98, 98, -71, 67, 98, -102, 114, -100, -110, -124, -125, 41, -103, -105, 107, 97, -114, 98, 110, -39, 81, 119, -119, 107, 111, 41, -53, 37, 44, 35, 114,
        };
        keyB = 1122558607;
        keyC = 1673500266;
        keyA = -1806348436;
    }

    // Hashes what + how with a digest whose algorithm name is decoded at runtime and returns it as hex.
    public static String digestToHex(String what, int how) {
        // Any throwable that escapes the inner handlers reaches the outer catch and is rethrown
        // unchecked through rethrow.
        try {
            StringBuilder sb;
            MessageDigest digest;
            byte[] input;
            try {
                sb = new StringBuilder();
                // The seeds come from platform calls with empty or zero arguments; for example
                // Color.blue(0) is 0, giving seedC 692212240, and PointF.length(0, 0) is 0, so
                // seedE is -20 - 0 = -20.
                short seedA = (short) TextUtils.getOffsetAfter("", 0);
                byte seedB = (byte) (TextUtils.indexOf("", '0', 0, 0) + 14);
                int seedC = 692212240 - Color.blue(0);
                int seedD = -559379625 - KeyEvent.normalizeMetaState(0);
                float distance = PointF.length(0.0F, 0.0F);
                int seedE = -20 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                Object[] algorithmOut = new Object[1];
                decodeString(seedA, seedB, seedC, seedD, seedE, algorithmOut);
                // decodeString returns the algorithm name in algorithmOut[0]; an unknown algorithm
                // is caught below and makes the method return null.
                digest = MessageDigest.getInstance(((String) algorithmOut[0]).intern());
                // The input is what followed by how in decimal, so what "ab" with how 7 hashes the
                // bytes of "ab7" in the charset from LocaleCharset.
                input = new StringBuilder().append(what).append(String.valueOf(how)).toString().getBytes(LocaleCharset.getCharset());
            } catch (NoSuchAlgorithmException nsae) {
                return null;
            }
            int next = cursorG + 41;
            cursorF = next % 128;
            int parity = next % 2;
            // Feeds the input through reflection: decodeString yields a class name and a method
            // name, and that method is found with a single byte[] parameter and invoked on digest.
            try {
                Object[] args = {input};
                long cpuTime = android.os.Process.getElapsedCpuTime();
                // For a positive CPU time the sign term is 1, so classSeedA is 0.
                short classSeedA = (short) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                byte classSeedB = (byte) ((keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) - 1);
                int classSeedC = TextUtils.indexOf("", "") + 692212243;
                long uptime = SystemClock.elapsedRealtime();
                // For a positive elapsed realtime this yields -559379596.
                int classSeedD = -559379595 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                long keyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
                int classSeedE = (keyTimeout2 < 0L ? -1 : keyTimeout2 == 0L ? 0 : 1) - 21;
                Object[] classOut = new Object[1];
                decodeString(classSeedA, classSeedB, classSeedC, classSeedD, classSeedE, classOut);
                Class<?> digestClass = Class.forName(((String) classOut[0]).intern());
                short methodSeedA = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                byte methodSeedB = (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 68);
                int methodSeedC = Color.argb(0, 0, 0, 0) + 692212270;
                int methodSeedD = -559379586 - TextUtils.indexOf("", '0', 0);
                float distance = PointF.length(0.0F, 0.0F);
                int methodSeedE = -20 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                Object[] methodOut = new Object[1];
                decodeString(methodSeedA, methodSeedB, methodSeedC, methodSeedD, methodSeedE, methodOut);
                digestClass.getMethod(((String) methodOut[0]).intern(), byte[].class).invoke(digest, args);
            } catch (Throwable e) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the cause is rethrown. A NoSuchAlgorithmException
                // makes the method return null, and any other throwable reaches the outer catch.
                try {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (NoSuchAlgorithmException nsae) {
                    return null;
                }
            }
            // Completes the hash over everything passed to the reflective call.
            byte[] hash = digest.digest();
            int length = hash.length;
            for (int index = 0; index < length; index++) {
                // Masking turns the signed byte into 0..255; -1 becomes 255 and is written as
                // "ff".
                int value = hash[index] & 0xff;
                // Values of 16 or more already give two hex characters; smaller ones, such as 10
                // giving "a", get the decoded prefix written before them.
                if (value >= 16) {
                    sb.append(Integer.toHexString(value));
                } else {
                    int padNext = cursorG + 107;
                    cursorF = padNext % 128;
                    int padParity = padNext % 2;
                    short padSeedA = (short) Color.red(0);
                    byte padSeedB = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 36);
                    int padSeedC = 692212276 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int padSeedD = -559379655 - TextUtils.lastIndexOf("", '0', 0);
                    int padSeedE = KeyEvent.normalizeMetaState(0) - 20;
                    Object[] padOut = new Object[1];
                    decodeString(padSeedA, padSeedB, padSeedC, padSeedD, padSeedE, padOut);
                    sb.append(((String) padOut[0]).intern());
                    sb.append(Integer.toHexString(value));
                    int afterNext = cursorG + 33;
                    cursorF = afterNext % 128;
                    int afterParity = afterNext % 2;
                }
            }
            return sb.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Joins who and whom, encodes them with LocaleCharset's charset and hex-formats each byte of
     * StringDecryptor.digestTertiary's result, using the same decoded prefix for values below 16
     * as digestToHex.
     */
    public static String encodeToHex(String who, String whom) {
        StringBuilder sb = new StringBuilder();
        byte[] tertiary = StringDecryptor.digestTertiary(new StringBuilder().append(who).append(whom).toString().getBytes(LocaleCharset.getCharset()));
        int length = tertiary.length;
        // The ternary is 13, and the loop runs, exactly while i < length; an empty array returns
        // "".
        for (int i = 0; (i < length ? 13 : 10) != 10; i++) {
            // cursorG becomes (cursorF + 91) % 128; state keeps that value for the small-value
            // branch.
            int next = cursorF + 91;
            int state = next % 128;
            cursorG = state;
            int parity = next % 2;
            int value = tertiary[i] & 0xff;
            // The test is 0 only for values below 16, which take the prefixed branch.
            if ((value < 16 ? 0 : 1) != 0) {
                sb.append(Integer.toHexString(value));
                int afterNext = cursorG + 3;
                cursorF = afterNext % 128;
                int afterParity = afterNext % 2;
            } else {
                // Advances cursorF from the value just stored in cursorG.
                state += 93;
                cursorF = state % 128;
                int stateParity = state % 2;
                short seedA = (short) KeyEvent.keyCodeFromString("");
                byte seedB = (byte) (36 - ExpandableListView.getPackedPositionGroup(0L));
                int seedC = 692212275 - (byte) KeyEvent.getModifierMetaStateMask();
                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int seedD = (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) - 559379655;
                int seedE = -20 - ExpandableListView.getPackedPositionType(0L);
                Object[] padOut = new Object[1];
                decodeString(seedA, seedB, seedC, seedD, seedE, padOut);
                sb.append(((String) padOut[0]).intern());
                sb.append(Integer.toHexString(value));
            }
        }
        return sb.toString();
    }

    // Decodes an obfuscated string from the tables and stores it in sbOut[0].
    private static void decodeString(short keySeedA, byte keySeedB, int keySeedC, int keySeedD, int keySeedE, Object[] sbOut) {
        try {
            // record carries the decoding state: second is the table position, previous and
            // current are characters, and count is the number of characters produced.
            CharIntRecord record = new CharIntRecord();
            StringBuilder sb = new StringBuilder();
            int keyBValue = StringCodec.keyB;
            int decodedLength;
            int marker;
            try {
                Object[] args = new Object[2];
                args[1] = keyBValue;
                args[0] = keySeedE;
                // Looks up the static helper "u"(int, int) under key 1558873894. On a miss it
                // loads the class through ReflectionCache.loadClass and caches the Method. The
                // lookup near the table index uses the same key, so both places share one Method.
                Map<Integer, Object> cache = ReflectionCache.methodCache;
                Object method = cache.get(1558873894);
                if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass(564 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            (char) (TextUtils.indexOf("", "") + 15699), 10 - KeyEvent.keyCodeFromString(""));
                    Class[] types = new Class[2];
                    types[1] = types[0] = int.class;
                    method = type.getMethod("u", types);
                    cache.put(1558873894, method);
                }
                // The helper's result is used as the string length; -1 sets marker 83, which means
                // the length has to be read from the tables instead.
                decodedLength = (Integer) ((Method) method).invoke(null, args);
                marker = decodedLength == -1 ? 83 : 46;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int lookup;
            // lookup is 1 only when the helper returned -1.
            if (marker != 83) {
                lookup = 0;
            } else {
                lookup = 1;
            }
            if (lookup != 0) {
                byte[] bytes = StringCodec.encodedBytes;
                if (bytes != null) {
                    int count = bytes.length;
                    byte[] decoded = new byte[count];
                    int pos = 0;
                    // Builds a copy of encodedBytes by passing each byte through the cached helper
                    // under key 1160564298; both parity branches use the same key and name.
                    while (pos < count) {
                        int next = StringCodec.cursorI + 17;
                        cursorH = next % 128;
                        if (next % 2 != 0) {
                            byte source = bytes[pos];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) source};
                                Map<Integer, Object> cache = ReflectionCache.methodCache;
                                Object method = cache.get(1160564298);
                                if (method == null) {
                                    int flingOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 474;
                                    char gid = (char) (-1 - android.os.Process.getGidForName(""));
                                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class type = (Class) ReflectionCache.loadClass(flingOffset, gid,
                                            (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 11);
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    Object[] nameOut = new Object[1];
                                    // buildKeyName(0, 1, -1) gives length 1 - 0 = 1 and start
                                    // value 1 + 118 = 119, so the helper name is a single
                                    // character with code 119.
                                    buildKeyName(zero, one, (byte) -one, nameOut);
                                    method = type.getMethod((String) nameOut[0], int.class);
                                    cache.put(1160564298, method);
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[pos] = decodedByte;
                            pos %= 0;
                        } else {
                            byte source = bytes[pos];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) source};
                                Map<Integer, Object> cache = ReflectionCache.methodCache;
                                Object method = cache.get(1160564298);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", "") + 474,
                                            (char) Drawable.resolveOpacity(0, 0), TextUtils.getCapsMode("", 0, 0) + 12);
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    Object[] nameOut = new Object[1];
                                    buildKeyName(zero, one, (byte) -one, nameOut);
                                    method = type.getMethod((String) nameOut[0], int.class);
                                    cache.put(1160564298, method);
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[pos] = decodedByte;
                            pos++;
                        }
                    }
                    // Only the local reference changes; the field still holds the original table.
                    bytes = decoded;
                }
                // With a table present, the length is read from table[index], where index comes
                // from "u"(keySeedC, keyA); index must fall in 0..36 or the array access throws
                // and is rethrown.
                if (bytes != null) {
                    byte[] table = StringCodec.encodedBytes;
                    int keyAValue = StringCodec.keyA;
                    int index;
                    try {
                        Object[] args = new Object[2];
                        args[1] = keyAValue;
                        args[0] = keySeedC;
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(1558873894);
                        if (method == null) {
                            int axisOffset = MotionEvent.axisFromString("") + 565;
                            char trimmed = (char) (15699 - TextUtils.getTrimmedLength(""));
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class type = (Class) ReflectionCache.loadClass(axisOffset, trimmed, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 9);
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = type.getMethod("u", types);
                            cache.put(1558873894, method);
                        }
                        index = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // XORing with the long constant and narrowing to int, then byte, keeps only
                    // the low byte. The sum is narrowed to a byte, so the length is in -128..127.
                    decodedLength = (byte) ((byte) (int) (table[index] ^ 0xd56ac48342e8e29cL)
                            + (int) (StringCodec.keyB ^ 0xd56ac48342e8e29cL));
                } else {
                    // This path uses the short table, so the sum is narrowed to 16 bits instead.
                    decodedLength = (short) ((short) (int) (StringCodec.shortTable[keySeedC + (int) (StringCodec.keyA ^ 0xd56ac48342e8e29cL)]
                            ^ 0xd56ac48342e8e29cL) + (int) (StringCodec.keyB ^ 0xd56ac48342e8e29cL));
                    int next = StringCodec.cursorI + 113;
                    cursorH = next % 128;
                    int parity = next % 2;
                }
            }
            // Zero or a negative length produces no characters, and sbOut[0] receives an empty
            // string.
            if (decodedLength > 0) {
                int next = StringCodec.cursorI + 91;
                int state = next % 128;
                cursorH = state;
                int start;
                int offset;
                computeStart: {
                    // The parity of cursorI + 91 chooses how the start position is derived. offset
                    // is 1 whenever the length came from the tables; otherwise cursorI is advanced
                    // and offset is 0.
                    if (next % 2 != 0) {
                        start = (keySeedC << decodedLength) * 2 * (int) (StringCodec.keyA - -3068424128057253220L);
                        if ((lookup != 0 ? 94 : 64) == 94) {
                            offset = 1;
                            break computeStart;
                        }
                    } else {
                        start = keySeedC + decodedLength - 2 + (int) (StringCodec.keyA ^ 0xd56ac48342e8e29cL);
                        if (lookup != 0) {
                            offset = 1;
                            break computeStart;
                        }
                    }
                    state += 119;
                    StringCodec.cursorI = state % 128;
                    int parity = state % 2;
                    offset = 0;
                }
                // The first table position read by the character loop below.
                record.second = start + offset;
                int keyCValue = StringCodec.keyC;
                Object appended;
                // Calls the helper cached under 2010732789, a static (Object, int, int, Object)
                // method whose one-character name has code 118 (buildKeyName(0, 0, -1)). It
                // receives record, keySeedD, keyC and sb.
                try {
                    Object[] args = new Object[4];
                    args[3] = sb;
                    args[2] = keyCValue;
                    args[1] = keySeedD;
                    args[0] = record;
                    Map<Integer, Object> cache = ReflectionCache.methodCache;
                    Object method = cache.get(2010732789);
                    if (method == null) {
                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class type = (Class) ReflectionCache.loadClass((keyTimeout < 0L ? -1
                                : keyTimeout == 0L ? 0 : 1) + 336, (char) View.getDefaultSize(0, 0),
                                TextUtils.getTrimmedLength("") + 10);
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        Object[] nameOut = new Object[1];
                        buildKeyName(zero, same, (byte) (same - 1), nameOut);
                        String name = (String) nameOut[0];
                        Class[] types = new Class[4];
                        types[0] = Object.class;
                        types[2] = types[1] = int.class;
                        types[3] = Object.class;
                        method = type.getMethod(name, types);
                        cache.put(2010732789, method);
                    }
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) appended).append(record.current);
                record.previous = record.current;
                byte[] bytes = StringCodec.encodedBytes;
                // Makes an XOR copy of the table. When the parity of cursorH + 55 is even, pos
                // starts at 1 and decoded[0] is left as 0.
                if ((bytes != null ? 0 : 1) == 0) {
                    int copyNext = cursorH + 55;
                    StringCodec.cursorI = copyNext % 128;
                    int count;
                    byte[] decoded;
                    int pos;
                    if ((copyNext % 2 == 0 ? 73 : 6) != 73) {
                        count = bytes.length;
                        decoded = new byte[count];
                        pos = 0;
                    } else {
                        count = bytes.length;
                        decoded = new byte[count];
                        pos = 1;
                    }
                    for (; pos < count; pos++) {
                        int stepNext = StringCodec.cursorI + 35;
                        cursorH = stepNext % 128;
                        int stepParity = stepNext % 2;
                        decoded[pos] = (byte) (int) (bytes[pos] ^ 0xd56ac48342e8e29cL);
                    }
                    bytes = decoded;
                }
                // useBytes is 1 when a byte array is present, which selects the byte-table branch
                // in the loop.
                int useBytes = (bytes != null ? 34 : 98) != 34 ? 0 : 1;
                // count starts at 1, so the loop adds decodedLength - 1 characters; a length of 3
                // runs for count 1 and 2.
                record.count = 1;
                while (record.count < decodedLength) {
                    // Each character is stored as a difference from the previous one. For example,
                    // previous 100 with an adjusted delta of 5 gives 105.
                    if ((useBytes != 0 ? 30 : 73) != 73) {
                        int charNext = StringCodec.cursorI + 117;
                        cursorH = charNext % 128;
                        int value;
                        // On odd parity the position doubles and the next character divides
                        // instead of adding; both forms read the field table, not the local copy.
                        if (charNext % 2 != 0) {
                            byte[] table = StringCodec.encodedBytes;
                            int position = record.second;
                            record.second = position << 1;
                            byte masked = (byte) (int) (table[position] & 0xd56ac48342e8e29cL);
                            value = record.previous / ((byte) (masked / keySeedA) ^ keySeedB);
                        } else {
                            // Reads encodedBytes at record.second and then moves the position back
                            // by one, so characters come from descending indexes.
                            byte decodedByte = (byte) (int) (StringCodec.encodedBytes[record.second--] ^ 0xd56ac48342e8e29cL);
                            value = record.previous + ((byte) (decodedByte + keySeedA) ^ keySeedB);
                        }
                        record.current = (char) value;
                    } else {
                        // The short-table path uses the same difference scheme and also walks
                        // backwards.
                        short decodedShort = (short) (int) (StringCodec.shortTable[record.second--] ^ 0xd56ac48342e8e29cL);
                        record.current = (char) (record.previous + ((short) (decodedShort + keySeedA) ^ keySeedB));
                    }
                    sb.append(record.current);
                    record.previous = record.current;
                    record.count++;
                }
            }
            // Stores the contents of sb, not the object the append helper returned.
            sbOut[0] = sb.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a short name from keyBytes and stores it in sbOut[0].
    private static void buildKeyName(byte argLen, byte byteOffsetA, byte negByteOffsetA, Object[] sbOut) {
        // keyIndex, the start value and length derive from the arguments. argLen 0 gives length 1,
        // so the loop stops after its first store and never reads keyBytes.
        int keyIndex = negByteOffsetA + 4;
        int value = byteOffsetA + 118;
        int length = 1 - argLen * 2;
        byte[] key = StringCodec.keyBytes;
        byte[] bArr = new byte[length];
        int len = length - 1;
        int pos;
        // With no key table, the start value becomes len - keyIndex.
        if (key == null) {
            value = len + -keyIndex;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            bArr[pos] = (byte) value;
            int nextPos = pos + 1;
            if (pos == len) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte b to the
                // character (b & 0xff).
                sbOut[0] = new String(bArr, 0);
                return;
            }
            keyIndex++;
            // Longer names walk keyBytes forward, subtracting each entry from the running value to
            // get the next character.
            byte delta = key[keyIndex];
            pos = nextPos;
            value += -delta;
        }
    }

    /**
     * The cast to T is erased, so any throwable, including a checked one, propagates undeclared.
     * The RuntimeException return type lets callers write throw rethrow(x), and the method never
     * returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
