/*
 * Implements StatusResolver on top of Huawei Mobile Services. resolveStatus maps the integer code
 * from DeviceInfo.isHuaweiAvailable to a ProviderStatus, and install runs the HMS security
 * component install wizard. getLabel builds its text through decodeChars, which maps the static
 * charTable through reflected methods cached in ReflectionCache.methodCache under fixed integer
 * keys. decodeChars gets their method names from decodeBytes and byteTable. The static initializer
 * must fill both tables before any decode runs.
 */
package app.base;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.huawei.hms.api.HuaweiServicesNotAvailableException;
import com.huawei.hms.api.HuaweiServicesRepairableException;
import com.huawei.hms.security.SecComponentInstallWizard;

import java.lang.reflect.Method;
import java.util.Map;

import app.crypto7.StateRecord;
import app.reflect.ReflectionCache;
import app.support2.DeviceInfo;
import app.support2.FloatHelper;

public final class SecurityResolver implements StatusResolver {
    /**
     * Source characters for decodeChars. Each entry is mapped into a fresh working copy before
     * lookups, so this array is never written there.
     */
    private static char[] charTable;
    /**
     * Mapped through the same reflected method as the table to give keyByte, the row width for all
     * index arithmetic in decodeChars.
     */
    private static char charKey;
    /**
     * Read by decodeBytes, one delta per output byte after the first. It is filled by
     * initByteTable.
     */
    public static byte[] byteTable = null;
    public static int bytesKey;
    /**
     * Counters that decodeChars steps and reduces modulo 128. The parity of cursorB decides where
     * the table copy starts.
     */
    private static int cursorA;
    private static int cursorB;
    /**
     * stateA is set to 0 in the static block and only read afterwards, so each step computed from
     * it is a fixed offset. stateB receives that step modulo 128.
     */
    private static int stateA;
    private static int stateB;

