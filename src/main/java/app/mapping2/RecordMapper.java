/*
 * Maps EventRecord objects to and from Document maps for the RecordCache base class. readItem
 * passes a Document to fromDataMap, which reads ten fields and builds an EventRecord. writeRecord
 * casts its argument and passes it to toDataMap, which puts the same fields back. Every map key is
 * produced at run time by decodeString or decodeChars; each writes its text into element 0 of a
 * one-slot Object array supplied by the caller. Both decoders call helper methods found by
 * reflection and kept in ReflectionCache.cache under fixed integer keys, so only the first use of
 * each key resolves a class and method.
 */
package app.mapping2;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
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
import java.util.Date;
import java.util.Map;

import app.crypto7.CountHolder;
import app.crypto7.IntHolder;
import app.crypto.error.Document;
import app.account.EventRecord;
import reflection.ReflectionCache;

/**
 * Converts {@link EventRecord} instances to and from {@link Document} maps.
 * The map keys are decoded at runtime.
 */
public final class RecordMapper extends RecordCache {
    /**
     * stateA4 and stateB4 are stepped alternately by decodeChars and decodeString. Each new value
     * is the other one plus a constant, modulo 128, so they stay within 0 to 127, and their parity
     * picks branches.
     */
    private static int stateA4 = 0;
    private static int stateB4 = 1;
    /**
     * Byte table that decodeName steps through, starting at index 4 when start is 0. decodeChars
     * also reads its element 2 as a name seed. initByteTable assigns it.
     */
    public static byte[] byteTable3 = null;
    public static int offset = 0;
    /**
     * stateC3 and stateD3 are stepped by reset, readItem, fromDataMap, toDataMap and writeRecord.
     * Each writes one of them from the other plus a constant, modulo 128.
     */
    private static int stateC3 = 0;
    private static int stateD3 = 1;
    /**
     * Passed as the third argument to the reflected per-character transform in decodeChars.
     */
    private static long seed;
    /**
     * keyLow and keyHigh are XORed with a 64-bit constant and cut to their low 16 bits inside each
     * decodeString round. keySalt and keyMid go to the reflected round function unchanged, as its
     * last argument.
     */
    private static char keyLow;
    private static char keyMid;
    private static char keyHigh;
    private static char keySalt;
    /**
     * Source characters for decodeChars, which reads entries start through start + length - 1.
     */
    private static char[] lookupTable;

