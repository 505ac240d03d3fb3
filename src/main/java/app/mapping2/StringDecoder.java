/*
 * Converts DecodedResult objects to Document maps and back for the RecordCache base: wrapRecord
 * goes through buildParams and readItem goes through buildResult. Neither method holds field keys
 * as plain text; each key is rebuilt at runtime by decryptString from the static tables and keys
 * that the static initializer fills in. decryptString reaches helper methods by reflection and
 * keeps each resolved Method in ReflectionCache.methods under an integer id, so the class lookup
 * happens only on first use. Every method also updates the shared static counters cursorA/cursorB
 * or stateA3/stateB3, which wrap modulo 128 and are common to all instances.
 */
package app.mapping2;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import app.support2.GeneralUtils;

import app.model3.DecodedResult;
import app.cache.ObfuscatedString;
import app.crypto7.CharIntRecord;
import app.crypto.error.Document;
import loader.ReflectionCache;

/**
 * All helpers are static, so every instance shares the same tables, keys and counters; the three
 * overrides only adapt between the base class's Object and Document types and the DecodedResult
 * builders.
 */
public final class StringDecoder extends RecordCache {
    /**
     * cursorA and cursorB are only advanced inside decryptString; each update takes a sum modulo
     * 128, so they stay in 0..127.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * stateA3 and stateB3 are the counters advanced by the static initializer, the builders and
     * the overrides, again kept in 0..127 by the modulo.
     */
    private static int stateA3 = 0;
    private static int stateB3 = 1;
    private static short[] dataShorts;
    /**
     * The three int keys are mixed with i, i2 and i3 and with the long constant in decryptString
     * to derive lengths and start offsets into dataBytes; changing any of them changes every
     * decoded key string.
     */
    private static int keyB;
    private static int keyC;
    private static int keyA;
    /**
     * Source table for decryptString; each output character is derived from one entry of it.
     */
    private static byte[] dataBytes;
    /**
     * Read only by decodeName, which steps through it to build reflective method names.
     */
    public static byte[] seedBytes = null;
    public static int seedValue = 0;

