/*
 * Holds one HostKey built from the constructor string and serves it, together with the shared
 * StringDecoder and DrawableLoader instances, through the ResponseSpec getters; equals and
 * hashCode look only at that key. toString joins three strings produced by decrypt with the type,
 * source and decoder texts. decrypt takes a slice of the static char table and maps each char
 * through a method found by reflection. It then chains each position with the previous output and
 * finishes with a rotation, an optional reversal and a shift. decodeName builds method names from
 * keyBytes for those lookups, and each resolved Method is kept in ReflectionCache.cache so the
 * lookup runs only once. Static counters shared by all instances are stepped modulo 128 as the
 * methods run.
 */
package app.cache;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import app.crypto7.OffsetHolder;
import app.domain.Hashable;
import app.domain.HostKey;
import app.file.DrawableLoader;
import app.file.FileLoader;
import reflection.ReflectionCache;
import strdecode.StringDecoder;
import strdecode.TextSource;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Objects;

public final class EncodedConfig implements ResponseSpec {

    /**
     * Source bytes for decodeName; element 0 is the seed every reflective lookup in decrypt passes
     * to it. It is filled by initKeyBytes during static initialisation, so it is set before any
     * decrypt call.
     */
    public static byte[] keyBytes;
    /**
     * Table that decrypt slices with the start and length from its param array; it is filled by
     * initCharTable.
     */
    private static char[] charTable;
    /**
     * slotA and slotB are stepped only inside decrypt and hold values from 0 to 127 because each
     * update takes % 128.
     */
    private static int slotA;
    private static int slotB;
    /**
     * cursor and cursorBase are stepped by the instance getters, equals, toString and the two load
     * helpers, each time reduced % 128 to stay in 0 to 127.
     */
    private static int cursor;
    private static int cursorBase;
    /**
     * Set together with keyBytes in initKeyBytes.
     */
    public static int keySize;

    static {
        // Static initialisation runs before any use of the class, so keyBytes and charTable are
        // ready before decrypt or decodeName read them.
        initKeyBytes();
        slotB = 0;
        slotA = 1;
        cursor = 0;
        cursorBase = 1;
        initCharTable();
        int step = cursorBase + 83;
        cursor = step % 128;
        int parity = step % 2;
    }

    /**
     * Identity of this object: equals compares it and hashCode hashes it.
     */
    private final HostKey source;

    /**
     * The given string is wrapped into a HostKey once, and getSource2 returns that same instance
     * on every call.
     */
    public EncodedConfig(String source) {
        this.source = new HostKey(source);
    }

