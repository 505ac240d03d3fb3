/*
 * Looks up the device's last location for an account, but only when the account's location config
 * is enabled and a permission check passes. The two public entry points differ only in how they
 * read the enabled flag. Both pass it to fetchIfAllowed, which decodes permission names with
 * decodeString, checks them through ContextCompat, and then delegates to the LocationSource cached
 * by LocationProviderHolder. The static initializer must fill the byte tables before any decode
 * runs. The counter fields are shared mutable statics that every call rewrites without
 * synchronization.
 */
package location.provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import androidx.core.content.ContextCompat;
import app.crypto7.CharIntRecord;
import core.trace.Tracer;
import reflect.ReflectionCache;
import welvivik.session.AccountManager;

/**
 * All members are static, so every caller and thread shares the same tables and counters.
 */
public final class LocationFetcher {

    /**
     * The three keys are set by initEncodedData and combined with the seed arguments inside
     * decodeString to derive lengths, start positions and characters.
     */
    private static int indexKey;
    private static int lengthKey;
    private static int charKey;
    /**
     * decodeString walks this table backwards from a derived start index, XOR-ing each entry with
     * a long mask before it turns the entry into a character.
     */
    private static byte[] encodedBytes;
    private static short[] encodedShorts;
    /**
     * decodeName uses this as a table of successive differences between the bytes of a method
     * name.
     */
    public static byte[] nameBytes;
    public static int nameKey;
    /**
     * These counters are rewritten as (other counter + constant) % 128 on most calls. Because they
     * start non-negative and only positive constants are added, they stay in 0..127.
     */
    private static int decodeIndex;
    private static int decodeStep;
    private static int flowIndex;
    private static int flowStep;

    static {
        // Both tables are filled during class initialization, so any later decodeString or
        // decodeName call finds them non-null.
        initNameBytes();
        int zero = 0;
        decodeIndex = 0;
        decodeStep = 1;
        flowIndex = 0;
        flowStep = 1;
        initEncodedData();
        // The results of these framework calls are discarded, and none of the fields set here
        // depend on them.
        ExpandableListView.getPackedPositionType(0L);
        SystemClock.elapsedRealtime();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        TextUtils.indexOf("", '0');
        MotionEvent.axisFromString("");
        // With flowIndex at 0 here, the counter is 23, so flowStep becomes 23; 23 is odd, so the
        // branch below is not taken.
        int counter = flowIndex + 23;
        flowStep = counter % 128;
        if ((counter % 2 == 0 ? 1 : zero) != 0) {
            throw null;
        }
    }

    // Encoded string data and the keys used to decode it
    static void initEncodedData() {
        // The values are read only through decodeString's index arithmetic, so editing, reordering
        // or resizing any entry changes every string decoded from an affected position.
        encodedBytes = new byte[]{114, 1, 121, 12, 114, 107, 32, 0, 121, 10, 108, 1, 11, 92, 25, -60, 20, 83, -126, -62, 22, -64,
                -3, -2, 26, 12, -56, 47, -5, -25, -82, 13, -62, 22, -58, 25, 12, -49, 40, -83, 12, -62, 25, 16, -9, 36,
                -76, -28, 95, -67, -4, -13, 17, 24, 25, 16, 90, -83, 22, 26, 83, -56, 14, -113, -4, 27, -58, -24, -61,
                -59, 56, -95, 12, -61, -12, 83, -62, 32, -5, -63, 80, -22, 95, -4, 82, 80, -20, 73, 85, 75, 87, 85, 87,
                32, 21, -12, 83, -61, 85, 79, -7, -8, 74, -62, -105, 15, -8, -1, -6, 75, -61, 74, 119, 94, 109, 83, 118,
                108, 35, 69, 90, 114, 33, 81, 114, 36, 124, 36, 32, 38, 34, 32, 34, 83, 96, 119, 94, 110, 32, 42, 116,
                123, 37, 109, -30, 106, 123, 122, 117, 38, 110, 37, -127, -16, -128, 79, 58, -6, -122, -12, -3, -2,
                -126, -120, -20, 83, -25, -101, 61, -8, -14, -121, -114, -24, -124, 64, 51, -8, -121, -9, -127, -117,
                -3, -12, -114, -10, 81, 51, -8, -121, -10, -116, -1, -11, -68, 77, 50, -126, 79, -20, -114, 51, -8,
                -121, -10, -116, -1, -11, -36, -39, -120, -1, 42, 21, 37, 108, -93, -29, 39, -31, 30, 31, 43, 45, 25,
                120, 4, 0, -95, -29, 48, 43, 23, 41, 50, 17, 55, 107, -52, 47, 43, -31, 25, 37, 31, 40, 122, -37, 43,
                108, 25, 47, -40, 29, 36, 23, 57, 28, 22, 73, -62, 45, 28, -100, -100, -100, -100, -100, -100};
        lengthKey = 1122558606;
        charKey = -1244558335;
        indexKey = -267541161;
    }

