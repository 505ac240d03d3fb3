/*
 * Resolves a File to its java.net.URI for the FileLoader contract, through the shared INSTANCE
 * singleton. load hands the file to toUri, which calls File.toURI, and the only text this class
 * produces is the decoded value returned by toString. That text comes from decryptString, which
 * decodes char pairs with static helpers found through ReflectionCache and named by decodeBytes.
 * The static initializer sets the byte table, counters and keys in that order before creating
 * INSTANCE, and the seed and cipher counters are static state stepped modulo 128 by load, toUri,
 * toString and decryptString.
 */
package app.file;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.Map;

import app.cache.ReflectionCache;
import app.crypto7.IntHolder;

public final class UriLoader implements FileLoader {
    /**
     * Key chars set by initKeys; decryptString folds keyD and keyB with a 64-bit constant and
     * passes keyE and keyC to the reflected helper unchanged.
     */
    private static char keyB;
    private static char keyC;
    private static char keyD;
    private static char keyE;
    /**
     * Table read by decodeBytes when building helper method names; initData assigns it before any
     * decoding runs.
     */
    public static byte[] keyBytes = null;
    public static int flag = 0;
    /**
     * Cipher counters stepped by decryptString: each round stores cipherSeed + 41 modulo 128 in
     * cipherSeedNext, and each finished call stores cipherSeedNext + 51 modulo 128 back in
     * cipherSeed.
     */
    private static int cipherSeed;
    private static int cipherSeedNext;
    /**
     * Seed counters stepped by load, toUri and toString; the parity of the new sums picks branches
     * in load, toString and the static initializer.
     */
    private static int seed;
    private static int seedNext;
    public static final UriLoader INSTANCE;

