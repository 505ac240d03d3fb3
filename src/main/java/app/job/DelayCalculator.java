/*
 * Turns an Action and a connection's state into a wait in seconds. computeDelay looks up the
 * action's ordinal in the DelayCalculatorSwitchMap table and branches on the case number found
 * there. Most cases return a fixed 1, 30 or 120 seconds, while a few read timeout, interval,
 * maximum-seconds, start and expiry values from the ConnectionInfo. An action whose slot holds no
 * case number falls to the default branch, which builds a message with decodeString and throws
 * PayloadException. decodeString and decodeName build text at run time from the static table, key
 * and data arrays that the static initializer fills, through initConstants and initTables, before
 * any of these methods can run.
 */
package app.job;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.crypto7.StateRecord;

import app.session4.AuthManager;

import app.support2.FloatHelper;

import reflection.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;

import session.ConnectionInfo;
import welvivik.session.PayloadException;

/**
 * Computes how many seconds to wait before an action is run.
 */
public final class DelayCalculator {
    /**
     * Character table read by decodeString. Each entry is first passed through a reflected char
     * mapping, and the mapped copy is then indexed as rows of width chars.
     */
    private static char[] table;
    /**
     * Passed through the same reflected mapping to give width, the row length decodeString uses to
     * turn a row and column into a table index.
     */
    private static char key;
    /**
     * Byte deltas summed by decodeName; initConstants fills this array, and it is public, so other
     * code can read or replace it.
     */
    public static byte[] data;
    public static int limit;
    private static int decodeCounter;
    private static int decodeIndex;
    private static int delayCounter;
    private static int delayIndex;

    static {
        // initConstants runs before initTables, so data, table and key are all set before
        // decodeString or decodeName can read them.
        initConstants();
        decodeCounter = 0;
        decodeIndex = 1;
        delayCounter = 0;
        delayIndex = 1;
        initTables();
        android.os.Process.getElapsedCpuTime();
        View.MeasureSpec.getSize(0);
        int i = delayCounter + 49;
        delayIndex = i % 128;
        if (i % 2 == 0) {
            int i1 = 38 / 0;
        }
    }

    /**
     * Sets the table and key that decodeString reads; calling it again resets both.
     */
    static void initTables() {
        table = new char[]{};
        key = '\uc96b';
    }

