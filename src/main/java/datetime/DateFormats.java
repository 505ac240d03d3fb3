/*
 * Parses ISO 8601 style timestamps into java.util.Date values. parseDate walks the input by index,
 * reading fixed-width digit groups with parseDigits and skipDigits and checking optional
 * separators with matchesCharAt. Exception text, the strings the zone suffix is compared against,
 * a zone-id prefix and the default zone id are produced at run time by decodeString and
 * decodeWithKey. Those two pass each character through helper methods found by reflection and
 * cached in ReflectionCache.methodCache, and the helpers' member names are rebuilt by decodeBytes
 * from stringTable. The static initializer must fill the tables and keys before anything is
 * decoded.
 */
package datetime;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TimeZone;

import app.crypto7.CountHolder;
import app.crypto7.RangeHolder;
import reflect.ReflectionCache;

/**
 * All members are static, and the decoding tables, keys and counters are shared static state read
 * by every call.
 */
public final class DateFormats {

    // Returns the index of the first non-digit character at or after index.
    private static int skipDigits(String value, int index) {
        // The scan stops at the end of the string or at the first character outside '0'..'9'. For
        // "123Z" from 0 it returns 3; with no digits, or an index already at or past the end, the
        // index comes back unchanged.
        while (true) {
            if (index < value.length()) {
                char ch = value.charAt(index);
                if (ch < '0' || ch > '9') {
                    break;
                }
                index++;
            } else {
                break;
            }
        }
        return index;
    }

    /**
     * Returns false instead of throwing when index is at or past the end, so an optional separator
     * at the end of the input simply counts as absent.
     */
    private static boolean matchesCharAt(String source, int index, char target) {
        return index < source.length() && source.charAt(index) == target;
    }

    /**
     * Parses value[start, end) as a base-10 integer, throwing NumberFormatException on a bad range
     * or on any non-digit character. An empty range (start == end) yields 0.
     */
    private static int parseDigits(String value, int start, int end) {
        if (start < 0 || end > value.length() || start > end) {
            throw new NumberFormatException(value);
        }
        int offset = start;
        int n = 0;
        // The value is built as a negative number and negated at the end. For "2024" the running
        // value goes -2, -20, -202, -2024, and the method returns 2024.
        if (start < end) {
            offset++;
            // Character.digit also accepts decimal digits from other Unicode scripts, not only
            // ASCII '0'..'9'.
            int digit = Character.digit(value.charAt(start), 10);
            if (digit >= 0) {
                n = -digit;
            } else {
                StringBuilder builder = new StringBuilder();

                Object[] objArray = new Object[1];
                // The message prefix comes from decodeWithKey, and the offending substring is
                // appended so the caller sees which field failed.
                decodeWithKey(82 + KeyEvent.normalizeMetaState(0), 17 - (SystemClock.elapsedRealtimeNanos() > 0L ? 1 : (SystemClock.elapsedRealtimeNanos() == 0L ? 0 : -1)), (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), objArray);
                throw new NumberFormatException(builder.append(((String) objArray[0]).intern()).append(value.substring(start, end)).toString());
            }
        }
        while (offset < end) {
            int digit2 = Character.digit(value.charAt(offset), 10);
            offset++;
            if (digit2 >= 0) {
                n = (n * 10) - digit2;
            } else {
                StringBuilder builder2 = new StringBuilder();

                Object[] objArray2 = new Object[1];
                decodeWithKey(82 - Color.green(0), 15 - ExpandableListView.getPackedPositionChild(0L), (char) TextUtils.indexOf("", ""), objArray2);
                throw new NumberFormatException(builder2.append(((String) objArray2[0]).intern()).append(value.substring(start, end)).toString());
            }
        }
        return -n;
    }

