/*
 * Installs the Google Play services security provider, reports a provider status mapped from the
 * device's Play services availability code, and returns a label built by a character-mixing
 * routine. The public methods and getProviderStatus advance the shared counters callIndex and
 * callStep by odd constants modulo 128, and the parity of the new value chooses which branch runs.
 * decode keeps its own pair of counters and resolves four static helper methods through
 * ReflectionCache, caching each under a fixed integer key so lookup happens once. Static
 * initialization runs initData and then initKeys, so nameData, marker and the three keys are set
 * before getLabel can call decode.
 */
package app.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import java.lang.reflect.Method;
import java.util.Map;

import app.crypto7.SizedChar;
import app.reflect.ReflectionCache;
import app.support2.DeviceInfo;
import app.support2.FloatHelper;

/**
 * Updates the Google Security Provider if needed.
 */
public final class SecurityProviderUpdater implements BusinessRepository {

    /**
     * Rolling counters kept in 0..127 by the modulo after each addition; only decode updates this
     * pair.
     */
    private static int decodeIndex = 0;
    private static int decodeStep = 1;
    /**
     * Updated by the static block, getLabel, install, getProviderStatus and getStatus; each writes
     * one counter from the other.
     */
    private static int callIndex = 0;
    private static int callStep = 1;
    /**
     * Set by initKeys; decode XORs each of longKey, intKey and charKey with the same 64-bit
     * constant and folds all three into every output character.
     */
    private static long longKey;
    /**
     * Read by decodeBytes as a table of byte differences; initData sets it to an empty array.
     */
    public static byte[] nameData = null;
    public static int marker;
    private static int intKey;
    private static char charKey;

    static {
        // With callStep starting at 1, the last two statements give 1 + 11 = 12, so callIndex
        // starts at 12.
        initData();
        initKeys();
        View.resolveSize(0, 0);
        ViewConfiguration.getPressedStateDuration();
        int next = callStep + 11;
        callIndex = next % 128;
    }

    static void initData() {
        nameData = new byte[]{};
        marker = 37;
    }

    /**
     * Returns the decoded label.
     */
    @Override
    public String getLabel() {
        // Starting from callIndex 12 this gives 55, so callStep becomes 55.
        int next = callIndex + 43;
        callStep = next % 128;
        Object[] result = new Object[1];
        // For scroll delays and fading edge lengths below 65536 both shifts yield 0, so seed is
        // 4834 and offset is -2085133487.
        decode((char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 4834), -2085133487 - (ViewConfiguration.getFadingEdgeLength() >> 16), "", "\0\0\0\0", "", result);
        // decode always stores a String in result[0]; intern returns the canonical instance of
        // that text.
        String label = ((String) result[0]).intern();
        int after = callStep + 17;
        callIndex = after % 128;
        return label;
    }

    /**
     * Installs or updates the security provider through Google Play services.
     */
    @Override
    public void install(Context context) {
        int next = callStep + 17;
        callIndex = next % 128;
        // Both branches call installIfNeeded; when next is odd the statement after it, throw null,
        // raises a NullPointerException, which the catch below does not handle.
        boolean even = next % 2 == 0;
        try {
            if (!even) {
                ProviderInstaller.installIfNeeded(context);
                throw null;
            }
            ProviderInstaller.installIfNeeded(context);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException unused) {
            // Either Play services exception is absorbed here and the method returns normally, so
            // callers get no signal that installation failed.
            FloatHelper.isReady();
            return;
        }
        int after = callStep + 47;
        callIndex = after % 128;
        // An odd value selects 'V', which differs from 'R' and leads to throw null; an even value
        // returns normally.
        if ((after % 2 != 0 ? 'V' : 'R') != 'R') {
            throw null;
        }
    }

    static void initKeys() {
        charKey = '\u61ff';
        intKey = -542483388;
        longKey = -7134101740472083388L;
    }

    private static ProviderStatus getProviderStatus(int code) {
        int next = callIndex + 79;
        callStep = next % 128;
        // An even value selects '?' and throws; for example callIndex 12 gives 91, odd, so the
        // mapping runs.
        if ((next % 2 == 0 ? '?' : 21) != 21) {
            throw null;
        } else if (code == 0) {
            // Codes map as 0 to SUCCESS, 1 to SERVICE_MISSING, 2 to UPDATE_REQUIRED, 3 to
            // DISABLED, 9 to INVALID, 18 to UPDATING, and any other code to SERVICE_MISSING.
            return ProviderStatus.SUCCESS;
        } else {
            if (code != 1) {
                if (code != 2) {
                    if (code == 3) {
                        return ProviderStatus.DISABLED;
                    }
                    if (code != 9) {
                        if (code != 18) {
                            return ProviderStatus.SERVICE_MISSING;
                        }
                        return ProviderStatus.UPDATING;
                    }
                    return ProviderStatus.INVALID;
                }
                return ProviderStatus.UPDATE_REQUIRED;
            }
            // Only the code 1 branch advances callIndex before returning.
            ProviderStatus providerStatus = ProviderStatus.SERVICE_MISSING;
            int after = callStep + 101;
            callIndex = after % 128;
            return providerStatus;
        }
    }

