/*
 * Decides availability from the lock screen: isAvailable decrypts a service name, fetches a
 * KeyguardManager with it and returns true only when inKeyguardRestrictedInputMode reports false.
 * decrypt follows the same two-step reflective scheme as DisplayStateChecker and shares its cached
 * Method entries in ReflectionCache.methods. It has its own cipherKey, nameKey and counters, all
 * set by the static block before first use.
 */
package app.screenstate;

import android.app.KeyguardManager;
import android.content.Context;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import app.crypto7.RangeHolder;
import app.support2.Diagnostics;
import reflection.ReflectionCache;

final class KeyguardChecker implements StateChecker {
    /**
     * Combined with the same constant as in DisplayStateChecker to form this class's mask.
     */
    private static long cipherKey;
    public static byte[] nameKey = null;
    public static int nameKeyTag = 0;
    private static int decodeCount;
    private static int decodeTick;
    private static int checkCount;
    private static int checkTick;

    static {
        initNameKey();
        decodeCount = 0;
        decodeTick = 1;
        checkCount = 0;
        checkTick = 1;
        initCipherKey();
        ExpandableListView.getPackedPositionGroup(0L);
        // checkCount is 0, so step is 69 and checkTick 69; 69 is odd, the test picks 75 and
        // initialization completes.
        int step = checkCount + 69;
        checkTick = step % 128;
        if ((step % 2 == 0 ? 93 : 75) == 93) {
            int trap = 85 / 0;
        }
    }

    static void initCipherKey() {
        cipherKey = -1486186660309382820L;
    }

    // Decodes an obfuscated string through the reflectively loaded cipher steps.
    private static void decrypt(String encoded, int seed, Object[] result) {
        // As in DisplayStateChecker, the result comes back through result[0], and exceptions from
        // the reflective calls escape through sneakyThrow.
        try {
            char[] chars;
            if (encoded == null) {
                chars = null;
            } else {
                // On the first call decodeTick is 1, so step is 12 and decodeCount 12; 12 is even,
                // so the characters are taken, and next 115 becomes decodeTick.
                int step = KeyguardChecker.decodeTick + 11;
                KeyguardChecker.decodeCount = step % 128;
                if ((step % 2 != 0 ? 1 : 0) == 1) {
                    encoded.toCharArray();
                    throw null;
                }
                chars = encoded.toCharArray();
                int next = KeyguardChecker.decodeCount + 103;
                KeyguardChecker.decodeTick = next % 128;
                int parity = next % 2;
            }
            RangeHolder state = new RangeHolder();
            state.seed = seed;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            // This loop reads state.index but does not change it; only the reflective advancing
            // step moves it forward.
            while (state.index < chars.length) {
                int index = state.index;
                char ch = chars[index];
                Map<Integer, Object> methods;
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) ch;
                    methods = ReflectionCache.methods;
                    Object method = methods.get(-885631466);
                    if (method == null) {
                        // These class arguments come from different platform values than in
                        // DisplayStateChecker. On a hit in the shared map they are not evaluated
                        // at all.
                        int classId = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 315;
                        char classKey = (char) (23921 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        float minVolume = AudioTrack.getMinVolume();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(classId, classKey,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11);
                        Object[] name = new Object[1];
                        // This decodeName takes (offset, size, start); start 0 gives value 105,
                        // the same name DisplayStateChecker builds for key -885631466.
                        decodeName((byte) 0, (short) 0, (byte) 0, name);
                        method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                        methods.put(-885631466, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Same mask formula as DisplayStateChecker, but with this class's cipherKey.
                values[index] = value ^ (KeyguardChecker.cipherKey ^ 0xd5059aae7ea675dL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = methods.get(-1456424226);
                    if (method == null) {
                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                233 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1),
                                (char) (8000 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                TextUtils.lastIndexOf("", '0') + 12);
                        Object[] name = new Object[1];
                        // start 1 gives 105 - 2 = 103, matching DisplayStateChecker's name for key
                        // -1456424226.
                        decodeName((byte) 0, (short) 0, (byte) 1, name);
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
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < chars.length) {
                int index = state.index;
                // Narrowing keeps the low 16 bits of each masked value.
                decoded[index] = (char) values[index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Map<Integer, Object> methods = ReflectionCache.methods;
                    Object method = methods.get(-1456424226);
                    if (method == null) {
                        int classId = 232 - TextUtils.getOffsetBefore("", 0);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(classId,
                                (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 8000),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 11);
                        Object[] name = new Object[1];
                        decodeName((byte) 0, (short) 0, (byte) 1, name);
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

    // Builds a reflective method name from the running sums over nameKey.
    private static void decodeName(byte offset, short size, byte start, Object[] result) {
        // size 0 gives length 1: position moves from -1 to 0, the byte is written and the method
        // returns, so nameKey is not read.
        int length = size * 4 + 1;
        // value goes down by two for each unit of start. Later bytes would add the following
        // nameKey entries, with keyIndex starting at 3 minus three times offset and incremented
        // before each read.
        int value = 105 - start * 2;
        int keyIndex = 3 - offset * 3;
        byte[] key = KeyguardChecker.nameKey;
        byte[] bytes = new byte[length];
        int position = -1;
        int last = length - 1;
        // Without a key, value is raised by last, which is 0 for size 0.
        if (key == null) {
            position = -1;
            value = last + value;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                result[0] = new String(bytes, 0);
                return;
            }
            keyIndex++;
            value = key[keyIndex] + value;
        }
    }

    static void initNameKey() {
        nameKey = new byte[]{15, -30, 44, 36};
        nameKeyTag = 236;
    }

    @Override
    public final boolean isAvailable(Context context) {
        Diagnostics.check();
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction of data 0 is 0.0, so the sign term is 0 and seed is 58363.
        int seed = 58363 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        Object[] serviceName = new Object[1];
        decrypt("\uae6a\u4d9f\u698e\u0597\u2198\udd87\uf991\u95b8", seed, serviceName);
        // The interned name goes to getSystemService and the result is cast to KeyguardManager;
        // false from inKeyguardRestrictedInputMode means the keyguard is not restricting input.
        if (!((KeyguardManager) context.getSystemService(((String) serviceName[0]).intern())).inKeyguardRestrictedInputMode()) {
            // On a first unrestricted call checkCount is 0, so step is 105 and becomes checkTick.
            int step = checkCount + 105;
            KeyguardChecker.checkTick = step % 128;
            int parity = step % 2;
            return true;
        }
        // On a first restricted call checkTick is 69, so step is 110 and checkCount 110; 110 is
        // even, the test passes and false is returned.
        int step = KeyguardChecker.checkTick + 41;
        checkCount = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            int trap = 72 / 0;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