    // Parses an ISO 8601 style date such as yyyy-MM-ddThh:mm:ss.sss followed by a zone designator.
    public static Date parseDate(String rawValue) {
        // The year is always the first four characters. Each separator is optional, so both
        // "2024-05-06" and "20240506" reach the month at the right offset.
        int startIndex = 4;
        int year = parseDigits(rawValue, 0, 4);
        if (matchesCharAt(rawValue, 4, '-')) {
            startIndex = 4 + 1;
        }
        int month = parseDigits(rawValue, startIndex, startIndex + 2);
        int startIndex2 = startIndex + 2;
        if (matchesCharAt(rawValue, startIndex2, '-')) {
            startIndex2++;
        }
        int dayOfMonth = parseDigits(rawValue, startIndex2, startIndex2 + 2);
        // With no 'T' and nothing after the day, the date-only branch at the end is taken. If
        // other characters follow without a 'T', hour, minute, second and ms stay 0 and the rest
        // is read as a zone designator, as in "20240506Z".
        boolean hasT = matchesCharAt(rawValue, startIndex2 + 2, 'T');
        if (hasT || rawValue.length() > startIndex2 + 2) {
            int hour = 0;
            int minute = 0;
            int second = 0;
            int ms = 0;
            int nextInt = startIndex2 + 2;
            if (hasT) {
                nextInt++;
                // Hour and minute are each exactly two digits with an optional colon between them,
                // so "T0930" and "T09:30" parse alike.
                int minuteStart = nextInt + 2;
                hour = parseDigits(rawValue, nextInt, minuteStart);
                if (matchesCharAt(rawValue, minuteStart, ':')) {
                    minuteStart++;
                }
                nextInt = minuteStart + 2;
                minute = parseDigits(rawValue, minuteStart, nextInt);
                if (matchesCharAt(rawValue, nextInt, ':')) {
                    nextInt++;
                }
                // Seconds are optional. If the character after the minutes is 'Z', '+' or '-', the
                // zone designator follows directly and second stays 0.
                if (rawValue.length() > nextInt) {
                    char timeSep = rawValue.charAt(nextInt);
                    if (timeSep != 'Z' && !(timeSep == '-' || timeSep == '+')) {
                        second = parseDigits(rawValue, nextInt, nextInt + 2);
                        nextInt += 2;
                        // leap seconds 60..62 are clamped to 59
                        if (second > 59 && second < 63) {
                            second = 59;
                        }
                        if (matchesCharAt(rawValue, nextInt, '.')) {
                            nextInt++;
                            // skipDigits starts one past the first fraction digit, so at least one
                            // digit is taken, and finds the end of all fraction digits. endIndex
                            // caps parsing at three digits. For ".5", one digit gives 5 * 10^2 =
                            // 500 ms. For ".123456", 123 ms is kept, and nextInt still moves past
                            // all six digits.
                            int skip = skipDigits(rawValue, nextInt + 1);
                            int endIndex = Math.min(skip, nextInt + 3);
                            ms = (int) (parseDigits(rawValue, nextInt, endIndex) * Math.pow(10.0d, 3 - (endIndex - nextInt)));
                            nextInt = skip;
                        }
                    }
                }
            }
            // A time part must end with a zone designator. If nothing is left here, control falls
            // to the throw after this block.
            if (rawValue.length() > nextInt) {
                char tzSep = rawValue.charAt(nextInt);
                // A 'Z' suffix keeps defaultZone and skips every offset check below.
                TimeZone zone = defaultZone;
                if (tzSep != 'Z') {
                    // Any designator other than 'Z', '+' or '-' is rejected; the message includes
                    // the offending character.
                    if (!(tzSep == '+' || tzSep == '-')) {
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        Object[] objArray = new Object[1];
                        decodeString("", 43990 + (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1)), objArray);
                        StringBuilder append = new StringBuilder().append(((String) objArray[0]).intern()).append(tzSep);
                        Object[] objArray2 = new Object[1];
                        decodeString("", 50177 + KeyEvent.normalizeMetaState(0), objArray2);
                        throw new IllegalArgumentException(append.append(((String) objArray2[0]).intern()).toString());
                    }
                    // The designator runs to the end of the input, so "+05:30" gives "+05:30" and
                    // "+05" becomes "+0500".
                    String substring = rawValue.substring(nextInt);
                    // an offset of hours alone (+hh) gets its minutes, as +hhmm
                    if (substring.length() < 5) {
                        substring = substring + "00";
                    }
                    Object[] objArray3 = new Object[1];
                    decodeString("", 30757 + KeyEvent.getDeadChar(0, 0), objArray3);
                    // If the suffix equals either of the two decoded strings, zone stays
                    // defaultZone and no custom zone is built.
                    if (!((String) objArray3[0]).intern().equals(substring)) {
                        Object[] objArray4 = new Object[1];
                        decodeWithKey((ViewConfiguration.getTouchSlop() >> 8) + 22, 6 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) (ViewConfiguration.getJumpTapTimeout() >> 16), objArray4);
                        if (!((String) objArray4[0]).intern().equals(substring)) {
                            StringBuilder stringBuilder = new StringBuilder();
                            Object[] objArray5 = new Object[1];
                            decodeString("", 50707 + ExpandableListView.getPackedPositionType(0L), objArray5);
                            // The zone id is a decoded prefix plus the suffix.
                            // TimeZone.getTimeZone does not throw on an unknown id; it returns
                            // GMT. The id comparison below is therefore the only way an unusable
                            // offset is caught.
                            String zoneName = stringBuilder.append(((String) objArray5[0]).intern()).append(substring).toString();
                            TimeZone customTimeZone = TimeZone.getTimeZone(zoneName);
                            String id = customTimeZone.getID();
                            // An id that differs is still accepted if it matches after a decoded
                            // substring is removed from it. Otherwise both ids go into the
                            // exception message.
                            if (!id.equals(zoneName)) {
                                Object[] objArray6 = new Object[1];
                                decodeWithKey(28 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 1 - ExpandableListView.getPackedPositionType(0L), (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 22162), objArray6);
                                if (!id.replace(((String) objArray6[0]).intern(), "").equals(zoneName)) {
                                    StringBuilder sb = new StringBuilder();
                                    Object[] objArray7 = new Object[1];
                                    decodeWithKey(30 + TextUtils.lastIndexOf("", '0', 0), 33 + TextUtils.getCapsMode("", 0, 0), (char) Color.red(0), objArray7);
                                    String p = sb.append(((String) objArray7[0]).intern()).append(zoneName).toString();
                                    Object[] objArray8 = new Object[1];
                                    decodeWithKey(63 + TextUtils.indexOf("", '0', 0, 0), AndroidCharacter.getMirror('0') - 28, (char) (43383 + TextUtils.indexOf("", "")), objArray8);
                                    throw new IllegalArgumentException(p + ((String) objArray8[0]).intern() + customTimeZone.getID());
                                }
                            }
                            zone = customTimeZone;
                        }
                    }
                }
                // The calendar is non-lenient, so an out-of-range field such as month 13, day 32
                // or hour 25 makes getTime throw instead of rolling over. The field numbers are
                // Calendar's YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND and
                // MILLISECOND.
                Calendar calendar = new GregorianCalendar(zone);
                calendar.setLenient(false);
                calendar.set(1, year);
                // Calendar months are zero-based, so an input month of 05 is stored as 4.
                calendar.set(2, month - 1);
                calendar.set(5, dayOfMonth);
                calendar.set(11, hour);
                calendar.set(12, minute);
                calendar.set(13, second);
                calendar.set(14, ms);
                return calendar.getTime();
            }
            // Reached when a time part was parsed but no zone designator follows it.
            Object[] objArray9 = new Object[1];
            decodeWithKey(1 + TextUtils.indexOf("", '0', 0, 0), 21 - MotionEvent.axisFromString(""), (char) (33506 - TextUtils.getOffsetAfter("", 0)), objArray9);
            throw new IllegalArgumentException(((String) objArray9[0]).intern());
        }
        // A date-only value yields midnight in the JVM's default time zone, through a lenient
        // calendar, so out-of-range values roll over here instead of throwing.
        return new GregorianCalendar(year, month - 1, dayOfMonth).getTime();
    }

    /**
     * Source characters for decodeWithKey, which reads size entries starting at index off.
     */
    private static char[] charTable;
    /**
     * keyA is passed to the per-character combining helper in decodeWithKey; keyB is folded into
     * every character in decodeString.
     */
    private static long keyA;
    private static long keyB;

    // Decodes characters of charTable through reflectively resolved helpers; the result goes to dst[0].
    private static void decodeWithKey(int off, int size, char sep, Object[] dst) {
        // Each call does two passes over size characters of charTable. The first pass turns each
        // character into a long with one helper and combines that with the position, keyA and sep
        // through a second helper. The second pass narrows each stored long to a char and builds
        // the result string.
        try {
            CountHolder storage = new CountHolder();
            long[] indices = new long[size];
            storage.count = 0;
            // The loop body never changes storage.count itself. Progress depends on the helper
            // invoked with the holder at the end of each pass, so the loop ends only if that
            // helper advances the count.
            while (storage.count < size) {
                int index = storage.count;
                char symbol = charTable[off + index];
                Map<Integer, Object> map;
                long charValue;
                try {
                    Object[] params2 = new Object[1];
                    params2[0] = (int) symbol;
                    map = ReflectionCache.methodCache;
                    // Each helper Method is cached under a fixed integer key. On a miss, the
                    // owning class comes from ReflectionCache.findClass and the member name from
                    // decodeBytes, and the Method is stored so later calls skip the lookup.
                    Object method2 = map.get(-432259014);
                    if (method2 == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class owner = (Class) ReflectionCache.findClass(327 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)), (char) (431 + (ViewConfiguration.getMaximumFlingVelocity() >> 16)), 12 + TextUtils.lastIndexOf("", '0'));
                        Object[] nameArray = new Object[1];
                        decodeBytes((byte) 0, (byte) 0, (byte) 0, nameArray);
                        method2 = owner.getMethod((String) nameArray[0], int.class);
                        map.put(-432259014, method2);
                    }
                    charValue = (Long) ((Method) method2).invoke(null, params2);
                } catch (Throwable th7) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause gives callers the helper's own exception rather than
                    // the wrapper.
                    Throwable th8 = th7.getCause();
                    if (th8 != null) {
                        throw th8;
                    }
                    throw th7;
                }
                long decryptTimeCount3 = storage.count;
                long k = keyA;
                long mixed;
                try {
                    Object[] params = new Object[4];
                    params[3] = (int) sep;
                    params[2] = k;
                    params[1] = decryptTimeCount3;
                    params[0] = charValue;
                    Object method3 = map.get(-1543183762);
                    if (method3 == null) {
                        Class owner = (Class) ReflectionCache.findClass(326 + View.MeasureSpec.getMode(0), (char) (431 + View.getDefaultSize(0, 0)), 10 - TextUtils.indexOf("", '0'));
                        Object[] nameArray = new Object[1];
                        decodeBytes((byte) 0, (byte) (0 + 2), (byte) (2 - 2), nameArray);
                        method3 = owner.getMethod((String) nameArray[0], long.class, long.class, long.class, int.class);
                        map.put(-1543183762, method3);
                    }
                    mixed = (Long) ((Method) method3).invoke(null, params);
                } catch (Throwable th5) {
                    Throwable th6 = th5.getCause();
                    if (th6 != null) {
                        throw th6;
                    }
                    throw th5;
                }
                // The combined values are kept as longs until every position has been processed,
                // and only then narrowed to chars in the second pass.
                indices[index] = mixed;
                try {
                    Object[] params3 = new Object[2];
                    params3[1] = storage;
                    params3[0] = storage;
                    Object method4 = map.get(1588276246);
                    if (method4 == null) {
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class owner = (Class) ReflectionCache.findClass(264 - (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)), (char) TextUtils.indexOf("", ""), View.combineMeasuredStates(0, 0) + 11);
                        byte tableLength = (byte) stringTable.length;
                        Object[] nameArray = new Object[1];
                        decodeBytes((byte) 0, tableLength, (byte) (tableLength - 4), nameArray);
                        method4 = owner.getMethod((String) nameArray[0], Object.class, Object.class);
                        map.put(1588276246, method4);
                    }
                    ((Method) method4).invoke(null, params3);
                } catch (Throwable th3) {
                    Throwable th4 = th3.getCause();
                    if (th4 != null) {
                        throw th4;
                    }
                    throw th3;
                }
            }
            char[] chars = new char[size];
            // The shared holder is reset so the second pass, which uses the same advancing helper,
            // starts again at position 0.
            storage.count = 0;
            while (storage.count < size) {
                int index = storage.count;
                chars[index] = (char) ((int) indices[index]);
                try {
                    Object[] params = new Object[2];
                    params[1] = storage;
                    params[0] = storage;
                    Map<Integer, Object> map = ReflectionCache.methodCache;
                    Object method = map.get(1588276246);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.findClass(263 + (ViewConfiguration.getPressedStateDuration() >> 16),
                                (char) (TextUtils.indexOf("", '0') + 1), 11 + (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        byte tableLength = (byte) stringTable.length;
                        Object[] nameArray = new Object[1];
                        decodeBytes((byte) 0, tableLength, (byte) (tableLength - 4), nameArray);
                        method = owner.getMethod((String) nameArray[0], Object.class, Object.class);
                        map.put(1588276246, method);
                    }
                    ((Method) method).invoke(null, params);
                } catch (Throwable th) {
                    Throwable th2 = th.getCause();
                    if (th2 != null) {
                        throw th2;
                    }
                    throw th;
                }
            }
            // The decoded text is returned through dst[0], the same out-parameter convention used
            // by decodeString and decodeBytes.
            dst[0] = new String(chars);
        } catch (Throwable undeclared) {
            // Checked exceptions raised through reflection leave this method unwrapped, even
            // though it declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Must run before any decodeWithKey call, since that method indexes charTable and reads keyA.
     * The static initializer calls it before decoding defaultZone.
     */
    static void initCharTable() {
        charTable = new char[]{};
        keyA = 1343562114778025800L;
        keyB = 2018600981726346529L;
    }

    /**
     * decodeBytes reads stringTable, and the helper lookups in decodeWithKey use its length to
     * choose the name to rebuild. It must therefore be filled before the first helper lookup.
     */
    static void initStringTable() {
        stringTable = new byte[]{};
        stringTableSize = 14;
    }

    public static byte[] stringTable;
    public static int stringTableSize;
    /**
     * These counters are updated as value + constant modulo 128, which keeps counterB and
     * lastIndexA within 0..127.
     */
    private static int counterA;
    private static int counterB;
    private static int lastIndexA;
    private static int lastIndexB;
    /**
     * Assigned once in the static initializer from a decoded id. It serves as the zone for a 'Z'
     * suffix and for suffixes matching either decoded string.
     */
    private static final TimeZone defaultZone;

    // Decodes sourceString through reflectively resolved helpers keyed by limit; the result goes to dst[0].
    private static void decodeString(String sourceString, int limit, Object[] dst) {
        // decodeString does not read sourceString's contents beyond its characters. The limit
        // value is placed in storage.start for the helpers, and storage.end serves as the position
        // that the second helper advances.
        try {
            counterB = (counterA + 101) % 128;
            char[] sourceChars;
            if (sourceString == null) {
                sourceChars = null;
            } else {
                sourceChars = sourceString.toCharArray();
                counterB = (counterA + 57) % 128;
            }
            RangeHolder storage = new RangeHolder();
            storage.start = limit;
            long[] indices = new long[sourceChars.length];
            storage.end = 0;
            while (storage.end < sourceChars.length) {
                int index = storage.end;
                char symbol = sourceChars[index];
                Map<Integer, Object> map;
                long value;
                try {
                    Object[] params = new Object[3];
                    params[2] = storage;
                    params[1] = storage;
                    params[0] = (int) symbol;
                    map = ReflectionCache.methodCache;
                    Object method = map.get(-885631466);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.findClass(315 + TextUtils.getOffsetBefore("", 0),
                                (char) (23921 + TextUtils.getOffsetAfter("", 0)),
                                11 + ((20 + android.os.Process.getThreadPriority(0)) >> 6));
                        Object[] nameArray = new Object[1];
                        decodeBytes((byte) 0, (byte) (0 + 3), (byte) ((0 + 3) - 3), nameArray);
                        method = owner.getMethod((String) nameArray[0], int.class, Object.class, Object.class);
                        map.put(-885631466, method);
                    }
                    value = (Long) ((Method) method).invoke(null, params);
                } catch (Throwable th3) {
                    Throwable th4 = th3.getCause();
                    if (th4 != null) {
                        throw th4;
                    }
                    throw th3;
                }
                // Each helper result is XORed with a fixed constant combined with keyB before
                // being stored, so keyB affects every character this method produces.
                indices[index] = value ^ (0xd5059aae7ea675dL ^ keyB);
                try {
                    Object[] params2 = new Object[2];
                    params2[1] = storage;
                    params2[0] = storage;
                    Object method2 = map.get(-1456424226);
                    if (method2 == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class owner = (Class) ReflectionCache.findClass(231 + (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)),
                                (char) (8000 + TextUtils.indexOf("", "", 0)),
                                11 + (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        Object[] nameArray = new Object[1];
                        decodeBytes((byte) 0, (byte) (0 + 1), (byte) ((0 + 1) - 1), nameArray);
                        method2 = owner.getMethod((String) nameArray[0], Object.class, Object.class);
                        map.put(-1456424226, method2);
                    }
                    ((Method) method2).invoke(null, params2);
                } catch (Throwable th) {
                    Throwable th2 = th.getCause();
                    if (th2 != null) {
                        throw th2;
                    }
                    throw th;
                }
            }
            // The second pass narrows each stored long to a char. It resets storage.end because
            // the same advancing helper drives this loop too.
            char[] temp = new char[sourceChars.length];
            storage.end = 0;
            while (true) {
                int index = storage.end;
                // The expression is '0' only while index is inside the array. Once the helper has
                // advanced past the last character, the string is written to dst[0] and the method
                // returns.
                if ((index < sourceChars.length ? (char) '0' : 31) != '0') {
                    dst[0] = new String(temp);
                    return;
                }
                counterB = (counterA + 33) % 128;
                temp[index] = (char) ((int) indices[index]);
                try {
                    Object[] params3 = new Object[2];
                    params3[1] = storage;
                    params3[0] = storage;
                    Map<Integer, Object> map3 = ReflectionCache.methodCache;
                    Object method3 = map3.get(-1456424226);
                    if (method3 == null) {
                        Class owner = (Class) ReflectionCache.findClass(232 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) (8000 + Drawable.resolveOpacity(0, 0)), 11 + TextUtils.indexOf("", ""));
                        Object[] nameArray = new Object[1];
                        decodeBytes((byte) 0, (byte) (0 + 1), (byte) ((0 + 1) - 1), nameArray);
                        method3 = owner.getMethod((String) nameArray[0], Object.class, Object.class);
                        map3.put(-1456424226, method3);
                    }
                    ((Method) method3).invoke(null, params3);
                } catch (Throwable th5) {
                    Throwable th6 = th5.getCause();
                    if (th6 != null) {
                        throw th6;
                    }
                    throw th5;
                }
            }
        } catch (Throwable undeclared) {
            // As in decodeWithKey, helper exceptions are rethrown as they are, without being
            // declared or wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rebuilds a member name from stringTable; the result goes to dst[0].
    private static void decodeBytes(byte indexSeed, short valueSeed, short lengthSeed, Object[] dst) {
        // The result has lengthSeed * 3 + 1 bytes, and reading of stringTable starts at offset 4 -
        // indexSeed * 4. The first byte is valueSeed + 102, and each later byte is the previous
        // one minus the next stringTable entry. For lengthSeed 0, a single byte of valueSeed + 102
        // is written and the loop is never entered.
        int varA = valueSeed + 102;
        int varB = 4 - indexSeed * 4;
        int varC = lengthSeed * 3 + 1;
        byte[] source = stringTable;
        byte[] result = new byte[varC];
        int tempLength = varC - 1;
        fill:
        {
            int delta;
            int position;
            if (source == null) {
                delta = varA;
                position = 0;
                varA = varB;
            } else {
                int current = 0;
                result[current] = (byte) varA;
                position = current + 1;
                // Stops after the first byte when the result has length 1; otherwise the first
                // delta is read from the table.
                if (current == tempLength) {
                    break fill;
                }
                delta = source[varB];
            }
            while (true) {
                varB++;
                varA += -delta;
                int current = position;
                result[current] = (byte) varA;
                position = current + 1;
                if (current == tempLength) {
                    break;
                }
                delta = source[varB];
            }
        }
        // The String(byte[], int hibyte) constructor puts 0 in the high byte of every char, so
        // each byte becomes the char with code (b & 0xff).
        dst[0] = new String(result, 0);
    }

    static {
        // The order matters. Both tables and keys must be in place before decodeString runs at the
        // end, because it reads keyB and its helper lookups call decodeBytes, which reads
        // stringTable.
        initStringTable();
        counterA = 0;
        counterB = 1;
        lastIndexA = 0;
        lastIndexB = 1;
        initCharTable();
        KeyEvent.getDeadChar(0, 0);
        Object[] objArray = new Object[1];
        decodeString("", ((int) TextUtils.indexOf("", "")) + 50707, objArray);
        // The decoded id is resolved once here. defaultZone is final, so every later 'Z' suffix
        // shares this single TimeZone instance.
        defaultZone = TimeZone.getTimeZone(((String) objArray[0]).intern());
        lastIndexA = (lastIndexB + 69) % 128;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and performs no check at run time, so any Throwable passes
        // through unchanged. The RuntimeException return type lets callers write "throw
        // sneakyThrow(x)" so the compiler treats the call as ending the method.
        throw (T) thrown;
    }
}