    /**
     * Decodes an obfuscated string and stores it in out[0].
     */
    private static void decode(char seed, int offset, String encoded, String table, String key, Object[] out) {
        try {
            char[] keyChars;
            // The copies below need key and table to be non-null, with key at least four
            // characters (indexes up to size % 4) and table at least three (index 2 is written).
            if ((key != null ? 0 : 1) != 1) {
                int next = decodeStep + 99;
                decodeIndex = next % 128;
                keyChars = key.toCharArray();
            } else {
                keyChars = null;
            }
            char[] tableChars = table != null ? table.toCharArray() : null;
            char[] encodedChars;
            if (encoded == null) {
                encodedChars = null;
            } else {
                int next = decodeIndex + 33;
                decodeStep = next % 128;
                encodedChars = encoded.toCharArray();
            }
            SizedChar sizedChar = new SizedChar();
            char[] keyCopy = new char[keyChars.length];
            char[] tableCopy = new char[tableChars.length];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.length);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableChars.length);
            keyCopy[0] = (char) (keyCopy[0] ^ seed);
            // Casting offset to char keeps only its low 16 bits before they are added to the third
            // table character.
            tableCopy[2] = (char) (tableCopy[2] + ((char) offset));
            char[] decoded = new char[encodedChars.length];
            sizedChar.size = 0;
            // sizedChar.size is both the loop counter and state that the reflected helpers
            // receive, so they see the current position on every pass.
            while (sizedChar.size < encodedChars.length) {
                int step = decodeStep + 9;
                decodeIndex = step % 128;
                Map<Integer, Object> cache = ReflectionCache.cache;
                int first;
                try {
                    Object[] args = {sizedChar};
                    // The first pass loads the owner class and method and stores them under this
                    // key; later passes and later calls reuse the cached Method, invoked
                    // statically with a null receiver.
                    Object method = cache.get(-1679625808);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L) + 596,
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 10)).getMethod("", Object.class);
                        cache.put(-1679625808, method);
                    }
                    first = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                int second;
                try {
                    Object[] args = {sizedChar};
                    Object method = cache.get(-977634737);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(-16776921 - Color.rgb(0, 0, 0),
                                (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                (ViewConfiguration.getTouchSlop() >> 8) + 10);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        // The method name is built from nameData by decodeBytes rather than
                        // written inline.
                        decodeBytes(zero, zero, zero, name);
                        method = owner.getMethod((String) name[0], Object.class);
                        cache.put(-977634737, method);
                    }
                    second = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // The key character used cycles through indexes 0 to 3 by position and is scaled
                // by 32718 before going to the helper.
                int mixed = keyCopy[sizedChar.size % 4] * 32718;
                // first comes from the first helper and must be a valid index into tableCopy.
                char tableChar = tableCopy[first];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = mixed;
                    args[0] = sizedChar;
                    Object method = cache.get(-1462986592);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(370 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (char) (49011 - Color.argb(0, 0, 0, 0)), 10 - TextUtils.indexOf("", '0', 0, 0));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, zero, (byte) (zero + 1), name);
                        method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                        cache.put(-1462986592, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                int mixedAgain = keyCopy[second] * 32718;
                char tableCharAgain = tableCopy[first];
                char replacement;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) tableCharAgain;
                    args[0] = mixedAgain;
                    Object method = cache.get(-2030753849);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 30,
                                (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 11);
                        method = owner.getMethod("", int.class, int.class);
                        cache.put(-2030753849, method);
                    }
                    replacement = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // Each pass rewrites one table entry and one key entry at index second, so later
                // characters depend on all earlier ones.
                tableCopy[second] = replacement;
                char tag = keyCopy[second] = sizedChar.tag;
                int index = sizedChar.size;
                // The output character is tag XOR the encoded character XOR the three keys, each
                // first XORed with the constant, then cut to its low 16 bits.
                decoded[index] = (char) (int) (tag ^ encodedChars[index] ^ (longKey ^ 0x9cfe9443dfaa5c44L)
                        ^ (int) (intKey ^ 0x9cfe9443dfaa5c44L) ^ (char) (int) (charKey ^ 0x9cfe9443dfaa5c44L));
                sizedChar.size = index + 1;
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves decode unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds an array of 1 - 4 * count bytes whose first value is 99 + 2 * base and whose later
     * values each subtract the next nameData entry; with count 0 the size is 1, so the loop stores
     * one byte and returns before reading nameData.
     */
    private static void decodeBytes(int offset, short count, short base, Object[] out) {
        int size = 1 - (count * 4);
        int position = 3 - (offset * 3);
        int index = -1;
        int doubled = base * 2;
        byte[] bytes = new byte[size];
        int value = 99 + doubled;
        int last = size - 1;
        if (nameData == null) {
            value = position + (-value);
        }
        while (true) {
            index++;
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                // This String constructor puts hibyte 0 in each character's high byte, so each
                // character equals its byte's unsigned value.
                out[0] = new String(bytes, 0);
                return;
            }
            value += -nameData[position];
        }
    }

    /**
     * Maps the Google Play services availability of the device to a provider status.
     */
    @Override
    public ProviderStatus getStatus(Context context) {
        // DeviceInfo.getInstance is called for its effect only; its result is not kept.
        int next = callIndex + 31;
        callStep = next % 128;
        DeviceInfo.getInstance();
        ProviderStatus status = getProviderStatus(DeviceInfo.getGmsAvailability(context));
        FloatHelper.isReady();
        int after = callIndex + 109;
        callStep = after % 128;
        return status;
    }

    /**
     * Rethrows the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so any throwable is thrown without a
        // throws clause; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) to end a path.
        throw (T) thrown;
    }
}