    static {
        // The table, counters and keys are set before INSTANCE exists, so the decoders have their
        // inputs from the first call made through it.
        initData();
        cipherSeed = 0;
        cipherSeedNext = 1;
        seed = 0;
        seedNext = 1;
        initKeys();
        INSTANCE = new UriLoader();
        int next = seed + 73;
        seedNext = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 0) {
            throw null;
        }
    }

    static void initKeys() {
        keyC = '\ubf7e';
        keyD = '\u29d0';
        keyE = '\u583c';
        keyB = '\u5f15';
    }

    /**
     * Returns file.toURI(), an absolute file URI; a null file throws NullPointerException at that
     * call.
     */
    private static URI toUri(File file) {
        int next = seed + 13;
        seedNext = next % 128;
        int parity = next % 2;
        URI uri = file.toURI();
        int nextAfter = seed + 33;
        seedNext = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return uri;
    }

    // Decrypts character pairs in 16 rounds, using helper methods resolved by reflection.
    private static void decryptString(String encoded, int length, Object[] out) {
        try {
            // Only a non-null encoded string is split into chars; null passes through, and
            // input.length below would then throw NullPointerException.
            char[] input = (char[]) ((encoded != null ? 87 : 52) != 52 ? encoded.toCharArray() : encoded);
            // position is an IntHolder so the reflected step method can move it between passes of
            // the loop.
            IntHolder position = new IntHolder();
            char[] output = new char[input.length];
            position.value = 0;
            char[] block = new char[2];
            while (true) {
                int index = position.value;
                // Runs while position.value is below the input length; each pass takes two chars,
                // so an odd-length input overruns on the second read.
                if ((index < input.length ? 99 : 59) != 59) {
                    block[0] = input[index];
                    index++;
                    block[1] = input[index];
                    // The round sum starts at 58224 and loses 40503 in each of the 16 rounds
                    // counted by round, so no two rounds mix the same value.
                    int sum = 58224;
                    int round = 0;
                    while (round < 16) {
                        char right = block[1];
                        char left = block[0];
                        // Since + binds tighter than ^, this is (left + sum) XOR ((left << 4) +
                        // k), with k the low 16 bits of keyD XOR the constant.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (keyD ^ 0x762d22e93c0fbdacL);
                        int shifted = left >>> 5;
                        char roundKey = keyE;
                        Map<Integer, Object> cache;
                        char decoded;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) roundKey;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            cache = ReflectionCache.cache;
                            // The helper Method is resolved once and cached under 60390832; on a
                            // miss its class comes from ReflectionCache.resolveClass with
                            // arguments built from platform calls and constants.
                            Object method = cache.get(60390832);
                            if (method == null) {
                                int classIndex = TextUtils.lastIndexOf("", '0', 0, 0) + 244;
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                long uptime = SystemClock.uptimeMillis();
                                Class target = (Class) ReflectionCache.resolveClass(classIndex,
                                        (char) (45686
                                        - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                                        11 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte offset = (byte) zero;
                                Object[] nameHolder = new Object[1];
                                // With count 0, decodeBytes makes a one-byte name and returns
                                // before reading the table.
                                decodeBytes(zero, offset, (byte) offset, nameHolder);
                                String methodName = (String) nameHolder[0];
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = target.getMethod(methodName, types);
                                cache.put(60390832, method);
                            }
                            // Static invoke with a null receiver; the boxed result is unboxed as a
                            // Character and becomes the new right half.
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            // The helper's own exception arrives wrapped by reflection, so its
                            // cause is rethrown when present and other failures are rethrown
                            // unchanged.
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        block[1] = decoded;
                        char first = block[0];
                        // The second half-round uses the new right half with sum, keyB and keyC to
                        // produce the new left half.
                        int mixedSecond = decoded + sum ^ (decoded << 4) + (char) (int) (keyB ^ 0x762d22e93c0fbdacL);
                        int shiftedSecond = decoded >>> 5;
                        char secondKey = keyC;
                        char decodedSecond;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) secondKey;
                            args[2] = shiftedSecond;
                            args[1] = mixedSecond;
                            args[0] = (int) first;
                            // Same key as the first lookup, so this normally hits the Method
                            // cached there and resolves again only on a miss.
                            Object method = cache.get(60390832);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.resolveClass(243 - (ViewConfiguration.getTouchSlop() >> 8),
                                        (char) (45686 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                        10 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                byte zero = (byte) 0;
                                byte offset = (byte) zero;
                                Object[] nameHolder = new Object[1];
                                decodeBytes(zero, offset, (byte) offset, nameHolder);
                                String methodName = (String) nameHolder[0];
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = target.getMethod(methodName, types);
                                cache.put(60390832, method);
                            }
                            decodedSecond = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        block[0] = decodedSecond;
                        sum -= 40503;
                        round++;
                        // cipherSeed does not change during the loop, so every round stores the
                        // same value in cipherSeedNext; on a first call that is 41.
                        int next = cipherSeed + 41;
                        cipherSeedNext = next % 128;
                        int parity = next % 2;
                    }
                    // The finished pair is stored at the index it was read from.
                    int target = position.value;
                    output[target] = block[0];
                    output[target + 1] = block[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = position;
                        args[0] = position;
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        // The step helper, cached under -1173172528 with two Object parameters,
                        // gets position twice; the loop ends only if this call moves
                        // position.value past the input length.
                        Object method = cache.get(-1173172528);
                        if (method == null) {
                            int classIndex = 53 - KeyEvent.keyCodeFromString("");
                            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                            long groupPositionAgain = ExpandableListView.getPackedPositionForGroup(0);
                            Class owner = (Class) ReflectionCache.resolveClass(classIndex,
                                    (char) (36677
                                    - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1)),
                                    (groupPositionAgain < 0L ? -1 : groupPositionAgain == 0L ? 0 : 1) + 11);
                            byte zero = (byte) 0;
                            byte offset = (byte) zero;
                            Object[] nameHolder = new Object[1];
                            // Here count is 1, so decodeBytes builds a four-byte name from its
                            // start value and table indexes 4, 5 and 6.
                            decodeBytes(zero, offset, (byte) (offset + 1), nameHolder);
                            method = owner.getMethod((String) nameHolder[0], Object.class, Object.class);
                            cache.put(-1173172528, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
                // The output is cut to length chars; a length larger than the output makes this
                // constructor throw IndexOutOfBoundsException.
                String result = new String(output, 0, length);
                // After a first call that runs any round, cipherSeedNext is 41, so cipherSeed
                // becomes 92 for the next call.
                int next = cipherSeedNext + 51;
                cipherSeed = next % 128;
                int parity = next % 2;
                out[0] = result;
                return;
            }
        } catch (Throwable undeclared) {
            // Rethrows any failure, including unwrapped helper exceptions, without a throws
            // clause.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a string from running sums over the byte table.
    private static void decodeBytes(short start, byte count, short base, Object[] out) {
        byte[] table = keyBytes;
        // The name has count * 3 + 1 bytes, starts at base + 70 and reads keyBytes from index 4 -
        // start * 2; for example start 0 and count 1 give four bytes built from table indexes 4, 5
        // and 6.
        int length = count * 3 + 1;
        int value = base + 70;
        int index = 4 - start * 2;
        byte[] bytes = new byte[length];
        int position;
        // Without a table the start value becomes the read index plus the length and the index
        // moves one further; the loop still reads the table unless the result is a single byte.
        if (table == null) {
            int size;
            length = size = length;
            int nextIndex = index;
            nextIndex++;
            position = 0;
            value = index + size;
            index = nextIndex;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            bytes[position] = (byte) value;
            // Stops right after writing the last byte, so the table is read one time fewer than
            // the name's length.
            if (nextPosition == length) {
                // String(bytes, 0) uses 0 as each char's high byte, so each char is its byte's
                // unsigned value.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[index];
            index++;
            position = nextPosition;
            value += delta;
        }
    }

    /**
     * Assigns the table read by decodeBytes and the flag value; the static initializer calls this
     * first.
     */
    static void initData()
    {
        keyBytes = new byte[] {};
        flag = 79;
    }

    /**
     * Returns the file's URI as an Object. Traced from class init: seedNext is 73, so seed becomes
     * 104, toUri leaves seedNext at 9, and nextAfter is 131, which is odd, so the URI is returned.
     */
    @Override  // app.file.FileLoader
    public final Object load(File file) {
        int next = seedNext + 31;
        seed = next % 128;
        int parity = next % 2;
        URI uri = toUri(file);
        int nextAfter = seed + 27;
        seedNext = nextAfter % 128;
        if ((nextAfter % 2 == 0 ? 0 : 1) != 1) {
            throw null;
        }
        return uri;
    }

    /**
     * Decodes one of two texts by the parity of seed + 25: odd sums use length 32 plus the maximum
     * drawing cache size shifted right by 24, even sums use 24 minus that size shifted by 43,
     * which Java applies as a shift by 11 on an int; right after class init seed is 0, so next is
     * 25 and the first call runs.
     */
    @Override
    public final String toString() {
        int next = seed + 25;
        seedNext = next % 128;
        Object decoded;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 32;
            Object[] result = new Object[1];
            decryptString("",
                    length, result);
            decoded = result[0];
        } else {
            int length = 24 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 43);
            Object[] result = new Object[1];
            decryptString("",
                    length, result);
            decoded = result[0];
        }
        return ((String) decoded).intern();
    }

    /**
     * The unchecked, erased cast lets any Throwable leave without a throws clause; the
     * RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