    /**
     * Returns the wait in seconds for the action, or -1 when the expiry and session cases find no
     * bound or the expiry lookups throw PayloadException; a slot the switch map left at 0 lands in
     * default and throws.
     */
    public static long computeDelay(Context context, ConnectionInfo connectionInfo, Action action) {
        // Any Throwable, checked or not, is rethrown unchanged by sneakyThrow, so callers get the
        // PayloadException from the default branch even though it is not declared.
        try {
            FloatHelper.isReady();
            // Only the session cases 24 to 27 can replace this -1.
            long delay = -1L;
            int seconds;
            switch (DelayCalculatorSwitchMap.$SwitchMap$app$job$Action[action.ordinal()]) {
                case 1:
                    {
                        // A timeout of -1 means none is set, and the action then waits the minimum
                        // of 1 second.
                        int timeout = connectionInfo.getState().getLimits().getTimeoutMillis();
                        if (timeout == -1) {
                            return 1L;
                        }
                        // Converts milliseconds to whole seconds with a floor of 1: 2500 ms gives
                        // 2, and 400 ms gives 0, which is raised to 1.
                        seconds = Math.max(1, timeout / 1000);
                        break;
                    }
                case 2:
                case 3:
                    return 1L;
                case 4:
                    // Whole seconds with no floor, so an interval under 1000 ms gives 0; 90000 ms
                    // gives 90.
                    seconds = connectionInfo.getState().getLimits().getIntervalMillis() / 1000;
                    break;
                case 5:
                    return 1L;
                case 6:
                    {
                        int maxSeconds;
                        long remaining;
                        try {
                            // makes the catch below legal; the calls throw the exception undeclared
                            if (false) {
                                throw (PayloadException) null;
                            }
                            // The result is the smaller of the configured maximum and the seconds
                            // left before expiry, and -1 on the maximum means that side has no
                            // bound.
                            maxSeconds = connectionInfo.getState().getLimits().getMaxSeconds();
                            Date expiry = connectionInfo.getDetails().getValidity().getExpiry();
                            // A missing or past expiry leaves only the maximum to go on, or 1
                            // second when no maximum is set either.
                            if (expiry == null || !expiry.after(new Date())) {
                                if (maxSeconds != -1) {
                                    return maxSeconds;
                                }
                                return 1L;
                            }
                            // Seconds until expiry, truncated: 90500 ms left gives 90.
                            remaining = (expiry.getTime() - new Date().getTime()) / 1000L;
                            // With no maximum, the time left to expiry alone decides.
                            if (maxSeconds == -1) {
                                return remaining;
                            }
                        } catch (PayloadException e) {
                            FloatHelper.isReady();
                            // A PayloadException from any of the lookups gives -1 instead of
                            // propagating.
                            return -1L;
                        }
                        int i2 = delayCounter + 21;
                        delayIndex = i2 % 128;
                        int i3 = i2 % 2;
                        long max = maxSeconds;
                        // Both bounds are present here: a maximum of 60 with 90 seconds to expiry
                        // returns 60.
                        return Math.min(max, remaining);
                    }
                case 7:
                    return 1L;
                case 8:
                    // Case 8 (SLOW_POLL in the switch map) waits two minutes.
                    return 120L;
                case 9:
                case 10:
                case 11:
                    return 1L;
                case 12:
                case 13:
                    // Cases 12 and 13 (POLL and RETRY) wait 30 seconds.
                    return 30L;
                case 14:
                case 15:
                case 16:
                case 17:
                    return 1L;
                case 18:
                    {
                        int i4 = delayIndex + 11;
                        delayCounter = i4 % 128;
                        if (i4 % 2 != 0) {
                            throw null;
                        }
                        return 1L;
                    }
                case 19:
                    return 1L;
                case 20:
                case 21:
                    // Cases 20 and 21 (BACKOFF and LONG_RETRY) wait two minutes.
                    return 120L;
                case 22:
                case 23:
                    return 1L;
                case 24:
                case 25:
                case 26:
                case 27:
                    {
                        // Runs before any state is read, so the reads below see whatever state
                        // connectionInfo holds after this call returns.
                        AuthManager.disposeIfIdle(connectionInfo, context);
                        // Start time in seconds; the allowed duration is added to it to get an
                        // absolute end time.
                        Number startSeconds = connectionInfo.getState().getStartSeconds();
                        int maxSeconds = connectionInfo.getState().getLimits().getMaxSeconds();
                        Date expiry = connectionInfo.getDetails().getValidity().getExpiry();
                        long remaining;
                        // The allowed duration is the smaller of the maximum and the time to
                        // expiry when expiry lies ahead, the maximum alone when expiry is missing
                        // or past, and -1 when neither bound exists.
                        if (expiry != null && expiry.after(new Date())) {
                            remaining = (expiry.getTime() - new Date().getTime()) / 1000L;
                            if (maxSeconds != -1) {
                                int i5 = delayCounter + 31;
                                delayIndex = i5 % 128;
                                if (i5 % 2 == 0) {
                                    Math.min(maxSeconds, remaining);
                                    throw null;
                                }
                                remaining = Math.min(maxSeconds, remaining);
                            }
                        } else if (maxSeconds != -1) {
                            int i5 = delayCounter + 119;
                            delayIndex = i5 % 128;
                            int i6 = i5 % 2;
                            remaining = maxSeconds;
                        } else {
                            remaining = -1L;
                        }
                        FloatHelper.isReady();
                        if (remaining != -1L) {
                            // The absolute end time in milliseconds: start plus the allowed
                            // duration, times 1000.
                            long endMillis = (startSeconds.longValue() + remaining) * 1000L;
                            // Seconds from now until that end, at least 1: start 1000 s, duration
                            // 60 s and now 1030 s give 30, and an end already passed gives 1.
                            delay = Math.max(1, (new Date(endMillis).getTime() - new Date().getTime()) / 1000);
                        }
                        FloatHelper.isReady();
                        // Still -1 when neither a maximum nor a future expiry was found.
                        return delay;
                    }
                case 28:
                    return 1L;
                default:
                    {
                        // Builds the message from a decoded prefix followed by the action, then
                        // throws PayloadException, which the outer catch passes on unchanged.
                        StringBuilder sb2 = new StringBuilder();
                        float minVolume = AudioTrack.getMinVolume();
                        byte offset = (byte) (108 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        // decodeString shifts input chars down by offset and always produces
                        // exactly length chars.
                        int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 24;
                        Object[] decoded = new Object[1];
                        decodeString("", offset, length, decoded);
                        sb2.append(((String) decoded[0]).intern());
                        sb2.append(action);
                        throw new PayloadException(sb2.toString());
                    }
            }
            // Only cases 1 and 4 break out of the switch, so only they reach this line.
            return seconds;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of length chars from name and stores it in state[0]. Chars are taken in
     * pairs: an equal pair is shifted down by offset, and any other pair is replaced by two
     * entries of the mapped table, chosen through reflected helper methods. When length is odd,
     * the last char is only shifted, and as a last step every char is XORed with a fixed mask.
     */
    private static void decodeString(String name, byte offset, int length, Object[] state) {
        try {
            char[] result;
            if (name != null) {
                int i1 = decodeCounter + 19;
                decodeIndex = i1 % 128;
                int i2 = i1 % 2;
                result = name.toCharArray();
            } else {
                result = null;
            }
            // Passed by reference to the reflected helpers; its low, mid, base and cursor fields
            // are read back after they run, and high is the position of the pair being written.
            StateRecord buffer = new StateRecord();
            char[] table = DelayCalculator.table;
            // Each entry goes through the reflected char mapping into a local copy, so the static
            // table field itself is never changed.
            if (table != null) {
                int size = table.length;
                char[] mapped = new char[size];
                for (int i2 = 0; i2 < size; i2++) {
                    char value = table[i2];
                    char charValue;
                    try {
                        Object[] args = {(int) value};
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        // The Method is cached in ReflectionCache.methods under this key, so only
                        // the first lookup loads the class.
                        Object method = methods.get(1100363013);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            long packedPosition1 = ExpandableListView.getPackedPositionForGroup(0);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.loadClass(617
                                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    (char) ((packedPosition1 < 0L ? -1 : packedPosition1 == 0L ? 0 : 1)
                                    + 64812),
                                    (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                                    + 10)).getMethod("", int.class);
                            methods.put(1100363013, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Unwraps the InvocationTargetException so that the helper's own exception
                        // is the one rethrown.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    mapped[i2] = charValue;
                }
                table = mapped;
            }
            // The key goes through the same mapping to give width, the row length behind every row
            // * width + column index below.
            char keyValue = key;
            char width;
            try {
                Object[] args = {(int) keyValue};
                Map<Integer, Object> methods = ReflectionCache.methods;
                Object method = methods.get(1100363013);
                if (method == null) {
                    float minVolume = AudioTrack.getMinVolume();
                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    method = ((Class) ReflectionCache.loadClass((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 617,
                            (char) (64813 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1)),
                            9 - ImageFormat.getBitsPerPixel(0))).getMethod("", int.class);
                    methods.put(1100363013, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            char[] characters = new char[length];
            int evenLength;
            // With an odd length the last char is handled alone; length 5 decodes positions 0 to 3
            // in pairs and position 4 by subtraction only.
            if (length % 2 != 0) {
                int i4 = decodeCounter + 69;
                decodeIndex = i4 % 128;
                int i5 = i4 % 2;
                evenLength = length - 1;
                characters[evenLength] = (char) (result[evenLength] - offset);
            } else {
                evenLength = length;
            }
            if (evenLength > 1) {
                // Starts at the first pair; high advances by 2 at the end of each pass until it
                // reaches evenLength.
                buffer.high = 0;
                while (true) {
                    int position = buffer.high;
                    if (position >= evenLength) {
                        break;
                    }
                    int i7 = decodeIndex + 47;
                    decodeCounter = i7 % 128;
                    boolean samePair;
                    if (i7 % 2 != 0) {
                        samePair = (buffer.head = result[position]) == (buffer.tail = result[position + 0]);
                    } else {
                        samePair = (buffer.head = result[position]) == (buffer.tail = result[position + 1]);
                    }
                    // An equal pair is shifted down by offset without using the table.
                    if (samePair) {
                        characters[position] = (char) (buffer.head - offset);
                        position++;
                        characters[position] = (char) (buffer.tail - offset);
                    } else {
                        Map<Integer, Object> methods;
                        int intValue;
                        try {
                            Object[] args = {buffer, buffer, (int) width, buffer, buffer, (int) width, buffer, buffer, (int) width, buffer, buffer, (int) width, buffer};
                            methods = ReflectionCache.methods;
                            Object method = methods.get(1013822362);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(315 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        (char) (23921 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                        Color.green(0) + 11);
                                byte start = (byte) 0;
                                byte seed = start;
                                Object[] methodName = new Object[1];
                                decodeName(start, seed, (byte) seed, methodName);
                                Class[] parameterTypes = {Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class};
                                method = type.getMethod((String) methodName[0], parameterTypes);
                                methods.put(1013822362, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        int base = buffer.base;
                        // When the first helper's result equals base, a second helper gives the
                        // table index of the first output char, and the second char comes from row
                        // mid at column base.
                        if (intValue == base) {
                            int intValue2;
                            try {
                                Object[] args = {buffer, buffer, (int) width, (int) width, buffer, buffer, (int) width, (int) width, buffer, (int) width, buffer};
                                Object method = methods.get(-388863423);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(430 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                            (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 2108),
                                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 10);
                                    byte start = (byte) 0;
                                    byte seed = (byte) (start + 1);
                                    Object[] methodName = new Object[1];
                                    decodeName(start, seed, (byte) (seed - 1), methodName);
                                    Class[] parameterTypes = {Object.class, Object.class, int.class, int.class, Object.class, Object.class, int.class, int.class, Object.class, int.class, Object.class};
                                    method = type.getMethod((String) methodName[0], parameterTypes);
                                    methods.put(-388863423, method);
                                }
                                intValue2 = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            int i10 = (buffer.mid * width) + buffer.base;
                            int high = buffer.high;
                            characters[high] = table[intValue2];
                            characters[high + 1] = table[i10];
                        } else {
                            int low = buffer.low;
                            int mid = buffer.mid;
                            // Same row: both columns step back one place and wrap, so with width
                            // 8, column 0 becomes 7.
                            if (low == mid) {
                                int i11 = decodeIndex + 57;
                                decodeCounter = i11 % 128;
                                int i12 = i11 % 2;
                                int cursor = buffer.cursor = ((buffer.cursor + width) - 1) % width;
                                int newBase = buffer.base = ((base + width) - 1) % width;
                                int high = buffer.high;
                                characters[high] = table[(low * width) + cursor];
                                characters[high + 1] = table[(mid * width) + newBase];
                            } else {
                                // Different rows: the first char comes from row low at column
                                // base, the second from row mid at column cursor.
                                int i13 = (mid * width) + buffer.cursor;
                                int high = buffer.high;
                                characters[high] = table[(low * width) + base];
                                characters[high + 1] = table[i13];
                            }
                        }
                    }
                    buffer.high += 2;
                }
            }
            for (int i12 = 0; i12 < length; i12++) {
                int i13 = decodeIndex + 27;
                decodeCounter = i13 % 128;
                int i15 = i13 % 2;
                // The XOR runs after every pair is placed, over the full length including an odd
                // last char.
                characters[i12] ^= 13722;
            }
            state[0] = new String(characters);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of size * 4 + 1 bytes. The first byte is 68 - seed * 3, and each later byte
     * adds the next delta from data, starting at index start * 4 + 4.
     */
    private static void decodeName(int start, byte seed, short size, Object[] result) {
        int count = size * 4 + 1;
        byte[] bytes = data;
        int position = start * 4 + 4;
        // seed 0 gives 68, and seed 1 gives 68 - 3 = 65.
        int value = 68 - seed * 3;
        byte[] decoded = new byte[count];
        int last = count - 1;
        int index;
        if (bytes == null) {
            int previous = position;
            position++;
            value = previous + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // Each byte is stored before the next delta is added; for size 1 that means 5 bytes
            // and 4 deltas read.
            decoded[index] = (byte) value;
            if (index == last) {
                // new String(bytes, 0) makes one char per byte, each with a high byte of 0.
                result[0] = new String(decoded, 0);
                return;
            }
            index++;
            byte delta = bytes[position];
            position++;
            value += delta;
        }
    }

    /**
     * Runs first in the static initializer; sets data, which decodeName reads, and limit.
     */
    static void initConstants() {
        data = new byte[]{};
        limit = 144;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it performs no check at run time and the
        // original throwable leaves as it is; the RuntimeException return type only lets callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