    // Decodes a string from the char table using start, length, delta and rotation from param.
    private static void decrypt(int[] param, boolean reverse, String raw, Object[] out) {
        try {
            int step = slotA + 95;
            slotB = step % 128;
            int parity = step % 2;
            // When raw is null, input stays null and the chaining pass further down is skipped.
            // The slice then gets only the rotation, reversal and shift steps.
            byte[] input = raw != null ? raw.getBytes("") : null;
            OffsetHolder holder = new OffsetHolder();
            int start = param[0];
            int length = param[1];
            int delta = param[2];
            int rotation = param[3];
            char[] table = charTable;
            // Each table char is mapped through a one-int static method. The mapped copy replaces
            // the table only for this call, and charTable itself is not changed.
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char tableChar = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) tableChar};
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(1794141556);
                        // The method is resolved by reflection only on the first pass. Later
                        // passes and later decrypt calls read it from the cache under the same
                        // integer key.
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(20 - TextUtils.getOffsetAfter("", 0),
                                    (char) KeyEvent.getDeadChar(0, 0), 10 - TextUtils.lastIndexOf("", '0', 0)))
                                    .getMethod("", int.class);
                            cache.put(1794141556, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[index] = charValue;
                }
                table = decodedTable;
            }
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            if (input != null) {
                char[] decoded = new char[length];
                holder.value = 0;
                char previous = '\0';
                // Chaining pass: each output char comes from the current slice char and the
                // previous output char, starting from '\0'. Each result therefore depends on every
                // earlier position.
                while (true) {
                    int position = holder.value;
                    // Continues while position < length. At the end, decoded replaces chars, so
                    // the later steps work on the chained output.
                    if ((position < length ? 20 : 59) != 20) {
                        chars = decoded;
                        break;
                    }
                    // An input byte of 1 selects the two-int method cached under 485243730. Any
                    // other value selects the one cached under 1302600335, whose name is built
                    // with charOffset seed + 3 instead of seed + 4.
                    if (input[position] == 1) {
                        int branchStep = slotB + 55;
                        slotA = branchStep % 128;
                        if (branchStep % 2 == 0) {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map<Integer, Object> cache = ReflectionCache.cache;
                                Object method = cache.get(485243730);
                                if (method == null) {
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int classId = 474 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                    char classKey = (char) KeyEvent.keyCodeFromString("");
                                    float secondFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class owner = (Class) ReflectionCache.resolveClass(classId, classKey,
                                            (secondFraction > 0.0F ? 1 : secondFraction == 0.0F ? 0 : -1) + 12);
                                    byte seed = keyBytes[0];
                                    Object[] nameOut = new Object[1];
                                    // The method name comes from keyBytes. The seed fixes the
                                    // start offset and length, and seed + 4 fixes the first char.
                                    decodeName(seed, seed, (byte) (seed + 4), nameOut);
                                    String name = (String) nameOut[0];
                                    Class[] paramTypes = new Class[2];
                                    paramTypes[1] = paramTypes[0] = int.class;
                                    method = owner.getMethod(name, paramTypes);
                                    cache.put(485243730, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[position] = charValue;
                            throw null;
                        }
                        char current = chars[position];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(485243730);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.resolveClass(474 - TextUtils.indexOf("", ""),
                                        (char) KeyEvent.keyCodeFromString(""), Color.red(0) + 12);
                                byte seed = keyBytes[0];
                                Object[] nameOut = new Object[1];
                                decodeName(seed, seed, (byte) (seed + 4), nameOut);
                                String name = (String) nameOut[0];
                                Class[] paramTypes = new Class[2];
                                paramTypes[1] = paramTypes[0] = int.class;
                                method = owner.getMethod(name, paramTypes);
                                cache.put(485243730, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[position] = charValue;
                    } else {
                        char current = chars[position];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(1302600335);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.resolveClass(486 - TextUtils.indexOf("", "", 0),
                                        (char) (25309 - Color.blue(0)), 12 - KeyEvent.keyCodeFromString(""));
                                byte seed = keyBytes[0];
                                Object[] nameOut = new Object[1];
                                decodeName(seed, seed, (byte) (seed + 3), nameOut);
                                String name = (String) nameOut[0];
                                Class[] paramTypes = new Class[2];
                                paramTypes[1] = paramTypes[0] = int.class;
                                method = owner.getMethod(name, paramTypes);
                                cache.put(1302600335, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[position] = charValue;
                    }
                    // Reads the char just written, so the next position is combined with this
                    // output and not with the raw slice char.
                    previous = decoded[holder.value];
                    // Advances the holder to the next position.
                    try {
                        // The same OffsetHolder is passed as both arguments. The invoked method
                        // can therefore move holder.value in place, and that call is the only
                        // thing in the loop that advances position.
                        Object[] args = new Object[2];
                        args[1] = holder;
                        args[0] = holder;
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(-991152562);
                        if (method == null) {
                            int classId = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 295;
                            float minVolume = AudioTrack.getMinVolume();
                            Class owner = (Class) ReflectionCache.resolveClass(classId,
                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    Color.alpha(0) + 10);
                            byte seed = keyBytes[0];
                            Object[] nameOut = new Object[1];
                            decodeName(seed, seed, seed, nameOut);
                            method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                            cache.put(-991152562, method);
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
            // Left rotation. For length 5 and rotation 2, split is 3: copy[0..1] moves to
            // chars[3..4] and copy[2..4] moves to chars[0..2], so "abcde" becomes "cdeab". A
            // rotation of 0 or less leaves the order unchanged.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Writes the chars in reverse into a new array, so "abc" becomes "cba". The holder is
            // reused only as a loop index here.
            if (reverse) {
                int reverseStep = slotB + 41;
                slotA = reverseStep % 128;
                int reverseParity = reverseStep % 2;
                char[] reversed = new char[length];
                int index = 0;
                while (true) {
                    holder.value = index;
                    index = holder.value;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = chars[length - index - 1];
                    index++;
                }
                chars = reversed;
            }
            // Subtracts param[2], the same value as delta, from every char. For example, 'd' (100)
            // with delta 3 becomes 'a' (97). A delta of 0 or less skips the shift.
            if (delta > 0) {
                int index = 0;
                while (true) {
                    holder.value = index;
                    index = holder.value;
                    if ((index < length ? 50 : 46) == 46) {
                        break;
                    }
                    chars[index] -= param[2];
                    index++;
                }
            }
            // A new String is built from whichever array survived the steps above. The caller
            // interns it.
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            // Passes any Throwable, checked or not, on unchanged through rethrow, because this
            // method declares no exceptions.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the shared StringDecoder instance. It is used both by getType and directly by
     * toString.
     */
    private static StringDecoder loadPrInstance() {
        int step = cursor + 75;
        cursorBase = step % 128;
        int parity = step % 2;
        StringDecoder sr5 = StringDecoder.INSTANCE;
        int nextStep = cursor + 109;
        cursorBase = nextStep % 128;
        int nextParity = nextStep % 2;
        return sr5;
    }

    /**
     * Returns the shared DrawableLoader instance. getDecoder and toString both reach it through
     * this helper.
     */
    private static DrawableLoader loadMrInstance() {
        int step = cursorBase + 109;
        cursor = step % 128;
        int parity = step % 2;
        DrawableLoader loader = DrawableLoader.INSTANCE;
        int nextStep = cursorBase + 27;
        cursor = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            return loader;
        }
        int unused = 38 / 0;
        return loader;
    }

    // Builds a name from keyBytes, starting at the given offset.
    private static void decodeName(int initialOffset, short byteMultiplier, int charOffset, Object[] out) {
        int idx = 114 - charOffset;
        byte[] kb = keyBytes;
        int offset = initialOffset * 4 + 5;
        int size = byteMultiplier * 2 + 1;
        byte[] buf = new byte[size];
        int bi;
        if (kb == null) {
            int nextOffset = offset;
            nextOffset++;
            bi = 0;
            idx = offset + idx;
            offset = nextOffset;
        } else {
            bi = 0;
        }
        while (true) {
            int next = bi + 1;
            buf[bi] = (byte) idx;
            // Stops once size bytes are written. The loop reads one fewer keyBytes entry than the
            // name length, so keyBytes must reach index offset + size - 2.
            if (next == size) {
                out[0] = new String(buf, 0);
                return;
            }
            byte keyByte = kb[offset];
            offset++;
            bi = next;
            idx = keyByte + idx;
        }
    }

    /**
     * Called from the static initialiser before initCharTable.
     */
    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keySize = 240;
    }

    static void initCharTable() {
        charTable = new char[]{};
    }

    @Override
    public final FileLoader getDecoder() {
        int step = cursor + 93;
        cursorBase = step % 128;
        int parity = step % 2;
        DrawableLoader loader = loadMrInstance();
        int nextStep = cursorBase + 15;
        cursor = nextStep % 128;
        int nextParity = nextStep % 2;
        return loader;
    }

    @Override
    public final Hashable getSource() {
        int step = cursorBase + 33;
        cursor = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            getSource2();
            throw null;
        }
        HostKey key = getSource2();
        int nextStep = cursorBase + 87;
        cursor = nextStep % 128;
        int nextParity = nextStep % 2;
        return key;
    }

    /**
     * Returns the HostKey field directly, and it is the same object that equals compares.
     */
    public final HostKey getSource2() {
        int step = cursor + 119;
        int next = cursorBase = step % 128;
        int parity = step % 2;
        HostKey key = source;
        int nextStep = next + 27;
        cursor = nextStep % 128;
        if ((nextStep % 2 != 0 ? 72 : 28) != 72) {
            return key;
        }
        int unused = 52 / 0;
        return key;
    }

    @Override
    public final String getKey() {
        int step = cursor + 17;
        int next = step % 128;
        cursorBase = next;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            throw null;
        }
        next += 73;
        cursor = next % 128;
        if ((next % 2 != 0 ? 83 : 18) != 18) {
            throw null;
        }
        return null;
    }

    @Override
    public final TextSource getType() {
        int step = cursorBase + 51;
        cursor = step % 128;
        int parity = step % 2;
        StringDecoder decoder = loadPrInstance();
        int nextStep = cursorBase + 83;
        cursor = nextStep % 128;
        if ((nextStep % 2 != 0 ? 29 : 90) == 29) {
            throw null;
        }
        return decoder;
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference is equal to itself without further checks, and null is never equal.
        if ((this == o ? 48 : 24) != 48) {
            if (o != null) {
                int step = cursor + 19;
                cursorBase = step % 128;
                if (step % 2 == 0) {
                    Class type = o.getClass();
                    int unused = 45 / 0;
                    if ((EncodedConfig.class != type ? 0 : 1) != 1) {
                        return false;
                    }
                } else {
                    Class type = o.getClass();
                    // Requires exactly EncodedConfig and no other class, so equality stays
                    // symmetric.
                    if (EncodedConfig.class != type) {
                        return false;
                    }
                }
                EncodedConfig other = (EncodedConfig) o;
                // Equality rests only on the HostKey, which Objects.equals compares null-safely.
                boolean sameSource = Objects.equals(source, other.source);
                int nextStep = cursorBase + 51;
                cursor = nextStep % 128;
                if (nextStep % 2 != 0) {
                    throw null;
                }
                return sameSource;
            }
            return false;
        }
        int step = cursor + 79;
        cursorBase = step % 128;
        int parity = step % 2;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only source, the same field equals compares, so equal objects give equal hashes.
        // A null source hashes to 0.
        return Objects.hashCode(source);
    }

    @Override
    public final String toString() {
        // The output is built in this order: decoded piece, type text, decoded piece, source text,
        // decoded piece, decoder text, then a closing '}'. Each decoded piece comes from its own
        // decrypt call with reverse false.
        StringBuilder builder = new StringBuilder();
        int[] firstParam = {};
        int flag = 1;
        Object[] firstOut = new Object[1];
        decrypt(firstParam, false,
                "",
                firstOut);
        // Uses loadPrInstance directly instead of getType, so getType's counter steps are not part
        // of building this text.
        StringBuilder withType = builder.append(((String) firstOut[0]).intern()).append(loadPrInstance().toString());
        int[] secondParam = {};
        Object[] secondOut = new Object[1];
        decrypt(secondParam, false, "", secondOut);
        StringBuilder withSource = withType.append(((String) secondOut[0]).intern()).append(getSource2().toString());
        int[] thirdParam = {};
        Object[] thirdOut = new Object[1];
        decrypt(thirdParam, false, "", thirdOut);
        String text = withSource.append(((String) thirdOut[0]).intern()).append(loadMrInstance().toString()).append('}').toString();
        int step = cursorBase + 43;
        cursor = step % 128;
        if ((step % 2 == 0 ? 0 : flag) != 0) {
            throw null;
        }
        return text;
    }

    /**
     * Generic rethrow: the unchecked cast to T lets a checked Throwable leave without a throws
     * clause. The RuntimeException return type lets callers write throw rethrow(e), so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