    static {
        // initByteTable and initTables must both run before the first decryptString or decodeName
        // call, because both read these static arrays and keys; running them in the static
        // initializer guarantees that order.
        initByteTable();
        cursorA = 0;
        cursorB = 1;
        stateA3 = 0;
        stateB3 = 1;
        initTables();
        View.MeasureSpec.getMode(0);
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getJumpTapTimeout();
        Gravity.getAbsoluteGravity(0, 0);
        MotionEvent.axisFromString("");
        int i = stateB3 + 5;
        stateA3 = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Sets the seed array and value that decodeName uses.
     */
    static void initByteTable() {
        seedBytes = new byte[]{13, -73, -57, -113};
        seedValue = 139;
    }

    /**
     * Fills the data table and the three keys that decryptString combines.
     */
    static void initTables() {
        dataBytes = new byte[]{46, -112, 38, 3, 104, 106, 88, -101, 60, 111, 113, 110, 40, 80, 28, 79, 43, 89, -80, 93, -117, 91, -126, 88, 103, -98, 109, -99, 110, -128, 70, 123, -106, -113, 75, 122, -108, -118, 87, -98, 115, 105, -116};
        keyB = 1122558668;
        keyC = -1236593778;
        keyA = 1058923727;
    }

    // Rebuilds a reflective method name from seedBytes into objArr[0].
    private static void decodeName(byte b, int i, short s, Object[] objArr) {
        // i4 is the start index into seedBytes (i = 0 starts at index 4), i5 the output length (b
        // * 3 + 1) and i6 the first byte value (s + 118).
        int i4 = 4 - i * 4;
        int i5 = b * 3 + 1;
        int i6 = s + 118;
        byte[] bArr = seedBytes;
        byte[] bArr2 = new byte[i5];
        decode:
        {
            int i7;
            int i8;
            // With a null seed table only a one-byte result completes, because the loop reads bArr
            // again as soon as a second byte is needed.
            if (bArr == null) {
                i7 = 0;
                i8 = i4;
            } else {
                i8 = i4;
                i4 = i6;
                i7 = 1;
                bArr2[0] = (byte) i4;
                if (i7 == i5) {
                    break decode;
                }
                // Each later byte equals the previous byte minus the seed entry at the next index,
                // so the seed table holds successive differences.
                i6 = bArr[i8];
            }
            // Worked case: b = 0 gives length 1, so the name is the single byte s + 118 and the
            // loop is never entered.
            while (true) {
                i4 += -i6;
                i8++;
                int position = i7;
                i7 = position + 1;
                bArr2[position] = (byte) i4;
                if (i7 == i5) {
                    break;
                }
                i6 = bArr[i8];
            }
        }
        // This String constructor turns each byte into one char with a zero high byte.
        objArr[0] = new String(bArr2, 0);
    }

    /**
     * Each of the four decryptString calls yields one Document key, and each put pairs it with one
     * DecodedResult field: source, the enum names of parts, key, and decoder. Several framework
     * calls here always return zero (for example Color.red(0) and View.combineMeasuredStates(0,
     * 0)), so those arguments equal their literal offsets.
     */
    private static Document buildParams(DecodedResult decodedResult) {
        Document document = new Document();
        short s = (short) (50 - Color.red(0));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        byte b = (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 59);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i = -2113209938 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        int i1 = KeyEvent.normalizeMetaState(0) + 190582615;
        int i2 = -81 - View.combineMeasuredStates(0, 0);
        Object[] objArr = new Object[1];
        decryptString(s, b, i, i1, i2, objArr);
        // Every key written here must be exactly the string that buildResult decodes for the same
        // field; otherwise a round trip through the cache loses that field.
        document.put(((String) objArr[0]).intern(), decodedResult.getSource());
        short s1 = (short) (KeyEvent.getDeadChar(0, 0) + 52);
        float minVolume = AudioTrack.getMinVolume();
        byte b1 = (byte) (-35 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
        int i3 = Color.red(0) - 2113209937;
        int i4 = TextUtils.indexOf("", '0') + 190582627;
        int i5 = -81 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] objArr2 = new Object[1];
        decryptString(s1, b1, i3, i4, i5, objArr2);
        // The parts are stored as their enum names through GeneralUtils, and buildResult reads
        // them back with getArray.
        document.put(((String) objArr2[0]).intern(), GeneralUtils.collectEnumNames(decodedResult.getParts()));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        short s2 = (short) (-41 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        byte b2 = (byte) (90 - View.combineMeasuredStates(0, 0));
        int i6 = TextUtils.getOffsetAfter("", 0) - 2113209927;
        int i7 = 190582620 - TextUtils.getTrimmedLength("");
        int i8 = TextUtils.indexOf("", '0', 0) - 80;
        Object[] objArr3 = new Object[1];
        decryptString(s2, b2, i6, i7, i8, objArr3);
        document.put(((String) objArr3[0]).intern(), decodedResult.getKey());
        short s3 = (short) ((byte) KeyEvent.getModifierMetaStateMask() - 116);
        byte b3 = (byte) (-86 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        int i9 = (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) - 2113209923;
        int i10 = (android.os.Process.myPid() >> 22) + 190582618;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int i11 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 82;
        Object[] objArr4 = new Object[1];
        decryptString(s3, b3, i9, i10, i11, objArr4);
        document.put(((String) objArr4[0]).intern(), decodedResult.getDecoder());
        // Advances the shared state counters after the document is built; the remainder is not
        // used.
        int i12 = stateB3 + 101;
        stateA3 = i12 % 128;
        int i13 = i12 % 2;
        return document;
    }

    /**
     * Reverses buildParams: it decodes four keys the same way, then reads source with getString,
     * the parts array with getArray, and key and decoder with optString.
     */
    private static DecodedResult buildResult(Document document) {
        int i = stateB3 + 21;
        stateA3 = i % 128;
        int i1 = i % 2;
        short s = (short) (50 - (KeyEvent.getMaxKeyCode() >> 16));
        byte b = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) - 59);
        int i2 = -2113209939 + (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int i3 = TextUtils.getOffsetAfter("", 0) + 190582615;
        int i4 = -82 - TextUtils.lastIndexOf("", '0', 0);
        Object[] objArr = new Object[1];
        decryptString(s, b, i2, i3, i4, objArr);
        String source = document.getString(((String) objArr[0]).intern());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        short s2 = (short) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 51);
        byte b1 = (byte) (-36 - MotionEvent.axisFromString(""));
        int i5 = View.getDefaultSize(0, 0) - 2113209937;
        int i6 = 190582626 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int i7 = -81 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] objArr2 = new Object[1];
        decryptString(s2, b1, i5, i6, i7, objArr2);
        // getArray is given the ResultPart class so it can turn the stored entries back into typed
        // enum values.
        DecodedResult.ResultPart[] resultPartArr = document.getArray(DecodedResult.ResultPart.class, ((String) objArr2[0]).intern());
        short s3 = (short) (KeyEvent.normalizeMetaState(0) - 42);
        byte b2 = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 90);
        int i8 = -2113209927 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int i9 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 190582619;
        int i10 = -81 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] objArr3 = new Object[1];
        decryptString(s3, b2, i8, i9, i10, objArr3);
        String key = document.optString(((String) objArr3[0]).intern());
        short s5 = (short) (Color.red(0) - 117);
        byte b3 = (byte) (-87 - TextUtils.lastIndexOf("", '0'));
        int i11 = -2113209923 - Color.blue(0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i12 = 190582618 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int i13 = -81 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] objArr4 = new Object[1];
        decryptString(s5, b3, i11, i12, i13, objArr4);
        String decoderValue = document.optString(((String) objArr4[0]).intern());
        ObfuscatedString decoder;
        if (decoderValue != null) {
            decoder = new ObfuscatedString(decoderValue);
            int i14 = stateB3 + 117;
            stateA3 = i14 % 128;
            int i15 = i14 % 2;
        } else {
            decoder = null;
        }
        // The four values go into the constructor in the same order buildParams reads them from
        // the result.
        return new DecodedResult(source, resultPartArr, key, decoder);
    }

    // Decodes an obfuscated string constant into objArr[0].
    private static void decryptString(short s, byte b, int i, int i2, int i3, Object[] objArr) {
        // The outer try sends any failure, checked or not, through rethrow, so callers see the
        // original throwable without a throws clause.
        try {
            // record carries the running state: second is the table position, first the previous
            // character, third the current character and fourth the count of characters produced.
            CharIntRecord record = new CharIntRecord();
            StringBuilder sb = new StringBuilder();
            // Stage one: the cached two-int method "u" is called with (i3, keyB), and its result
            // is taken as the number of characters to produce.
            int seed = keyB;
            int count;
            try {
                Object[] args = new Object[2];
                args[1] = seed;
                args[0] = i3;
                Map<Integer, Object> methods = ReflectionCache.methods;
                // Each reflective helper is looked up once: on a cache miss the class comes from
                // ReflectionCache.loadClass, the Method is found with getMethod and stored under
                // its id, and later calls reuse it.
                Object method = methods.get(1558873894);
                if (method == null) {
                    int classIndex = 564 - Color.argb(0, 0, 0, 0);
                    char classKey = (char) (TextUtils.indexOf("", '0', 0) + 15700);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class loadedClass = (Class) ReflectionCache.loadClass(classIndex, classKey,
                            10 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                    Class[] types = new Class[2];
                    types[1] = types[0] = int.class;
                    method = loadedClass.getMethod("u", types);
                    methods.put(1558873894, method);
                }
                count = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps exceptions from the target in an exception whose cause is
                // the real error, so the cause is thrown when present to expose the real failure.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int computed;
            // A count of -1 switches on the recompute path; computed also feeds the start-position
            // formula below.
            if (count == -1) {
                computed = 1;
            } else {
                computed = 0;
            }
            if (computed != 0) {
                byte[] bArr = dataBytes;
                if (bArr != null) {
                    int length = bArr.length;
                    byte[] bArr2 = new byte[length];
                    // Each table byte is passed through the cached one-int helper whose name comes
                    // from decodeName, producing a converted copy of the table.
                    for (int i4 = 0; i4 < length; i4++) {
                        byte value = bArr[i4];
                        byte byteValue;
                        try {
                            Object[] args = {(int) value};
                            Map<Integer, Object> methods = ReflectionCache.methods;
                            Object method = methods.get(1160564298);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int classIndex = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 473;
                                char classKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class loadedClass = (Class) ReflectionCache.loadClass(classIndex, classKey,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 11);
                                byte first = (byte) 0;
                                byte second = first;
                                Object[] nameOut = new Object[1];
                                decodeName(first, second, (byte) (second + 1), nameOut);
                                method = loadedClass.getMethod((String) nameOut[0], int.class);
                                methods.put(1160564298, method);
                            }
                            byteValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        bArr2[i4] = byteValue;
                    }
                    bArr = bArr2;
                }
                if (bArr != null) {
                    int i4 = cursorB + 91;
                    cursorA = i4 % 128;
                    byte b1;
                    long l;
                    // The parity of the advanced cursor picks which of two formulas combines the
                    // indexed table byte with keyB to form the new count.
                    if (i4 % 2 != 0) {
                        byte[] table = dataBytes;
                        int offsetKey = keyA;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            // The index into dataBytes is the result of the two-int helper applied
                            // to (i, keyA).
                            args[0] = i;
                            Map<Integer, Object> methods = ReflectionCache.methods;
                            Object method = methods.get(1558873894);
                            if (method == null) {
                                Class loadedClass = (Class) ReflectionCache.loadClass(564 - KeyEvent.getDeadChar(0, 0),
                                        (char) (Color.blue(0) + 15699), View.resolveSizeAndState(0, 0, 0) + 10);
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = loadedClass.getMethod("u", types);
                                methods.put(1558873894, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        b1 = (byte) (int) (table[index] * -3068424128057253220L);
                        l = keyB | 0xd56ac48342e8e29cL;
                    } else {
                        byte[] table = dataBytes;
                        int offsetKey = keyA;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = i;
                            Map<Integer, Object> methods = ReflectionCache.methods;
                            Object method = methods.get(1558873894);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class loadedClass = (Class) ReflectionCache.loadClass((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                                        + 564, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 15700),
                                        Color.blue(0) + 10);
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = loadedClass.getMethod("u", types);
                                methods.put(1558873894, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        b1 = (byte) (int) (table[index] ^ 0xd56ac48342e8e29cL);
                        l = keyB ^ 0xd56ac48342e8e29cL;
                    }
                    count = (byte) (b1 + (int) l);
                } else {
                    count = (short) ((short) (int) (dataShorts[i + (int) (keyA ^ 0xd56ac48342e8e29cL)] ^ 0xd56ac48342e8e29cL)
                            + (int) (keyB ^ 0xd56ac48342e8e29cL));
                }
            }
            // A count of zero or less skips every step below, so the result is an empty string.
            if (count > 0) {
                // The start position is i + count - 2 plus the keyA-derived offset, plus 1 only
                // when the count came from the recompute path.
                record.second = i + count - 2 + (int) (keyA ^ 0xd56ac48342e8e29cL) + ((computed != 0 ? 0 : 1) ^ 1);
                int mixKey = keyC;
                Object appended;
                try {
                    // The four-argument helper receives the record, i2, keyC and the builder; it
                    // returns a StringBuilder, and the record's first character is appended to it.
                    Object[] args = new Object[4];
                    args[3] = sb;
                    args[2] = mixKey;
                    args[1] = i2;
                    args[0] = record;
                    Map<Integer, Object> methods = ReflectionCache.methods;
                    Object method = methods.get(2010732789);
                    if (method == null) {
                        Class loadedClass = (Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0) + 337,
                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 10);
                        byte first = (byte) 0;
                        byte second = first;
                        Object[] nameOut = new Object[1];
                        decodeName(first, second, (byte) second, nameOut);
                        String methodName = (String) nameOut[0];
                        Class[] types = new Class[4];
                        types[0] = Object.class;
                        types[2] = types[1] = int.class;
                        types[3] = Object.class;
                        method = loadedClass.getMethod(methodName, types);
                        methods.put(2010732789, method);
                    }
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) appended).append(record.third);
                // Each character is derived from the one before it, so the first character seeds
                // the chain.
                record.first = record.third;
                byte[] bArr3 = dataBytes;
                if (bArr3 != null) {
                    int length = bArr3.length;
                    byte[] bArr4 = new byte[length];
                    for (int i5 = 0; i5 < length; i5++) {
                        bArr4[i5] = (byte) (int) (bArr3[i5] ^ 0xd56ac48342e8e29cL);
                    }
                    bArr3 = bArr4;
                }
                int hasBytes;
                // hasBytes is 1 whenever dataBytes is non-null, which selects the byte table over
                // the short table in the loop.
                if (bArr3 != null) {
                    int i5 = cursorA + 21;
                    cursorB = i5 % 128;
                    int i6 = i5 % 2;
                    hasBytes = 1;
                } else {
                    hasBytes = 0;
                }
                record.fourth = 1;
                // Produces the remaining count - 1 characters; fourth starts at 1 because the
                // first character was appended above.
                while (record.fourth < count) {
                    int cursor = cursorA;
                    int i5 = cursor + 3;
                    int i6 = i5 % 128;
                    cursorB = i6;
                    if (i5 % 2 == 0) {
                        throw null;
                    }
                    if (hasBytes != 0) {
                        i6 += 29;
                        cursorA = i6 % 128;
                        int i7 = i6 % 2;
                        byte[] table = dataBytes;
                        int position = record.second;
                        int next;
                        if (i7 != 0) {
                            record.second = position << 1;
                            byte b2 = (byte) (int) (table[position] % -3068424128057253220L);
                            next = record.first - ((byte) (b2 >>> s) ^ b);
                        } else {
                            // On this path the position moves down by one per character, so the
                            // table is read backwards from the start position.
                            record.second = position - 1;
                            byte b2 = (byte) (int) (table[position] ^ 0xd56ac48342e8e29cL);
                            // Each character is the previous one plus the table byte (after the
                            // XOR with the long constant) shifted by s and XORed with b; the sum
                            // is cut to a char.
                            next = record.first + ((byte) (b2 + s) ^ b);
                        }
                        record.third = (char) next;
                    } else {
                        short s1 = (short) (int) (dataShorts[record.second--] ^ 0xd56ac48342e8e29cL);
                        record.third = (char) (record.first + ((short) (s1 + s) ^ b));
                        cursor += 121;
                        cursorB = cursor % 128;
                        int i7 = cursor % 2;
                    }
                    sb.append(record.third);
                    record.first = record.third;
                    record.fourth++;
                }
            }
            // The builder's content becomes the decoded key that callers intern and use as the
            // Document field name.
            objArr[0] = sb.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void reset() {
        // Advances the shared counters around the call to the base class reset, which does the
        // actual clearing.
        int i = stateA3 + 109;
        stateB3 = i % 128;
        int i1 = i % 2;
        super.reset();
        int i2 = stateB3 + 67;
        stateA3 = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    @Override
    protected final Document wrapRecord(Object obj) {
        int i = stateA3 + 45;
        stateB3 = i % 128;
        int i1 = i % 2;
        Document document = buildParams((DecodedResult) obj);
        int i2 = stateA3 + 71;
        stateB3 = i2 % 128;
        int i3 = i2 % 2;
        return document;
    }

    @Override
    protected final Object readItem(Document document) {
        int i = stateA3 + 43;
        stateB3 = i % 128;
        int i1 = i % 2;
        if (i1 == 0) {
            buildResult(document);
            throw null;
        }
        DecodedResult result = buildResult(document);
        int i3 = stateB3 + 31;
        stateA3 = i3 % 128;
        if (i3 % 2 == 0) {
            return result;
        }
        int i4 = 67 / 0;
        return result;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