    @Override
    public final String getLabel() {
        int step = stateA + 113;
        stateB = step % 128;
        int parity = step % 2;
        float maxVolume = AudioTrack.getMaxVolume();
        // The sign of the maximum volume is subtracted from 119: a positive value gives 118, zero
        // gives 119 and a negative value gives 120.
        byte keyOffset = (byte) (119 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)));
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so length is -16777187 +
        // 16777216 = 29.
        int length = -16777187 - Color.rgb(0, 0, 0);
        Object[] objArr = new Object[1];
        decodeChars("", keyOffset, length, objArr);
        // intern returns the pooled instance, so repeated calls yield the same String object.
        String str = ((String) objArr[0]).intern();
        int next = stateA + 27;
        stateB = next % 128;
        int nextParity = next % 2;
        return str;
    }

    @Override
    public final void install(Context context) {
        int step = stateA + 7;
        stateB = step % 128;
        int parity = step % 2;
        // Both HMS exceptions are swallowed without a retry. FloatHelper.isReady is then called
        // and the method returns before the second counter step.
        try {
            SecComponentInstallWizard.install(context);
        } catch (HuaweiServicesNotAvailableException | HuaweiServicesRepairableException unused) {
            FloatHelper.isReady();
            return;
        }
        int next = stateA + 119;
        stateB = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public final ProviderStatus resolveStatus(Context context) {
        int step = stateA + 13;
        stateB = step % 128;
        int parity = step % 2;
        DeviceInfo.getInstance();
        // Code 0 maps to AVAILABLE, 2 to UPDATE_REQUIRED, 3 to DISABLED, 9 to INVALID and 21 to
        // UNSUPPORTED. Code 1 and every other value fall back to UNAVAILABLE.
        int isHuaweiAvailable = DeviceInfo.isHuaweiAvailable(context);
        ProviderStatus status;
        if (isHuaweiAvailable != 0) {
            if (isHuaweiAvailable != 1) {
                if (isHuaweiAvailable == 2) {
                    status = ProviderStatus.UPDATE_REQUIRED;
                } else if (isHuaweiAvailable == 3) {
                    status = ProviderStatus.DISABLED;
                } else if (isHuaweiAvailable == 9) {
                    status = ProviderStatus.INVALID;
                } else if (isHuaweiAvailable == 21) {
                    status = ProviderStatus.UNSUPPORTED;
                    int next = stateA + 119;
                    stateB = next % 128;
                    int nextParity = next % 2;
                } else {
                    status = ProviderStatus.UNAVAILABLE;
                }
            } else {
                status = ProviderStatus.UNAVAILABLE;
            }
        } else {
            status = ProviderStatus.AVAILABLE;
        }
        // Runs on every path, whatever status was chosen, before the result is returned.
        FloatHelper.isReady();
        return status;
    }

    /**
     * Sets charTable and charKey. It must run before decodeChars, which reads both.
     */
    static void initCharTable() {
        charTable = new char[] {};
        charKey = '\uc96b';
    }

    // Decodes the input two characters at a time against the character table.
    private static void decodeChars(String input, byte keyOffset, int length, Object[] output) {
        // The result comes back through output[0]. Any Throwable, including checked ones rethrown
        // from reflection, leaves the method through sneakyThrow.
        try {
            char[] inputChars = input != null ? input.toCharArray() : null;
            StateRecord record = new StateRecord();
            char[] targetArray = charTable;
            if (!(targetArray == null)) {
                int step = cursorA + 105;
                cursorB = step % 128;
                int tableLength;
                char[] newArray;
                int start;
                // The parity of cursorB + 105 decides whether mapping starts at index 0 or 1. With
                // cursorB at its initial 1 the step is 106, which is even, so index 0 is skipped
                // and newArray[0] stays the zero char.
                if (step % 2 == 0) {
                    tableLength = targetArray.length;
                    newArray = new char[tableLength];
                    start = 1;
                } else {
                    tableLength = targetArray.length;
                    newArray = new char[tableLength];
                    start = 0;
                }
                // Each table char is widened to int, passed to the static method cached under
                // 1100363013, and the Character result is unboxed into the copy.
                for (int i = start; i < tableLength; i++) {
                    int next = cursorB + 31;
                    cursorA = next % 128;
                    int parity = next % 2;
                    char value = targetArray[i];
                    char converted;
                    try {
                        Object[] args = {(int) value};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(1100363013);
                        // On first use the method is found on a class resolved by ReflectionCache
                        // and stored. The charKey lookup below uses the same cache key, so
                        // whichever lookup runs first serves the other.
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.resolveClass(-16776599 - Color.rgb(0, 0, 0),
                                    (char) (TextUtils.getCapsMode("", 0, 0) + 64812),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 10)).getMethod("", int.class);
                            cache.put(1100363013, method);
                        }
                        converted = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException. Rethrowing the cause gives callers the
                        // original exception.
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    newArray[i] = converted;
                }
                // All lookups below use the mapped copy, and charTable keeps its unmapped content.
                targetArray = newArray;
            }
            char charKeyValue = charKey;
            char keyByte;
            try {
                Object[] args = {(int) charKeyValue};
                Map<Integer, Object> cache = ReflectionCache.methodCache;
                Object method = cache.get(1100363013);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(TextUtils.indexOf("", '0', 0) + 618,
                            (char) (64812 - KeyEvent.keyCodeFromString("")), View.MeasureSpec.getSize(0) + 10))
                            .getMethod("", int.class);
                    cache.put(1100363013, method);
                }
                // keyByte acts as the row width: a table index is row * keyByte + column.
                keyByte = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            char[] copyArray = new char[length];
            int pairLength;
            // The test is true for an even length, which is handled fully in pairs. For length 29,
            // pairLength becomes 28 and index 28 is decoded alone by subtracting keyOffset.
            if ((length % 2 != 0 ? 0 : 1) != 0) {
                pairLength = length;
            } else {
                pairLength = length - 1;
                copyArray[pairLength] = (char) (inputChars[pairLength] - keyOffset);
            }

            // (pairLength > 1 ? 13 : 64) != 64 simply tests pairLength > 1, so with fewer than two
            // paired chars the loop is skipped.
            if ((pairLength > 1 ? 13 : 64) != 64) {
                int step = cursorB + 43;
                cursorA = step % 128;
                int parity = step % 2;
                // record.high is the loop position. It is shared with the reflected calls through
                // the record and advanced by 2 at the end of each pass.
                record.high = 0;
                while (true) {
                    int index = record.high;
                    if (index >= pairLength) {
                        break;
                    }
                    int next = cursorB + 17;
                    cursorA = next % 128;
                    int nextParity = next % 2;
                    char head = inputChars[index];
                    record.head = head;
                    char tail = inputChars[index + 1];
                    record.tail = tail;
                    // A pair of equal chars needs no table lookup: both are shifted down by
                    // keyOffset.
                    if (head == tail) {
                        copyArray[index] = (char) (head - keyOffset);
                        index++;
                        copyArray[index] = (char) (tail - keyOffset);
                    } else {
                        Map<Integer, Object> cache;
                        int convertedChar;
                        try {
                            // The record and keyByte are passed in several argument slots. The
                            // returned int is compared with record.base below to choose how the
                            // pair maps into the table.
                            Object[] args = {record, record, (int) keyByte, record, record, (int) keyByte,
                                    record, record, (int) keyByte, record, record, (int) keyByte, record};
                            cache = ReflectionCache.methodCache;
                            Object method = cache.get(1013822362);
                            if (method == null) {
                                int classId = (android.os.Process.myPid() >> 22) + 315;
                                char classKey = (char) (TextUtils.getTrimmedLength("") + 23921);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class<?> cls = (Class<?>) ReflectionCache.resolveClass(classId, classKey,
                                        12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                Object[] nameOut = new Object[1];
                                // With key 0, decodeBytes builds a one-byte name.
                                decodeBytes(zero, one, (byte) (one - 1), nameOut);
                                String methodName = (String) nameOut[0];
                                Class<?>[] paramTypes = {Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class};
                                method = cls.getMethod(methodName, paramTypes);
                                cache.put(1013822362, method);
                            }
                            convertedChar = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }

                        int base = record.base;
                        // A match takes the first char's index from a second reflected method. The
                        // second index is mid * keyByte + base; for example, with keyByte 5, mid 2
                        // and base 3 it is 13.
                        if (convertedChar == base) {
                            int found = cursorB + 115;
                            cursorA = found % 128;
                            int foundParity = found % 2;
                            int charIndex;
                            try {
                                Object[] args = {record, record, (int) keyByte, (int) keyByte, record, record,
                                        (int) keyByte, (int) keyByte, record, (int) keyByte, record};
                                Object method = cache.get(-388863423);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class<?> cls = (Class<?>) ReflectionCache.resolveClass((scrollFriction > 0.0F ? 1
                                                    : scrollFriction == 0.0F ? 0 : -1) + 429,
                                            (char) (2108 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                            -16777206 - Color.rgb(0, 0, 0));
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(zero, same, (byte) same, nameOut);
                                    String methodName = (String) nameOut[0];
                                    Class<?>[] paramTypes = {Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class};
                                    method = cls.getMethod(methodName, paramTypes);
                                    cache.put(-388863423, method);
                                }
                                charIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable throwable2) {
                                Throwable cause2 = throwable2.getCause();
                                if (cause2 != null) {
                                    throw cause2;
                                }
                                throw throwable2;
                            }
                            int secondIndex = record.mid * keyByte + record.base;
                            int position = record.high;
                            copyArray[position] = targetArray[charIndex];
                            copyArray[position + 1] = targetArray[secondIndex];
                        } else {
                            int low = record.low;
                            int mid = record.mid;
                            // When both chars share a row, each column moves one step left with
                            // wraparound. (c + keyByte - 1) % keyByte maps 0 to keyByte - 1, so
                            // with keyByte 5 column 0 becomes 4 and column 3 becomes 2. The new
                            // columns are stored back into the record.
                            if (low == mid) {
                                int cursor = record.cursor = (record.cursor + keyByte - 1) % keyByte;
                                int shiftedBase = record.base = (base + keyByte - 1) % keyByte;
                                int position = record.high;
                                copyArray[position] = targetArray[low * keyByte + cursor];
                                copyArray[position + 1] = targetArray[mid * keyByte + shiftedBase];
                            } else {
                                // When the rows differ, the columns cross: the first char uses row
                                // low with column base, and the second uses row mid with column
                                // cursor.
                                int secondIndex = mid * keyByte + record.cursor;
                                int position = record.high;
                                copyArray[position] = targetArray[low * keyByte + base];
                                copyArray[position + 1] = targetArray[secondIndex];
                            }
                        }
                    }
                    // The pair step is applied from record.high. On the equal-chars path the local
                    // index increment is not stored, so the position still moves by exactly two.
                    record.high += 2;
                }
            }
            // Every char, including one decoded alone, is XORed with 0x359a as the final step.
            for (int i = 0; !(i >= length); i++) {
                copyArray[i] = (char) (copyArray[i] ^ '\u359a');
            }
            output[0] = new String(copyArray);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static void initByteTable() {
        byteTable = new byte[] {};
        bytesKey = 108;
    }

    /**
     * Builds a string of 1 - 4 * key bytes. The first byte is shortLength * 3 + 65, and each later
     * byte subtracts byteTable[startPos] after startPos is incremented from 3 - 2 * hashLength.
     * Key 0 gives length 1, so the loop returns before reading the table.
     */
    private static void decodeBytes(int key, short shortLength, byte hashLength, Object[] result) {
        int startPos = 3 - hashLength * 2;
        int length = 1 - key * 4;
        byte[] useHash = byteTable;
        int initialOffset = shortLength * 3 + 65;
        byte[] byteArray = new byte[length];
        int lastIndex = length - 1;
        int index;
        // A null table makes the first byte lastIndex - startPos instead.
        if (useHash == null) {
            initialOffset = lastIndex + -startPos;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            startPos++;
            byteArray[index] = (byte) initialOffset;
            int nextIndex = index + 1;
            if (index == lastIndex) {
                // new String(bytes, 0) is the hibyte constructor: each char takes the byte's low 8
                // bits with a zero high byte, so no charset is involved.
                result[0] = new String(byteArray, 0);
                return;
            }
            byte delta = useHash[startPos];
            index = nextIndex;
            initialOffset += -delta;
        }
    }

    static {
        // Both tables must be set here before getLabel can decode. The counters start at 0 and 1.
        initByteTable();
        cursorA = 0;
        cursorB = 1;
        stateA = 0;
        stateB = 1;
        initCharTable();
        ViewConfiguration.getZoomControlsTimeout();
        ViewConfiguration.getPressedStateDuration();
        // stateA is 0, so the step is 67, which is odd. The branch is therefore skipped and stateB
        // becomes 67.
        int step = stateA + 67;
        stateB = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            throw null;
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, leaves callers that
     * declare no throws clause. The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
