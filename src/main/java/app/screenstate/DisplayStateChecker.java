/*
 * Decides availability from the platform display list: isAvailable decrypts a service name from an
 * encoded literal, fetches a DisplayManager with it and checks the state of the first display.
 * decrypt passes each character through two methods found by reflection and cached in the shared
 * ReflectionCache.methods map, and decodeName builds their names. The static block sets cipherKey
 * and nameKey, and it must run before decrypt. The decode and check counters are static state that
 * each call advances modulo 128.
 */
package app.screenstate;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import app.crypto7.RangeHolder;
import app.support2.Diagnostics;
import reflection.ReflectionCache;

final class DisplayStateChecker implements StateChecker {
    /**
     * XORed with a fixed constant to form the mask applied to every value that the first
     * reflective step returns.
     */
    private static long cipherKey;
    /**
     * decodeName indexes this only when it builds more than one byte; with the size 0 passed here
     * it is never read.
     */
    public static byte[] nameKey = null;
    public static int nameKeyTag = 0;
    /**
     * Counters for decrypt and isAvailable; every update stores a remainder modulo 128, so they
     * stay below 128.
     */
    private static int decodeCount;
    private static int decodeTick;
    private static int checkCount;
    private static int checkTick;

    static {
        // Both keys are set here, before any decrypt call can read them.
        initNameKey();
        decodeCount = 0;
        decodeTick = 1;
        checkCount = 0;
        checkTick = 1;
        initCipherKey();
        TextUtils.indexOf("", "", 0, 0);
        // checkTick is 1, so step is 106 and checkCount 106; 106 is even, the test picks 61 and
        // initialization completes.
        int step = checkTick + 105;
        checkCount = step % 128;
        if ((step % 2 != 0 ? 38 : 61) == 38) {
            throw null;
        }
    }