    /**
     * The Boolean from the enabled setting is unboxed here, so a null value throws
     * NullPointerException, and a value of another type throws ClassCastException.
     */
    public static Location fetchLocation(Context context, AccountManager accountManager) {
        int counter = flowStep + 125;
        flowIndex = counter % 128;
        int parity = counter % 2;
        Location result = fetchIfAllowed(context,
                (Boolean) accountManager.getConfig().getLocationConfig().getEnabledSetting().getValue());
        int counter2 = flowIndex + 53;
        flowStep = counter2 % 128;
        if ((counter2 % 2 == 0 ? 1 : 0) != 0) {
            int fault = 23 / 0;
        }
        return result;
    }

    // Returns null when disabled, when neither location permission is granted or when no source is available
    private static Location fetchIfAllowed(Context context, boolean enabled) {
        int counter = flowStep + 55;
        flowIndex = counter % 128;
        int parity = counter % 2;
        // The ternary is 16 only when enabled is false, so this branch runs exactly when location
        // is enabled.
        if ((!enabled ? 16 : 11) != 16) {
            // These seeds are built from framework calls on constant inputs. Any change to an
            // expression changes the decoded permission name.
            short shift = (short) (ExpandableListView.getPackedPositionChild(0L) + 104);
            byte mask = (byte) (android.os.Process.getGidForName("") + 49);
            int zero = 0;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // This adds the sign of the converted degrees, -1, 0 or 1, to the base seed.
            int indexSeed = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1293596799;
            int charSeed = TextUtils.indexOf("", "", 0) + 147231172;
            int lengthSeed = 20 - android.os.Process.getGidForName("");
            Object[] permission = new Object[1];
            // decodeString writes its result into permission[0], which is then cast to String.
            decodeString(shift, mask, indexSeed, charSeed, lengthSeed, permission);
            // A result other than PERMISSION_GRANTED (0) means the first permission is missing, so
            // a second decoded permission is tried before giving up.
            if (ContextCompat.checkSelfPermission(context, ((String) permission[0]).intern()) != 0) {
                int counter2 = flowIndex + 65;
                flowStep = counter2 % 128;
                int parity2 = counter2 % 2;
                short shift2 = (short) (-16777172 - Color.rgb(0, 0, 0));
                byte mask2 = (byte) (-24 - Drawable.resolveOpacity(0, 0));
                int indexSeed2 = 1293596837 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int charSeed2 = 147231172 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int lengthSeed2 = 23 - TextUtils.getOffsetAfter("", 0);
                Object[] fallbackPermission = new Object[1];
                decodeString(shift2, mask2, indexSeed2, charSeed2, lengthSeed2, fallbackPermission);
                // 49 marks denial of the second permission as well. Null is returned only when
                // both checks fail.
                if ((ContextCompat.checkSelfPermission(context, ((String) fallbackPermission[0]).intern()) != 0 ? 49 : 67)
                        == 49) {
                    Tracer.mark();
                    return null;
                }
            }
            // This instance is discarded; getSource is static and does the real work.
            new LocationProviderHolder();
            // getSource returns the cached source, or null when no suitable resolver type is
            // available. Null results are not cached, so a later call tries again.
            LocationSource source = LocationProviderHolder.getSource(context);
            if ((source == null ? 1 : zero) != 0) {
                int counter2 = flowIndex + 91;
                flowStep = counter2 % 128;
                int parity2 = counter2 % 2;
                Tracer.mark();
                return null;
            }
            // The permission checks above are what make this call acceptable, given that the
            // interface suppresses the lint permission warning.
            return source.locate(context);
        }
        Tracer.mark();
        return null;
    }

    /**
     * This runs the same flow as fetchLocation, but reads the flag through isEnabled(context),
     * which receives the Context.
     */
    public static Location fetchLocationForContext(Context context, AccountManager accountManager) {
        int counter = flowIndex + 73;
        flowStep = counter % 128;
        int parity = counter % 2;
        Location result = fetchIfAllowed(context, accountManager.getConfig().getLocationConfig().isEnabled(context));
        int counter2 = flowIndex + 25;
        flowStep = counter2 % 128;
        int parity2 = counter2 % 2;
        return result;
    }

