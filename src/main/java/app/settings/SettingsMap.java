/*
 * Holds a map from route name to RouteGroups and compares two such maps entry by entry. The public
 * constructor first adds one entry whose key and name come from decode, and then adds each given
 * route under its getName(). decode builds a string from the static keyBytes table and seeds,
 * calling helper methods that are looked up by reflection through ReflectionCache and cached by
 * integer id. buildName makes the one-character method names for two of those lookups. The static
 * block sets nameBytes and then the tables and seeds, so all of them exist before any constructor
 * can call decode.
 */
package app.settings;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.auth7.AuthMode;
import app.crypto7.CharIntRecord;
import app.reflect.ReflectionCache;
import app.route.RouteGroups;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SettingsMap extends CardRepository<SettingsMap> {
    /**
     * Seeds set by initConstants. seedA and seedB are passed to the reflective helper or XORed
     * with a long constant and truncated before use; seedC goes to the helper that starts the
     * string.
     */
    private static int seedA;
    private static int seedB;
    private static int seedC;
    /**
     * Table that decode reads backwards, one value per output character after the first.
     */
    private static byte[] keyBytes;
    private static short[] keyShorts;
    /**
     * Table read by buildName, one step past pos for each byte after the first.
     */
    public static byte[] nameBytes;
    public static int nameSalt;
    /**
     * Counters that the code updates as (counter + constant) % 128. Because each starts at 0 or 1,
     * each stays in 0..127.
     */
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;

    /**
     * One RouteGroups per name. A later put with an equal name replaces the earlier value, so the
     * map never holds two routes with the same name.
     */
    private final HashMap<String, RouteGroups> entries = new HashMap<>();

    static {
        // initNames runs first, then initConstants. decode reads both tables and all three seeds,
        // so both calls must finish before the constructor runs.
        initNames();
        stateA = 0;
        stateB = 1;
        stateC = 0;
        stateD = 1;
        initConstants();
        MotionEvent.axisFromString("");
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getScrollBarFadeDuration();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ViewConfiguration.getJumpTapTimeout();
        // With stateC at 0 this sets stateD to 59; the parity j is not used.
        int i = stateC + 59;
        stateD = i % 128;
        int j = i % 2;
    }

    /**
     * Passes false to CardRepository and adds nothing, so this instance starts with an empty map.
     */
    SettingsMap() {
        super(false);
    }

    public SettingsMap(List<RouteGroups> routes) {
        super(true);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The key is the sign of the fraction, -1, 0 or 1, narrowed to a short, and decode adds it
        // to every table value it reads.
        short key = (short) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        byte mask = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 4);
        int offset = 1870698083 + TextUtils.indexOf("", '0', 0, 0);
        int seed = Color.rgb(0, 0, 0) + 834478113;
        int chunk = (ViewConfiguration.getPressedStateDuration() >> 16) - 44;
        Object[] firstResult = new Object[1];
        // decode writes its result into firstResult[0]. The String is interned so that equal keys
        // share one instance.
        decode(key, mask, offset, seed, chunk, firstResult);
        String firstKey = ((String) firstResult[0]).intern();
        Object marker = RouteGroups.marker;
        short secondKey = (short) ExpandableListView.getPackedPositionType(0L);
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        byte secondMask = (byte) ((complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1) + 4);
        int secondOffset = 1870698082 - ExpandableListView.getPackedPositionGroup(0L);
        int secondSeed = 817700897 - View.MeasureSpec.getMode(0);
        int secondChunk = (ViewConfiguration.getJumpTapTimeout() >> 16) - 44;
        Object[] secondResult = new Object[1];
        decode(secondKey, secondMask, secondOffset, secondSeed, secondChunk, secondResult);
        String firstName = ((String) secondResult[0]).intern();
        // The built-in entry has an AuthMode array of length zero.
        AuthMode[][] modes = new AuthMode[0][];
        entries.put(firstKey, new RouteGroups(firstName, modes));
        // Routes are added after the built-in entry, so a route whose getName() equals firstKey
        // replaces it.
        for (RouteGroups next : routes) {
            entries.put(next.getName(), next);
        }
    }

    /**
     * Sets the table and the three seeds that decode reads; it must run before decode.
     */
    static void initConstants() {
        keyBytes = new byte[]{122, 103, -98, 109, -117, 102, 98, 109, -98, -111, 101, 108, 103, -116, -102, 104, -103};
        seedB = 1122558647;
        seedC = -1918237999;
        seedA = -761820414;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(short k, byte xm, int sLen, int sLen2, int chunk, Object[] out) {
        // decode first asks a helper for the character count. When that returns -1, it takes the
        // count from keyBytes at a helper-given position. The first character comes from a third
        // helper, and the loop then derives each further character from the previous one. Any
        // Throwable is passed to rethrow and escapes unchecked.
        try {
            CharIntRecord dec = new CharIntRecord();
            StringBuilder bd = new StringBuilder();
            int seedBV = SettingsMap.seedB;
            int charCount;
            try {
                Object[] args = new Object[2];
                args[1] = seedBV;
                args[0] = chunk;
                // Resolved Methods are cached by id, so the class lookup and getMethod run only on
                // the first call. The same id 1558873894 is also used for the position lookup
                // further down, so whichever call runs first fills the cache for both.
                Map<Integer, Object> cache = ReflectionCache.methodCache;
                Object method = cache.get(1558873894);
                if (method == null) {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Class holder = (Class) ReflectionCache.resolveClass(565
                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                            (char) (-16761517 - Color.rgb(0, 0, 0)), 9 - TextUtils.indexOf("", '0'));
                    Class[] types = new Class[2];
                    types[1] = types[0] = int.class;
                    method = holder.getMethod("u", types);
                    cache.put(1558873894, method);
                }
                charCount = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
                // Method.invoke wraps what the helper throws in an InvocationTargetException.
                // Rethrowing the cause passes on the helper's own exception; when there is no
                // cause, the original Throwable is rethrown.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            int fallback = 89;
            int useBytes;
            // A count of -1 sends decode to the byte table and later adds 1 to the start index.
            // Any other count is used as it is, with the short table.
            if (charCount == -1) {
                int step = stateB + 69;
                stateA = step % 128;
                int parity = step % 2;
                useBytes = 1;
            } else {
                int step = stateB + 89;
                stateA = step % 128;
                int parity = step % 2;
                useBytes = 0;
            }
            if (useBytes != 0) {
                byte[] bytes = SettingsMap.keyBytes;
                // The 61 or fallback comparison only tests whether keyBytes is non-null.
                if ((bytes != null ? 61 : fallback) == 61) {
                    int count = bytes.length;
                    byte[] mapped = new byte[count];
                    // Maps each table byte through a second reflective helper. The mapped copy
                    // only decides the non-null test that follows, because the count below reads
                    // the field again.
                    for (int index = 0; index < count; index++) {
                        byte raw = bytes[index];
                        byte byteValue;
                        try {
                            Object[] args = {(int) raw};
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1160564298);
                            if (method == null) {
                                int classId = 474 - Drawable.resolveOpacity(0, 0);
                                char classKey = (char) View.getDefaultSize(0, 0);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class holder = (Class) ReflectionCache.resolveClass(classId, classKey,
                                        11 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                byte one = (byte) 1;
                                byte minusOne = (byte) -one;
                                Object[] name = new Object[1];
                                // With len 0, buildName makes a buffer of 0*4+1 = 1 byte. The name
                                // is therefore one character computed from the seed alone, and
                                // nameBytes is never read.
                                buildName(one, minusOne, (byte) (minusOne + 1), name);
                                method = holder.getMethod((String) name[0], int.class);
                                cache.put(1160564298, method);
                            }
                            byteValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        mapped[index] = byteValue;
                    }
                    bytes = mapped;
                }
                if (bytes != null) {
                    byte[] source = SettingsMap.keyBytes;
                    int seedAV = seedA;
                    int position;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seedAV;
                        args[0] = sLen;
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(1558873894);
                        if (method == null) {
                            int classId = 563 - TextUtils.lastIndexOf("", '0', 0);
                            char classKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 15699);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class holder = (Class) ReflectionCache.resolveClass(classId, classKey,
                                    10 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = holder.getMethod("u", types);
                            cache.put(1558873894, method);
                        }
                        // The helper turns sLen and seedA into the index of the table byte that
                        // holds the count.
                        position = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // The count is that byte XORed with the long constant and cut to a byte, plus
                    // seedB XORed the same way. Because of the byte cast, a negative result skips
                    // the character loop.
                    charCount = (byte) ((byte) (int) (source[position] ^ 0xd56ac48342e8e29cL)
                            + (int) (SettingsMap.seedB ^ 0xd56ac48342e8e29cL));
                } else {
                    charCount = (short) ((short) (int) (SettingsMap.keyShorts[sLen + (int) (seedA ^ 0xd56ac48342e8e29cL)] ^ 0xd56ac48342e8e29cL)
                            + (int) (SettingsMap.seedB ^ 0xd56ac48342e8e29cL));
                }
            }
            // If the count is zero or negative, no characters are appended and out[0] gets an
            // empty string.
            if (charCount > 0) {
                // Start index for the backward read: sLen plus count minus 2, plus seedA XORed
                // with the constant, plus 1 only when useBytes is set. The 51-or-25 test is just
                // that flag.
                dec.second = sLen + charCount - 2 + (int) (seedA ^ 0xd56ac48342e8e29cL) + ((useBytes != 0 ? 51 : 25) != 25 ? 1 : 0);
                int seedCV = SettingsMap.seedC;
                Object result;
                try {
                    // The third helper receives the record, sLen2, seedC and the builder, and
                    // returns a StringBuilder. decode then appends the first character, dec.third,
                    // to it and stores that character as the previous one in dec.first.
                    Object[] args = new Object[4];
                    args[3] = bd;
                    args[2] = seedCV;
                    args[1] = sLen2;
                    args[0] = dec;
                    Map<Integer, Object> cache = ReflectionCache.methodCache;
                    Object method = cache.get(2010732789);
                    if (method == null) {
                        int classId = ExpandableListView.getPackedPositionGroup(0L) + 337;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class holder = (Class) ReflectionCache.resolveClass(classId,
                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                MotionEvent.axisFromString("") + 11);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        buildName(zero, minusOne, (byte) (minusOne + 1), name);
                        String methodName = (String) name[0];
                        Class[] types = new Class[4];
                        types[0] = Object.class;
                        types[2] = types[1] = int.class;
                        types[3] = Object.class;
                        method = holder.getMethod(methodName, types);
                        cache.put(2010732789, method);
                    }
                    result = ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                ((StringBuilder) result).append(dec.third);
                dec.first = dec.third;
                // XORs each byte into a new array. Only whether that array is null matters,
                // because the branch below tests it and the loop reads the fields directly.
                byte[] bytes = SettingsMap.keyBytes;
                if (bytes != null) {
                    int count = bytes.length;
                    byte[] mapped = new byte[count];
                    int index = 0;
                    while (index < count) {
                        int step = stateA + 53;
                        stateB = step % 128;
                        if (step % 2 == 0) {
                            mapped[index] = (byte) (int) (bytes[index] ^ 0xd56ac48342e8e29cL);
                            index *= 1;
                            continue;
                        }
                        mapped[index] = (byte) (int) (bytes[index] ^ 0xd56ac48342e8e29cL);
                        index++;
                    }
                    bytes = mapped;
                }
                int next;
                int fromBytes;
                if ((bytes != null ? 62 : 4) != 4) {
                    int step = stateB + 79;
                    stateA = step % 128;
                    int parity = step % 2;
                    next = 1;
                    fromBytes = 1;
                } else {
                    next = 1;
                    fromBytes = 0;
                }
                // Runs dec.fourth from 1 up to charCount - 1, so charCount characters come out in
                // total, including the first. Each step reads the table at dec.second and then
                // moves one place lower. For example, if the previous character is 97, the shifted
                // value is 3 and xm is 4, the new character is 97 + (3 ^ 4) = 104.
                while (true) {
                    dec.fourth = next;
                    if (dec.fourth >= charCount) {
                        break;
                    }
                    int step = stateA + 115;
                    stateB = step % 128;
                    int parity = step % 2;
                    char previous;
                    short shifted;
                    if ((fromBytes != 0 ? 0 : 1) != 1) {
                        // XOR with the long constant, cast to int and then to byte, keeps only the
                        // low eight bits of the stored value. The short branch keeps sixteen bits
                        // in the same way.
                        byte raw = (byte) (int) (SettingsMap.keyBytes[dec.second--] ^ 0xd56ac48342e8e29cL);
                        previous = dec.first;
                        shifted = (byte) (raw + k);
                    } else {
                        short raw = (short) (int) (SettingsMap.keyShorts[dec.second--] ^ 0xd56ac48342e8e29cL);
                        previous = dec.first;
                        shifted = (short) (raw + k);
                    }
                    dec.third = (char) (previous + (shifted ^ xm));
                    bd.append(dec.third);
                    dec.first = dec.third;
                    next = dec.fourth + 1;
                }
            }
            // out is how the caller gets the string back. Callers pass a one-element array and
            // read index 0.
            out[0] = bd.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from nameBytes and stores it in out[0].
    private static void buildName(int seed, byte scale, int len, Object[] out) {
        // pos starts at scale + 4, and the buffer holds len * 4 + 1 bytes. The first byte is seed
        // + 118. Each later byte adds nameBytes[pos] to the running value, with pos advanced by
        // one for each byte written.
        int pos = scale + 4;
        byte[] bytes = SettingsMap.nameBytes;
        int size = len * 4 + 1;
        int value = seed + 118;
        byte[] buffer = new byte[size];
        int last = size - 1;
        int index;
        if (bytes == null) {
            value = pos + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            buffer[index] = (byte) value;
            pos++;
            if (index == last) {
                // new String(byte[], int hibyte) with hibyte 0 turns each byte b into the char (b
                // & 0xff), with no charset decoding.
                out[0] = new String(buffer, 0);
                return;
            }
            index++;
            value += bytes[pos];
        }
    }

    /**
     * Must run before any buildName call that reads the table, so the static block calls it first.
     */
    static void initNames() {
        nameBytes = new byte[]{86, 121, 65, -9};
        nameSalt = 180;
    }

    /**
     * Different sizes end the comparison at once. With equal sizes, finding every key of other in
     * this map proves the two key sets are equal, so the per-entry loop only has to walk this map.
     */
    public final boolean sameEntries(SettingsMap other) {
        if (entries.size() != other.entries.size()) {
            return false;
        }
        Set<String> keys = entries.keySet();
        Set<String> otherKeys = other.entries.keySet();
        for (String key : otherKeys) {
            if (!keys.contains(key)) {
                int step = stateD + 73;
                stateC = step % 128;
                int parity = step % 2;
                return false;
            }
        }
        Iterator<Map.Entry<String, RouteGroups>> iterator = entries.entrySet().iterator();
        while (iterator.hasNext()) {
            int step = stateC + 57;
            stateD = step % 128;
            if (step % 2 == 0) {
                Map.Entry<String, RouteGroups> entry = iterator.next();
                RouteGroups remote = other.entries.get(entry.getKey());
                throw null;
            }
            Map.Entry<String, RouteGroups> entry = iterator.next();
            RouteGroups remote = other.entries.get(entry.getKey());
            if (remote == null) {
                int missStep = stateD + 35;
                stateC = missStep % 128;
                return (missStep % 2 != 0 ? 9 : 94) == 9;
            }
            RouteGroups local = entry.getValue();
            // Group counts must match before groups are compared index by index.
            if (local.getGroupCount() != remote.getGroupCount()) {
                int countStep = stateD + 89;
                stateC = countStep % 128;
                int parity = countStep % 2;
                return false;
            }
            for (int i = 0; i < local.getGroupCount(); i++) {
                // Arrays.equals compares element by element in order, so the same groups with
                // their members in a different order count as different.
                if (!Arrays.equals(local.getGroup(i), remote.getGroup(i))) {
                    return false;
                }
            }
            int doneStep = stateD + 39;
            stateC = doneStep % 128;
            int parity = doneStep % 2;
        }
        return true;
    }

    /**
     * The unchecked cast to T is erased, so th is thrown unchanged, checked or not. The
     * RuntimeException return type lets callers write throw rethrow(t) so the compiler sees the
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