    // Decodes an obfuscated string through the reflectively loaded cipher steps.
    private static void decrypt(String encoded, int seed, Object[] result) {
        // The result comes back through result[0]; a checked exception from the reflective calls
        // leaves unwrapped through sneakyThrow.
        try {
            char[] chars;
            if (encoded != null) {
                // On the first call decodeCount is 0, so step is 3 and decodeTick 3; 3 is odd, so
                // the literal's characters are taken.
                int step = DisplayStateChecker.decodeCount + 3;
                DisplayStateChecker.decodeTick = step % 128;
                if (step % 2 == 0) {
                    encoded.toCharArray();
                    throw null;
                }
                chars = encoded.toCharArray();
            } else {
                chars = null;
            }
            // The RangeHolder carries the seed and the current index between the two reflective
            // steps. These loops reset state.index to 0 but never advance it, so the second
            // reflective step moves on to the next character.
            RangeHolder state = new RangeHolder();
            state.seed = seed;
            // A null encoded leaves chars null, and reading its length throws a
            // NullPointerException.
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            while (state.index < chars.length) {
                int index = state.index;
                int step = DisplayStateChecker.decodeTick + 29;
                DisplayStateChecker.decodeCount = step % 128;
                int parity = step % 2;
                char ch = chars[index];
                Map<Integer, Object> methods;
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) ch;
                    // Method objects stay in the shared ReflectionCache.methods map under fixed
                    // integer keys, so the class lookup and decodeName run only on a cache miss.
                    // KeyguardChecker uses the same keys and builds the same names for them.
                    methods = ReflectionCache.methods;
                    Object method = methods.get(-885631466);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L) + 315,
                                (char) (23921 - View.MeasureSpec.getMode(0)), TextUtils.getCapsMode("", 0, 0) + 11);
                        Object[] name = new Object[1];
                        // start 1 gives value 1*2 + 103 = 105, a one-character name; the method
                        // takes an int and two Objects and returns a boxed Long.
                        decodeName((byte) 0, (byte) 1, (short) 0, name);
                        method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                        methods.put(-885631466, method);
                    }
                    // invoke wraps a thrown exception in InvocationTargetException; the catch
                    // rethrows its cause so callers see the original exception.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // values holds one long per character, each masked with cipherKey XOR the constant
                // before storage.
                values[index] = value ^ (DisplayStateChecker.cipherKey ^ 0xd5059aae7ea675dL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = methods.get(-1456424226);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        int classId = 232 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                        char classKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 8000);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(classId, classKey,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10);
                        Object[] name = new Object[1];
                        // start 0 gives value 103, the name of the two-Object step that runs after
                        // each character.
                        decodeName((byte) 0, (byte) 0, (short) 0, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        methods.put(-1456424226, method);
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
            // The second pass narrows each masked long to a char, keeping its low 16 bits, and
            // calls the advancing step again.
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < chars.length) {
                int index = state.index;
                // On the first call decodeTick is 3, so step is 94; 94 is even, so the character
                // is written by the assignment further down.
                int step = DisplayStateChecker.decodeTick + 91;
                DisplayStateChecker.decodeCount = step % 128;
                if (step % 2 != 0) {
                    decoded[index] = (char) values[index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(-1456424226);
                        if (method == null) {
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(View.MeasureSpec.getMode(0) + 232,
                                    (char) (TextUtils.indexOf("", "", 0, 0) + 8000),
                                    11 - Drawable.resolveOpacity(0, 0));
                            Object[] name = new Object[1];
                            decodeName((byte) 0, (byte) 0, (short) 0, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            methods.put(-1456424226, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int trap = 10 / 0;
                    continue;
                }
                decoded[index] = (char) values[index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Map<Integer, Object> methods = ReflectionCache.methods;
                    Object method = methods.get(-1456424226);
                    if (method == null) {
                        int classId = View.MeasureSpec.getSize(0) + 232;
                        float complexValue = TypedValue.complexToFloat(0);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(classId,
                                (char) (8000 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)),
                                11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                        Object[] name = new Object[1];
                        decodeName((byte) 0, (byte) 0, (short) 0, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        methods.put(-1456424226, method);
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
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from the running differences over nameKey.
    private static void decodeName(byte offset, byte start, short size, Object[] result) {
        // value starts at 103 plus twice start. Each later byte would subtract the next nameKey
        // entry, with keyIndex starting at 4 minus three times offset.
        int value = start * 2 + 103;
        int keyIndex = 4 - offset * 3;
        byte[] key = DisplayStateChecker.nameKey;
        // size 0 gives length 1 and last 0, so the loop writes one byte and returns before reading
        // key.
        int length = size * 2 + 1;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        // Without a key, value is lowered by last and keyIndex moves on; with length 1 this
        // subtracts 0.
        if (key == null) {
            value += -last;
            keyIndex++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // String(byte[], int hibyte) builds each char from hibyte 0 and the byte's low
                // eight bits, so value 103 becomes char 103.
                result[0] = new String(bytes, 0);
                return;
            }
            value += -key[keyIndex];
            keyIndex++;
            position = next;
        }
    }

    static void initCipherKey() {
        cipherKey = -4529875142938196142L;
    }

    static void initNameKey() {
        nameKey = new byte[]{49, -72, 33, -42};
        nameKeyTag = 207;
    }

    @Override
    public final boolean isAvailable(Context context) {
        Diagnostics.check();
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // seed is 58 plus the sign of the global-action key timeout: 59 for a positive timeout, 58
        // for zero.
        int seed = (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 58;
        Object[] serviceName = new Object[1];
        decrypt("\u606b\u605d\u600a\u60ce\u608f\u6149\u6114", seed, serviceName);
        // The decoded name is interned and passed to getSystemService, and the result is cast to
        // DisplayManager. Any other service type would throw ClassCastException, and a null
        // service would throw NullPointerException.
        Display[] displays = ((DisplayManager) context.getSystemService(((String) serviceName[0]).intern())).getDisplays();
        if (displays != null) {
            // Only the static block writes checkTick, so it stays 1, step is always 26 and
            // checkCount 26; an even step lets the check go on.
            int step = DisplayStateChecker.checkTick + 25;
            checkCount = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            // A null or empty display array counts as unavailable. Only displays[0] is examined,
            // so states such as ON, ON_SUSPEND or UNKNOWN give true.
            if (displays.length != 0) {
                Display display = displays[0];
                // Available unless the first display is off or dozing.
                return display.getState() != Display.STATE_OFF && display.getState() != Display.STATE_DOZE
                        && display.getState() != Display.STATE_DOZE_SUSPEND;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