    @Override
    public final void reset() {
        // Steps stateC3 from stateD3 before, and stateD3 from stateC3 after, delegating to
        // RecordCache.reset. For example, with stateD3 at 37 after static init, stateC3 becomes
        // 112 and then stateD3 becomes (112 + 43) % 128 = 27.
        int step = stateD3 + 75;
        stateC3 = step % 128;
        int parity = step % 2;
        super.reset();
        int nextStep = stateC3 + 43;
        stateD3 = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    protected final Object readItem(Document document) {
        // The returning path needs stateD3 + 5 to be even. With stateD3 at 27, step is 32, so
        // stateC3 becomes 32 and the record from fromDataMap is returned.
        int step = stateD3 + 5;
        stateC3 = step % 128;
        if (step % 2 != 0) {
            fromDataMap(document);
            throw null;
        }
        return fromDataMap(document);
    }

    /**
     * Reads the fields in a fixed order, each under a key built just before its lookup, and passes
     * them positionally to the EventRecord constructor. Each key built here must produce the same
     * text as the matching key in toDataMap, or records written there cannot be read back.
     */
    private static EventRecord fromDataMap(Document document) {
        Object[] idKey = new Object[1];
        // The key string is taken from idKey[0] and interned before it is used for the lookup.
        decodeString("", KeyEvent.getDeadChar(0, 0) + 2, idKey);
        String id = document.getString(((String) idKey[0]).intern());
        Object[] typeKey = new Object[1];
        // A right shift by 16 gives 0 for any non-negative value below 65536, so with such a
        // timeout the length here is 6. toDataMap builds the same length from getKeyRepeatDelay.
        decodeString("", 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), typeKey);
        // The type is read back as an EventRecord.BaseTask through getValue, while toDataMap
        // stores getType().getKey() under this key.
        EventRecord.BaseTask type = document.getValue(EventRecord.BaseTask.class, ((String) typeKey[0]).intern());
        Object[] nameKey = new Object[1];
        decodeString("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 13, nameKey);
        String name = document.getString(((String) nameKey[0]).intern());
        Object[] codeKey = new Object[1];
        decodeString("",  3 - (android.os.Process.myTid() >> 22), codeKey);
        String code = document.getString(((String) codeKey[0]).intern());
        Object[] descriptionKey = new Object[1];
        char descriptionSeed = (char) (16678 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        // The description key comes from lookupTable through decodeChars rather than from
        // decodeString. It uses key character 16678 minus a shifted framework value, the same
        // constant toDataMap starts from.
        decodeChars(ExpandableListView.getPackedPositionGroup(0L), 10 - View.MeasureSpec.makeMeasureSpec(0, 0), descriptionSeed, descriptionKey);
        String description = document.getString(((String) descriptionKey[0]).intern());
        Object[] startKey = new Object[1];
        int startOffset = 10 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The three-way comparison maps a long to -1, 0 or 1. A packed position of 0 gives a
        // length of 11.
        int startLength = (packedChild < 0L ? -1 : (packedChild == 0L ? 0 : 1)) + 11;
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char startSeed = (char) (15392 - (actionKeyTimeout < 0L ? -1 : (actionKeyTimeout == 0L ? 0 : 1)));
        decodeChars(startOffset, startLength, startSeed, startKey);
        // The start date is read with getDate and true, while the end date below uses
        // getNullableDate.
        Date startDate = document.getDate(((String) startKey[0]).intern(), true);
        Object[] sourceKey = new Object[1];
        decodeString("",  (ViewConfiguration.getTouchSlop() >> 8) + 6, sourceKey);
        String source = document.getString(((String) sourceKey[0]).intern());
        Object[] referenceKey = new Object[1];
        decodeString("",  TextUtils.getCapsMode("", 0, 0) + 4, referenceKey);
        String reference = document.getString(((String) referenceKey[0]).intern());
        Object[] endKey = new Object[1];
        char endSeed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        // An empty string contains no '0', so lastIndexOf returns -1 and the length is 12.
        decodeChars(20 - (ViewConfiguration.getJumpTapTimeout() >> 16), TextUtils.lastIndexOf("", '0') + 13, endSeed, endKey);
        // endDate may be null, which matches toDataMap writing this key only for records that have
        // an end date.
        Date endDate = document.getNullableDate(((String) endKey[0]).intern(), true);
        Object[] countKey = new Object[1];
        long cpuTime = android.os.Process.getElapsedCpuTime();
        // countOffset is 33 minus the sign of the CPU time, so a positive CPU time gives offset
        // 32. toDataMap reaches 32 when its shifted framework value is 0.
        int countOffset = 33 - (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1));
        // indexOf of an empty string within an empty string is 0, so countLength is 17.
        int countLength = TextUtils.indexOf("", "", 0) + 17;
        long realtime = SystemClock.elapsedRealtime();
        char countSeed = (char) (1 - (realtime < 0L ? -1 : (realtime == 0L ? 0 : 1)));
        decodeChars(countOffset, countLength, countSeed, countKey);
        Integer count = document.getInteger(((String) countKey[0]).intern());
        // Arguments follow the constructor's order: id, type, name, code, description, start,
        // source, reference, end, count.
        EventRecord record = new EventRecord(id, type, name, code, description, startDate, source, reference, endDate, count);
        // The record is returned when stateC3 + 93 is odd. With stateC3 at 32, step is 125, which
        // is odd, and stateD3 becomes 125.
        int step = stateC3 + 93;
        stateD3 = step % 128;
        if (step % 2 != 0) {
            return record;
        }
        int trap = 19 / 0;
        return record;
    }

    /**
     * Builds a new Document from an EventRecord, writing each field under a key that must equal
     * the one fromDataMap reads. getStartDate() must be non-null, since its time is taken without
     * a check. Both dates are stored as epoch milliseconds through putLong.
     */
    private static Document toDataMap(EventRecord record) {
        Document document = new Document();
        Object[] idKey = new Object[1];
        decodeString("", 2 - (ViewConfiguration.getJumpTapTimeout() >> 16), idKey);
        document.put(((String) idKey[0]).intern(), record.getId());
        Object[] typeKey = new Object[1];
        decodeString("", 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16), typeKey);
        // Stores the type's key rather than the type object; fromDataMap turns it back with
        // getValue(EventRecord.BaseTask.class, ...).
        document.put(((String) typeKey[0]).intern(), record.getType().getKey());
        Object[] nameKey = new Object[1];
        decodeString("", 13 + Color.green(0), nameKey);
        document.put(((String) nameKey[0]).intern(), record.getName());
        Object[] codeKey = new Object[1];
        int codeLength = 3 - (KeyEvent.getMaxKeyCode() >> 16);
        decodeString("", codeLength, codeKey);
        document.put(((String) codeKey[0]).intern(), record.getCode());
        Object[] descriptionKey = new Object[1];
        int descriptionOffset = ViewConfiguration.getFadingEdgeLength() >> 16;
        // Casting the meta-state mask to byte keeps only its low 8 bits before it is subtracted
        // from 9.
        int descriptionLength = 9 - (byte) KeyEvent.getModifierMetaStateMask();
        // indexOf on empty strings gives 0, so the seed is 16678, matching fromDataMap's starting
        // constant.
        char descriptionSeed = (char) (16678 - TextUtils.indexOf("", "", 0));
        decodeChars(descriptionOffset, descriptionLength, descriptionSeed, descriptionKey);
        document.put(((String) descriptionKey[0]).intern(), record.getDescription());
        Object[] startKey = new Object[1];
        int gid = android.os.Process.getGidForName("");
        int axis = MotionEvent.axisFromString("");
        char startSeed = (char) (15391 - (ViewConfiguration.getTapTimeout() >> 16));
        decodeChars(11 + gid, axis + 11, startSeed, startKey);
        document.putLong(((String) startKey[0]).intern(), record.getStartDate().getTime());
        Object[] sourceKey = new Object[1];
        int metaMask = (byte) KeyEvent.getModifierMetaStateMask();
        decodeString("", metaMask + 7, sourceKey);
        document.put(((String) sourceKey[0]).intern(), record.getSource());
        Object[] referenceKey = new Object[1];
        int jumpTapShift = ViewConfiguration.getJumpTapTimeout() >> 16;
        decodeString("", jumpTapShift + 4, referenceKey);
        document.put(((String) referenceKey[0]).intern(), record.getReference());
        // Only records with an end date get this key. The branch inside is chosen by the parity of
        // stateD3 + 69, and each side computes an offset, a length and a seed for a decodeChars
        // call.
        if (record.getEndDate() != null) {
            int step = stateD3 + 69;
            stateC3 = step % 128;
            Object[] endKey = new Object[1];
            if (step % 2 == 0) {
                float complexToFloat = TypedValue.complexToFloat(0);
                // complexToFloat(0) compared with 0 gives a sign term. A result of 0 leaves the
                // offset at 20, which is also fromDataMap's end offset when its shifted timeout is
                // 0.
                int endOffset = 20 - (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1));
                int endLength = 12 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                char endSeed = (char) ((zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)) - 1);
                decodeChars(endOffset, endLength, endSeed, endKey);
            } else {
                float complexToFloat = TypedValue.complexToFloat(0);
                int endOffset = 42 % (complexToFloat > 2.0F ? 1 : (complexToFloat == 2.0F ? 0 : -1));
                int endLength = ViewConfiguration.getWindowTouchSlop() - 114 + 12;
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                char endSeed = (char) (-1 - (zoomTimeout < 1L ? -1 : (zoomTimeout == 1L ? 0 : 1)));
                decodeChars(endOffset, endLength, endSeed, endKey);
            }
            document.putLong(((String) endKey[0]).intern(), record.getEndDate().getTime());
        }
        Object[] countKey = new Object[1];
        int countOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 32;
        int countLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 17;
        char countSeed = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        decodeChars(countOffset, countLength, countSeed, countKey);
        // count is put as the record's Integer, which fromDataMap reads back with getInteger.
        document.put(((String) countKey[0]).intern(), record.getCount());
        // Advances stateC3 from stateD3 after the document is complete; the returned map is
        // unaffected.
        int step = stateD3 + 67;
        stateC3 = step % 128;
        int parity = step % 2;
        return document;
    }

    @Override
    protected final Document writeRecord(Object obj) {
        // The result of toDataMap is returned when stateC3 + 97 is odd. With stateC3 at 0, step is
        // 97, which is odd, and stateD3 becomes 97.
        int step = stateC3 + 97;
        stateD3 = step % 128;
        int parity = step % 2;
        // Any object other than an EventRecord fails here with ClassCastException.
        EventRecord record = (EventRecord) obj;
        if (parity == 0) {
            toDataMap(record);
            throw null;
        }
        return toDataMap(record);
    }

    /**
     * Runs first in the static initializer, so byteTable3 is set before any key or method name is
     * built.
     */
    static void initByteTable() {
        byteTable3 = new byte[]{};
        offset = 45;
    }

    /**
     * Sets the four key characters, the lookupTable used by decodeChars and the 64-bit seed. The
     * static initializer calls it after the counters are reset.
     */
    static void initKeys() {
        keyMid = '\u2768';
        keyHigh = '\uc4b6';
        keySalt = '\u9fa5';
        keyLow = '\ub8d8';
        lookupTable = new char[]{};
        seed = -5731240430913054827L;
    }

    static {
        // Order matters, because every key is built from these tables and keys, so they must be in
        // place before any mapper call. The counters restart at 0 and 1, and the closing step
        // leaves stateD3 at (0 + 37) % 128 = 37.
        initByteTable();
        stateA4 = 0;
        stateB4 = 1;
        stateC3 = 0;
        stateD3 = 1;
        initKeys();
        int mode = View.MeasureSpec.getMode(0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int metaState = KeyEvent.normalizeMetaState(0);
        int step = stateC3 + 37;
        stateD3 = step % 128;
        int parity = step % 2;
    }

    /**
     * Decodes {@code length} characters of the lookup table starting at {@code start};
     * the per-character transforms are resolved reflectively.
     */
    private static void decodeChars(int start, int length, char key, Object[] result) {
        // Works in two passes over a shared CountHolder. The first pass turns each lookupTable
        // entry into a long, and the second narrows each long to a char. Both passes advance
        // holder.count only through the reflected method cached under 1588276246. A length of 0
        // skips both loops and yields an empty string.
        try {
            CountHolder holder = new CountHolder();
            // Holds one transformed long per requested character, indexed by loop position.
            long[] values = new long[length];
            holder.count = 0;
            while (true) {
                int index = holder.count;
                if (index < length) {
                    // Each iteration steps stateB4 from stateA4, modulo 128.
                    int step = stateA4 + 113;
                    stateB4 = step % 128;
                    int parity = step % 2;
                    // Reads the source character at start + index, so a start or length beyond the
                    // table throws here.
                    char encoded = lookupTable[start + index];
                    Map<Integer, Object> cache;
                    long expanded;
                    try {
                        Object[] args = {(int) encoded};
                        cache = ReflectionCache.cache;
                        // The first call resolves the class and method and stores the Method in
                        // the shared cache. Later calls, including those from other decodeChars
                        // invocations, reuse it.
                        Object method = cache.get(-432259014);
                        if (method == null) {
                            Class expandClass = (Class) ReflectionCache.resolveClass(325 - ImageFormat.getBitsPerPixel(0),
                                    (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 431),
                                    10 - TextUtils.lastIndexOf("", '0', 0));
                            byte zero = (byte) 0;
                            byte nameLength = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, nameLength, (byte) (nameLength | 0x20), name);
                            // The method takes one int, and its Long result is unboxed into
                            // expanded.
                            method = expandClass.getMethod((String) name[0], int.class);
                            cache.put(-432259014, method);
                        }
                        expanded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The counter value, widened to long, is passed as the position argument
                    // alongside the expanded value, the seed and the key character.
                    long position = holder.count;
                    long currentSeed = seed;
                    long decoded;
                    try {
                        Object[] args = new Object[4];
                        // Arguments are filled in reverse order but land at the positions that
                        // match the long, long, long, int signature looked up below.
                        args[3] = (int) key;
                        args[2] = currentSeed;
                        args[1] = position;
                        args[0] = expanded;
                        Object method = cache.get(-1543183762);
                        if (method == null) {
                            int classId = 326 - (android.os.Process.myPid() >> 22);
                            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                            long realtime = SystemClock.elapsedRealtime();
                            Class decodeClass = (Class) ReflectionCache.resolveClass(classId,
                                    (char) ((packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 431),
                                    (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 10);
                            byte zero = (byte) 0;
                            byte nameLength = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, nameLength, (byte) (nameLength | 0x22), name);
                            String methodName = (String) name[0];
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = int.class;
                            method = decodeClass.getMethod(methodName, types);
                            cache.put(-1543183762, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Stores the result at index, which was read before the call, not at the
                    // current holder.count.
                    values[index] = decoded;
                    try {
                        Object[] args = new Object[2];
                        // The holder is passed as both arguments. The first loop ends only when
                        // holder.count reaches length, and within that loop only this call changes
                        // it.
                        args[1] = holder;
                        args[0] = holder;
                        Object method = cache.get(1588276246);
                        if (method == null) {
                            Class advanceClass = (Class) ReflectionCache.resolveClass(TextUtils.getCapsMode("", 0, 0) + 263,
                                    (char) (ViewConfiguration.getTouchSlop() >> 8), 11 - View.resolveSize(0, 0));
                            byte zero = (byte) 0;
                            byte nameSeed = (byte) byteTable3[2];
                            Object[] name = new Object[1];
                            decodeName(zero, (byte) zero, nameSeed, name);
                            method = advanceClass.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(1588276246, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Returns to the top of the first loop to test the updated holder.count.
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Second pass: holder.count is reset to 0 so the same counter indexes the chars
                // array.
                char[] chars = new char[length];
                holder.count = 0;
                while (true) {
                    int charIndex = holder.count;
                    if (charIndex >= length) {
                        result[0] = new String(chars);
                        return;
                    }
                    // stateA4 is stepped from stateB4, and its parity picks between two branches.
                    // When stateB4 + 59 is even, the code after this if narrows the value and
                    // advances the holder.
                    int step = stateB4 + 59;
                    stateA4 = step % 128;
                    if (step % 2 != 0) {
                        chars[charIndex] = (char) (int) values[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(1588276246);
                            if (method == null) {
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                Class advanceClass = (Class) ReflectionCache.resolveClass(264
                                        - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16), Color.red(0) + 11);
                                byte zero = (byte) 0;
                                byte nameSeed = (byte) byteTable3[2];
                                Object[] name = new Object[1];
                                decodeName(zero, (byte) zero, nameSeed, name);
                                method = advanceClass.getMethod((String) name[0], Object.class, Object.class);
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
                        throw null;
                    }
                    // The cast keeps the low 16 bits of the transformed long. For example, 65601
                    // becomes char 65.
                    chars[charIndex] = (char) (int) values[charIndex];
                    try {
                        Object[] args = new Object[2];
                        args[1] = holder;
                        args[0] = holder;
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(1588276246);
                        // Uses the same cache key as the first pass, so this lookup normally finds
                        // the Method that pass stored.
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class advanceClass = (Class) ReflectionCache.resolveClass((degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1) + 263,
                                    (char) KeyEvent.normalizeMetaState(0),
                                    11 - (ViewConfiguration.getPressedStateDuration() >> 16));
                            byte zero = (byte) 0;
                            byte nameSeed = (byte) byteTable3[2];
                            Object[] name = new Object[1];
                            decodeName(zero, (byte) zero, nameSeed, name);
                            method = advanceClass.getMethod((String) name[0], Object.class, Object.class);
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
            }
        } catch (Throwable thrown) {
            // Any failure, including unwrapped invocation causes, leaves as an unchecked throw
            // through sneakyThrow, so the method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Deciphers {@code encoded} two characters at a time with 16 Feistel-style rounds
     * and stores the first {@code length} characters in {@code result[0]}.
     */
    private static void decodeString(String encoded, int length, Object[] result) {
        // Each pair of input characters runs through 16 rounds. First the right half is replaced
        // by a reflected function of the left half, then the left half by the same function of the
        // new right half. Pairs are written back to the same positions in output, and the result
        // keeps the first length characters, so length must not exceed the input length.
        try {
            int counter = stateB4;
            int step = counter + 3;
            stateA4 = step % 128;
            int parity = step % 2;
            Object source;
            // When a string is given, this branch also steps stateA4 a second time from the
            // counter.
            if (encoded != null) {
                counter += 29;
                stateA4 = counter % 128;
                int counterParity = counter % 2;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            IntHolder holder = new IntHolder();
            // output has one slot per input character and is filled two at a time, at holder.value
            // and holder.value + 1.
            char[] output = new char[input.length];
            holder.value = 0;
            char[] pair = new char[2];
            while (true) {
                int position = holder.value;
                if (position >= input.length) {
                    result[0] = new String(output, 0, length);
                    return;
                }
                // The parity of stateA4 + 59 picks how the pair is loaded. In the odd case,
                // pair[0] and pair[1] are the characters at position and position + 1.
                int loopStep = stateA4 + 59;
                stateB4 = loopStep % 128;
                // delta starts at 58224 and drops by 40503 after each round, so rounds 0, 1 and 2
                // use 58224, 17721 and -22782. It is an int and is never masked.
                int delta = 58224;
                if (loopStep % 2 == 0) {
                    pair[1] = input[position];
                    pair[1] = input[position >>> 1];
                } else {
                    pair[0] = input[position];
                    position++;
                    pair[1] = input[position];
                }
                for (int round = 0; round < 16; round++) {
                    char right = pair[1];
                    char left = pair[0];
                    // Addition binds tighter than XOR, so this is (left + delta) XOR ((left << 4)
                    // + k), where k is the low 16 bits of keyHigh XOR the 64-bit constant.
                    int mixed = left + delta ^ (left << 4) + (char) (int) (keyHigh ^ 0x762d22e93c0fbdacL);
                    // left is a char, so the unsigned shift equals left / 32. For example, 100
                    // gives 3.
                    int shifted = left >>> 5;
                    char salt = keySalt;
                    Map<Integer, Object> cache;
                    char roundValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) salt;
                        args[2] = shifted;
                        args[1] = mixed;
                        // Arguments are the half being replaced, the two mixed terms and the salt.
                        // The reflected method's Character result becomes the new right half.
                        args[0] = (int) right;
                        cache = ReflectionCache.cache;
                        // Both half-rounds share cache key 60390832, so once either lookup stores
                        // the Method, the other finds it.
                        Object method = cache.get(60390832);
                        if (method == null) {
                            int classId = 243 - TextUtils.indexOf("", "");
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class roundClass = (Class) ReflectionCache.resolveClass(classId,
                                    (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 45685),
                                    KeyEvent.normalizeMetaState(0) + 10);
                            byte zero = (byte) 0;
                            byte nameLength = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, nameLength, (byte) nameLength, name);
                            String methodName = (String) name[0];
                            Class[] types = new Class[4];
                            Class<Integer> intType = int.class;
                            types[0] = intType;
                            types[1] = intType;
                            types[2] = intType;
                            types[3] = intType;
                            method = roundClass.getMethod(methodName, types);
                            cache.put(60390832, method);
                        }
                        roundValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[1] = roundValue;
                    char other = pair[0];
                    // Second half-round: the new right value is mixed with keyLow and passed with
                    // keyMid to replace the left half.
                    int mixedNext = roundValue + delta ^ (roundValue << 4) + (char) (int) (keyLow ^ 0x762d22e93c0fbdacL);
                    int shiftedNext = roundValue >>> 5;
                    char mid = keyMid;
                    char nextValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) mid;
                        args[2] = shiftedNext;
                        args[1] = mixedNext;
                        args[0] = (int) other;
                        Object method = cache.get(60390832);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            int classId = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                    + 242;
                            char classSeed = (char) (TextUtils.lastIndexOf("", '0', 0) + 45687);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class roundClass = (Class) ReflectionCache.resolveClass(classId, classSeed,
                                    11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            byte nameLength = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, nameLength, (byte) nameLength, name);
                            String methodName = (String) name[0];
                            Class[] types = new Class[4];
                            Class<Integer> intType = int.class;
                            types[0] = intType;
                            types[1] = intType;
                            types[2] = intType;
                            types[3] = intType;
                            method = roundClass.getMethod(methodName, types);
                            cache.put(60390832, method);
                        }
                        nextValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // After both half-rounds, pair holds the updated left and right halves for the
                    // next of the 16 rounds.
                    pair[0] = nextValue;
                    delta -= 40503;
                }
                // Writes the finished pair back at the counter's current position before advancing
                // it.
                int target = holder.value;
                output[target] = pair[0];
                output[target + 1] = pair[1];
                try {
                    Object[] args = new Object[2];
                    args[1] = holder;
                    args[0] = holder;
                    Map<Integer, Object> cache = ReflectionCache.cache;
                    // The advance method here uses its own cache key, -1173172528, separate from
                    // the one decodeChars uses for its counter.
                    Object method = cache.get(-1173172528);
                    if (method == null) {
                        int classId = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 53;
                        char classSeed = (char) (ExpandableListView.getPackedPositionGroup(0L) + 36677);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class advanceClass = (Class) ReflectionCache.resolveClass(classId, classSeed,
                                11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                        byte zero = (byte) 0;
                        byte nameLength = (byte) zero;
                        Object[] name = new Object[1];
                        decodeName(zero, nameLength, (byte) (nameLength + 1), name);
                        method = advanceClass.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(-1173172528, method);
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
            // Failures leave unchecked through sneakyThrow, as in decodeChars.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of 2 * halfLength + 1 bytes. The first byte is first + 70, and each later
     * byte adds the next byteTable3 entry to a running total. With halfLength 0, as in every call
     * here, size is 1, so the loop stores one byte and returns before reading the table. If
     * byteTable3 is null, the running value is first raised by size - 1.
     */
    private static void decodeName(byte start, short halfLength, int first, Object[] result) {
        int value = first + 70;
        int position = 3 - start * 3;
        byte[] table = byteTable3;
        int size = halfLength * 2 + 1;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int index;
        if (table == null) {
            index = 0;
            value = last + value;
        } else {
            index = 0;
        }

        while (true) {
            position++;
            // Each byte keeps only the low 8 bits of the running value.
            bytes[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // String(byte[], int hibyte) with hibyte 0 maps each byte to the char with the
                // same unsigned value, 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            // position was raised before this read, so the first table entry used is at 3 - 3 *
            // start + 1.
            byte step = table[position];
            index = next;
            value = step + value;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged. Callers write throw
        // sneakyThrow(...) only to satisfy the compiler, since the return is never reached.
        throw (T) thrown;
    }
}