    // Decodes an obfuscated string into out[0]
    private static void decodeString(short shift, byte mask, int indexSeed, int charSeed, int lengthSeed, Object[] out) {
        try {
            CharIntRecord record = new CharIntRecord();
            StringBuilder builder = new StringBuilder();
            // The length comes from a reflected static method "u"(int, int). That method is looked
            // up once and cached in ReflectionCache.methods under a key that the position lookup
            // below also uses, so whichever call runs first fills the cache for both.
            int lengthKeyValue = LocationFetcher.lengthKey;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = lengthKeyValue;
                args[0] = lengthSeed;
                Map<Integer, Object> cache = ReflectionCache.methods;
                Object method = cache.get(1558873894);
                if (method == null) {
                    int classId = 564 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    char classKey = (char) (Color.alpha(0) + 15699);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Class type = (Class) ReflectionCache.loadClass(classId, classKey,
                            10 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                    Class[] types = new Class[2];
                    types[1] = types[0] = int.class;
                    method = type.getMethod("u", types);
                    cache.put(1558873894, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int adjust;
            // adjust becomes 1 only when length is -1 and decodeStep + 29 is even. For example,
            // decodeStep 1 gives 30 and adjust 1, while decodeStep 0 gives 29 and adjust 0.
            if (length == -1) {
                int counter = LocationFetcher.decodeStep + 29;
                decodeIndex = counter % 128;
                if (counter % 2 == 0) {
                    adjust = 1;
                } else {
                    adjust = 0;
                }
            } else {
                adjust = 0;
            }
            if (adjust != 0) {
                byte[] data = LocationFetcher.encodedBytes;
                if (data != null) {
                    int count = data.length;
                    byte[] decoded = new byte[count];
                    // Each byte is mapped through a second reflected static method taking an int,
                    // cached under its own key.
                    for (int n = 0; n < count; n++) {
                        byte value = data[n];
                        byte byteValue;
                        try {
                            Object[] args = {(int) value};
                            Map<Integer, Object> cache = ReflectionCache.methods;
                            Object method = cache.get(1160564298);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(474 - ExpandableListView.getPackedPositionGroup(0L),
                                        (char) Color.green(0), 12 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                Object[] name = new Object[1];
                                // With all-zero seeds, decodeName computes length 1 - 0 * 3 = 1,
                                // so the reflected name is a single character.
                                decodeName(zero, same, (byte) same, name);
                                method = type.getMethod((String) name[0], int.class);
                                cache.put(1160564298, method);
                            }
                            byteValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[n] = byteValue;
                    }
                    data = decoded;
                }
                if (data != null) {
                    byte[] source = LocationFetcher.encodedBytes;
                    int indexKeyValue = LocationFetcher.indexKey;
                    int position;
                    try {
                        Object[] args = new Object[2];
                        args[1] = indexKeyValue;
                        args[0] = indexSeed;
                        Map<Integer, Object> cache = ReflectionCache.methods;
                        Object method = cache.get(1558873894);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class type = (Class) ReflectionCache.loadClass(564
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (char) (15699 - View.getDefaultSize(0, 0)), TextUtils.indexOf("", '0') + 11);
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = type.getMethod("u", types);
                            cache.put(1558873894, method);
                        }
                        // The start position comes from the same reflected "u" method, this time
                        // applied to indexSeed and indexKey.
                        position = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The replacement length is the entry at position, unmasked and offset by the
                    // masked lengthKey, then narrowed to a byte.
                    length = (byte) ((byte) (int) (source[position] ^ 0xd56ac48342e8e29cL)
                            + (int) (LocationFetcher.lengthKey ^ 0xd56ac48342e8e29cL));
                } else {
                    length = (short) ((short) (int) (LocationFetcher.encodedShorts[indexSeed + (int) (LocationFetcher.indexKey ^ 0xd56ac48342e8e29cL)]
                            ^ 0xd56ac48342e8e29cL) + (int) (LocationFetcher.lengthKey ^ 0xd56ac48342e8e29cL));
                }
            }
            // When length is zero or negative, no characters are produced and out[0] becomes the
            // empty builder's text.
            if ((length > 0 ? 1 : 0) != 0) {
                // This is the index of the last entry read. The trailing ternary adds 1 exactly
                // when adjust is set, because 47 != 72 holds. The loop then reads entries downward
                // from this index.
                record.second = indexSeed + length - 2 + (int) (LocationFetcher.indexKey ^ 0xd56ac48342e8e29cL) + ((adjust != 0 ? 47 : 72) != 72 ? 1 : 0);
                int charKeyValue = LocationFetcher.charKey;
                Object result;
                // A reflected four-argument method fills in the first character, record.third,
                // from record, charSeed and charKey, and returns the builder that the character is
                // appended to.
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = charKeyValue;
                    args[1] = charSeed;
                    args[0] = record;
                    Map<Integer, Object> cache = ReflectionCache.methods;
                    Object method = cache.get(2010732789);
                    if (method == null) {
                        int classId = 337 - Color.green(0);
                        char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class type = (Class) ReflectionCache.loadClass(classId, classKey, 11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        Object[] name = new Object[1];
                        // valueSeed is 1 here, so decodeName starts from a different value than
                        // the earlier call, but the name still has length 1.
                        decodeName(zero, one, (byte) (one - 1), name);
                        String methodName = (String) name[0];
                        Class[] types = new Class[4];
                        types[0] = Object.class;
                        types[2] = types[1] = int.class;
                        types[3] = Object.class;
                        method = type.getMethod(methodName, types);
                        cache.put(2010732789, method);
                    }
                    result = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) result).append(record.third);
                // record.first holds the previous character. Each new character is that character
                // plus the transformed table entry, so every output depends on all the characters
                // before it, and the reading order matters.
                record.first = record.third;
                byte[] data = LocationFetcher.encodedBytes;
                if (data != null) {
                    int counter = decodeIndex + 55;
                    LocationFetcher.decodeStep = counter % 128;
                    int parity = counter % 2;
                    int count = data.length;
                    byte[] decoded = new byte[count];
                    for (int n = 0; (n < count ? 82 : 54) == 82; n++) {
                        decoded[n] = (byte) (int) (data[n] ^ 0xd56ac48342e8e29cL);
                    }
                    data = decoded;
                }
                int hasBytes;
                // hasBytes is 1 whenever encodedBytes is non-null, and it selects the byte table
                // over the short table inside the loop.
                if (data != null) {
                    int counter = LocationFetcher.decodeStep + 121;
                    decodeIndex = counter % 128;
                    int parity = counter % 2;
                    hasBytes = 1;
                } else {
                    hasBytes = 0;
                }
                // fourth counts the characters already produced. It starts at 1 because the
                // reflected call supplied the first one, so the loop adds length - 1 more; for
                // length 5 it runs for fourth = 1 through 4, giving 5 characters in total.
                record.fourth = 1;
                while ((record.fourth < length ? 50 : 58) != 58) {
                    int counter = decodeIndex + 49;
                    LocationFetcher.decodeStep = counter % 128;
                    byte byteValue;
                    short shortValue;
                    if (counter % 2 == 0) {
                        int fault = 73 / 0;
                        if ((hasBytes != 0 ? 0 : 1) != 0) {
                            shortValue = (short) (int) (LocationFetcher.encodedShorts[record.second--] ^ 0xd56ac48342e8e29cL);
                            record.third = (char) (record.first + ((short) (shortValue + shift) ^ mask));
                        } else {
                            byteValue = (byte) (int) (LocationFetcher.encodedBytes[record.second--] ^ 0xd56ac48342e8e29cL);
                            record.third = (char) (record.first + ((byte) (byteValue + shift) ^ mask));
                        }
                    } else if (hasBytes == 0) {
                        shortValue = (short) (int) (LocationFetcher.encodedShorts[record.second--] ^ 0xd56ac48342e8e29cL);
                        record.third = (char) (record.first + ((short) (shortValue + shift) ^ mask));
                    } else {
                        byteValue = (byte) (int) (LocationFetcher.encodedBytes[record.second--] ^ 0xd56ac48342e8e29cL);
                        record.third = (char) (record.first + ((byte) (byteValue + shift) ^ mask));
                    }
                    builder.append(record.third);
                    record.first = record.third;
                    record.fourth++;
                }
            }
            // Callers read the decoded text from out[0], as the permission check above does.
            out[0] = builder.toString();
        } catch (Throwable thrown) {
            // Any failure, including a reflection error or an out-of-range index, propagates
            // unchecked and is not handled here.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a reflected method name into out[0]
    private static void decodeName(short startSeed, byte valueSeed, int lengthSeed, Object[] out) {
        byte[] table = LocationFetcher.nameBytes;
        // With valueSeed 0 the first byte is 119 - 0. Each later byte is the previous one minus
        // table[index]. The length is 1 - 3 * lengthSeed, so 0 gives 1 and -1 gives 4.
        int value = 119 - valueSeed;
        int index = 3 - startSeed * 3;
        int length = 1 - lengthSeed * 3;
        byte[] bytes = new byte[length];
        int position = -1;
        int last = length - 1;
        // When the table is null, the first value is derived from index and last instead.
        if (table == null) {
            value = index + -last;
            position = -1;
        }
        while (true) {
            position++;
            index++;
            bytes[position] = (byte) value;
            // When the length is 1, the method returns after writing the first byte and never
            // reads the table.
            if (position == last) {
                // This String constructor uses high byte 0, so each character is its byte value
                // masked to 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            value += -table[index];
        }
    }

    static void initNameBytes() {
        nameBytes = new byte[]{116, -79, 3, -53};
        nameKey = 205;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
