/*
 * Holds a HostKey built from a string and exposes it, together with two shared singletons, through
 * the ResponseSpec accessors; equality and hashing depend on that key alone. The labels used by
 * toString are kept as int arrays, which decode turns back into characters with an 18-entry key
 * schedule and a 16-round Feistel loop over 64-bit blocks. decode and decodeName reach helper
 * methods through reflection and keep each resolved Method in ReflectionCache.methodCache, so each
 * lookup runs once per key. Four static counters, advanced modulo 128 by most methods, are shared
 * by every instance and by the static helpers. The static block must fill salt and keySchedule
 * before any decode runs.
 */
package app.cache;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Objects;

import app.crypto7.BlowfishState;
import app.domain.Hashable;
import app.domain.HostKey;
import app.file.FileLoader;
import app.file.KvMetaDict;
import reflection.ReflectionCache;
import strdecode.BaseBlockProcessor;
import strdecode.StringProcessor;

public final class ObfuscatedString implements ResponseSpec {
    /**
     * Eighteen words set by initKeys. decode never writes to this array; it converts and copies
     * the entries on every call. Indices 0 to 15 feed the rounds, and 16 and 17 feed the final XOR
     * step.
     */
    private static int[] keySchedule;
    /**
     * Byte deltas that decodeName reads from its offset onward; set once by initSalt.
     */
    public static byte[] salt;
    public static int saltBase;
    /**
     * Counters advanced modulo 128, so they stay in 0..127. A method reads one of a pair and
     * writes its partner, and the parity of the sum picks a branch.
     */
    private static int decodeCount;
    private static int decodeStep;
    private static int accessCount;
    private static int accessStep;
    /**
     * Key built once in the constructor; equals, hashCode and getSource all go through it.
     */
    private final HostKey store;

    static {
        // Salt and keys are filled before decode or decodeName can run; the counters start at 0
        // and 1 in between.
        initSalt();
        decodeCount = 0;
        decodeStep = 1;
        accessCount = 0;
        accessStep = 1;
        initKeys();
        Color.green(0);
        int next = accessCount + 73;
        accessStep = next % 128;
        int parity = next % 2;
    }

    /**
     * Wraps the given string in a new HostKey; the instance holds no other state.
     */
    public ObfuscatedString(String str) {
        store = new HostKey(str);
    }

    // Decodes the encrypted words in data into a string of the given length, stored in result[0].
    private static void decode(int[] data, int length, Object[] result) {
        // All the work runs in one try, so any checked throwable from the reflective calls leaves
        // through sneakyThrow unchanged.
        try {
            // The state carries the current block halves and the read index that is shared with
            // the reflected helper.
            BlowfishState state = new BlowfishState();
            // block holds one 64-bit block as four 16-bit chars. output gets two chars per input
            // int, so length must not exceed data.length * 2.
            char[] block = new char[4];
            char[] output = new char[data.length * 2];
            int[] keys = keySchedule;
            // When a key schedule is present, every entry is passed through the reflected static
            // method C and the results replace the local copy; keySchedule itself stays untouched.
            if ((keys != null ? 1 : 0) == 1) {
                int next = decodeStep + 29;
                ObfuscatedString.decodeCount = next % 128;
                if (next % 2 != 0) {}
                int count = keys.length;
                int[] converted = new int[count];
                for (int k = 0; k < count; k++) {
                    int loopNext = decodeStep + 7;
                    ObfuscatedString.decodeCount = loopNext % 128;
                    int loopParity = loopNext % 2;
                    int key = keys[k];
                    int convertedKey;
                    try {
                        Object[] arguments = {key};
                        // The Method is looked up once and kept in the shared cache under a fixed
                        // int key; later calls reuse it.
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(-1941348160);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Color.green(0) + 10,
                                    (char) (45738 - Color.argb(0, 0, 0, 0)),
                                    10 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).getMethod("C", int.class);
                            cache.put(-1941348160, method);
                        }
                        convertedKey = (Integer) ((Method) method).invoke(null, arguments);
                    } catch (Throwable thrown) {
                        // Reflective invoke wraps whatever the target throws, so the cause is
                        // rethrown in its place. A failure of the lookup itself has no cause and
                        // is rethrown as is.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    converted[k] = convertedKey;
                }
                keys = converted;
            }
            // Only the length of the converted keys is used here; the entries that are copied into
            // schedule come from a second conversion below.
            int keyLength = keys.length;
            int[] schedule = new int[keyLength];
            int[] source = keySchedule;
            if (source != null) {
                int sourceLength = source.length;
                int[] convertedSource = new int[sourceLength];
                for (int k = 0; k < sourceLength; k++) {
                    int key = source[k];
                    int convertedKey;
                    try {
                        Object[] arguments = {key};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(-1941348160);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0) + 10,
                                    (char) (45738 - View.resolveSize(0, 0)),
                                    10 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).getMethod("C", int.class);
                            cache.put(-1941348160, method);
                        }
                        convertedKey = (Integer) ((Method) method).invoke(null, arguments);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    convertedSource[k] = convertedKey;
                }
                source = convertedSource;
            }
            // schedule gets keyLength entries, all 18 for the array from initKeys. The rounds and
            // the final step read indices 0 to 17, so decode needs at least 18 entries.
            System.arraycopy(source, 0, schedule, 0, keyLength);
            // Blocks are read from index 0, and the loop ends once the index reaches data.length.
            state.index = 0;
            outer: while (true) {
                int position = state.index;
                if (position < data.length) {
                    int blockNext = ObfuscatedString.decodeCount + 99;
                    decodeStep = blockNext % 128;
                    int blockParity = blockNext % 2;
                    // Two consecutive ints form one block: the first gives the left half and the
                    // second the right. Each is split into 16-bit chars and rejoined, so data must
                    // have an even length.
                    int word = data[position];
                    char high = block[0] = (char) (word >> 16);
                    char low = block[1] = (char) word;
                    char nextHigh = block[2] = (char) (data[position + 1] >> 16);
                    position++;
                    char nextLow = block[3] = (char) data[position];
                    state.left = (high << 16) + low;
                    state.right = (nextHigh << 16) + nextLow;
                    // Reversing the schedule before the rounds and again after them applies the
                    // keys in reverse order for this block and restores the order for the next
                    // one.
                    BlowfishState.reverseArray(schedule);
                    int round = 0;
                    while (true) {
                        // After 16 rounds the halves are XORed with entries 16 and 17 and swapped
                        // back. The four chars are then written to output starting at twice the
                        // block index.
                        if ((round < 16 ? 43 : 83) != 43) {
                            int left = state.left;
                            int right = state.right;
                            int newRight = left ^ schedule[16];
                            state.right = newRight;
                            int newLeft = right ^ schedule[17];
                            state.left = newLeft;
                            block[0] = (char) (newLeft >>> 16);
                            block[1] = (char) newLeft;
                            block[2] = (char) (newRight >>> 16);
                            block[3] = (char) newRight;
                            BlowfishState.reverseArray(schedule);
                            int outputIndex = state.index;
                            // For index 0 the chars go to output[0..3]; the index that the
                            // reflected z call leaves in the state decides where the next block
                            // lands.
                            output[outputIndex * 2] = block[0];
                            output[outputIndex * 2 + 1] = block[1];
                            output[outputIndex * 2 + 2] = block[2];
                            output[outputIndex * 2 + 3] = block[3];
                            try {
                                // z receives the state twice. Control then returns to the outer
                                // loop, which reads the next block from state.index.
                                Object[] arguments = new Object[2];
                                arguments[1] = state;
                                arguments[0] = state;
                                Map<Integer, Object> cache = ReflectionCache.methodCache;
                                Object method = cache.get(-931898020);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                            (char) (45738 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                            TextUtils.getOffsetAfter("", 0) + 10))
                                            .getMethod("z", Object.class, Object.class);
                                    cache.put(-931898020, method);
                                }
                                ((Method) method).invoke(null, arguments);
                                continue outer;
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                        int roundNext = ObfuscatedString.decodeCount + 69;
                        decodeStep = roundNext % 128;
                        if ((roundNext % 2 == 0 ? 68 : 35) != 35) {
                            int lookup = BlowfishState.sBoxLookup(state.left &= schedule[round]);
                            int mixed;
                            try {
                                Object[] arguments = new Object[4];
                                arguments[3] = state;
                                arguments[2] = state;
                                arguments[1] = lookup;
                                arguments[0] = state;
                                Map<Integer, Object> cache = ReflectionCache.methodCache;
                                Object method = cache.get(1999335721);
                                if (method == null) {
                                    Class functionClass = (Class) ReflectionCache.loadClass(Color.red(0) + 243,
                                            (char) (45686 - (android.os.Process.myPid() >> 22)),
                                            KeyEvent.getDeadChar(0, 0) + 10);
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    Object[] name = new Object[1];
                                    decodeName(seed, seedCopy, (byte) seedCopy, name);
                                    method = functionClass.getMethod((String) name[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    cache.put(1999335721, method);
                                }
                                mixed = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            state.left = state.right;
                            state.right = mixed;
                            round += 42;
                            continue;
                        }
                        // A round XORs the left half with schedule[round] and sends the S-box
                        // lookup of that value, with the state, to the reflected mixing method.
                        // The returned value becomes the new right half, and the old right half
                        // moves to the left.
                        int lookup = BlowfishState.sBoxLookup(state.left ^= schedule[round]);
                        int mixed;
                        try {
                            Object[] arguments = new Object[4];
                            arguments[3] = state;
                            arguments[2] = state;
                            arguments[1] = lookup;
                            arguments[0] = state;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            // The mixing method's name comes from decodeName with all seeds zero;
                            // after the first lookup the Method is cached under its own key.
                            Object method = cache.get(1999335721);
                            if (method == null) {
                                int classSeed = (byte) KeyEvent.getModifierMetaStateMask() + 244;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class functionClass = (Class) ReflectionCache.loadClass(classSeed,
                                        (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                        + 45686), TextUtils.indexOf("", '0') + 11);
                                byte seed = (byte) 0;
                                byte seedCopy = (byte) seed;
                                Object[] name = new Object[1];
                                decodeName(seed, seedCopy, (byte) seedCopy, name);
                                method = functionClass.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                                cache.put(1999335721, method);
                            }
                            mixed = (Integer) ((Method) method).invoke(null, arguments);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        state.left = state.right;
                        state.right = mixed;
                        // round counts from 0 to 15, so each block gets 16 rounds before the final
                        // step above.
                        round++;
                    }
                }
                // Once the index reaches data.length, only the first length chars are kept, which
                // drops the unused tail of the last block.
                String decoded = new String(output, 0, length);
                int next = decodeStep + 41;
                ObfuscatedString.decodeCount = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                // The result is passed back through the one-slot array rather than as a return
                // value.
                result[0] = decoded;
                return;
            }
        } catch (Throwable undeclared) {
            // sneakyThrow never returns; it rethrows the throwable unchanged. The throw keyword
            // only tells the compiler that this path ends.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Sets the 18-word schedule that decode converts and copies on each call. Calling it again
     * replaces the array for all later decodes.
     */
    static void initKeys() {
        keySchedule = new int[]{-630956088, 1632320084, -1235185124, -124812896, -487048361, -2118434857, 141954031, 1351889533,
                1700402702, -2093336783, -1176438313, 1406931108, 686780141, 762535230, -822240509, 1272836363,
                -1507553940, -1597192274};
    }

    // Builds a short name from the salt bytes, stored in result[0].
    private static void decodeName(byte lengthSeed, short offsetSeed, byte valueSeed, Object[] result) {
        // The seeds are scaled: length is lengthSeed*3+1, the start offset is offsetSeed*3+4 and
        // the first byte is valueSeed*2+66. Every later byte adds the next salt delta to the
        // previous byte.
        byte[] salt = ObfuscatedString.salt;
        int value = valueSeed * 2 + 66;
        int length = lengthSeed * 3 + 1;
        int offset = offsetSeed * 3 + 4;
        byte[] bytes = new byte[length];
        int index = -1;
        int last = length - 1;
        // With no salt, the first value is shifted by the offset and the offset moves one step
        // ahead.
        if (salt == null) {
            int nextOffset = offset;
            nextOffset++;
            value = offset + value;
            offset = nextOffset;
        }
        // Each pass writes one byte. Bytes after the first read salt[offset] onward, so the seeds
        // must keep offset + length - 2 inside salt. With all seeds 0, as decode passes them,
        // length is 1 and the loop returns before any salt is read.
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor with 0 maps each byte to the char with the same unsigned
                // value.
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = salt[offset];
            offset++;
            value += delta;
        }
    }

    /**
     * Returns the shared KvMetaDict instance that getDecoder and toString hand out; only the
     * counters change.
     */
    private static KvMetaDict metaDict() {
        int next = accessStep + 63;
        accessCount = next % 128;
        int parity = next % 2;
        KvMetaDict kvMetaDict = KvMetaDict.INSTANCE;
        int after = accessStep + 27;
        accessCount = after % 128;
        int afterParity = after % 2;
        return kvMetaDict;
    }

    static void initSalt() {
        salt = new byte[]{118, -84, -110, 65};
        saltBase = 180;
    }

    /**
     * Returns the shared StringProcessor singleton used by getType and toString. The counter
     * updates around it do not change the returned value.
     */
    private static StringProcessor getRegistry() {
        int next = accessCount + 53;
        accessStep = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            StringProcessor stringProcessor = StringProcessor.INSTANCE;
            throw null;
        }
        StringProcessor stringProcessor = StringProcessor.INSTANCE;
        int after = accessStep + 67;
        accessCount = after % 128;
        int afterParity = after % 2;
        return stringProcessor;
    }

    @Override
    public final FileLoader getDecoder() {
        // Hands out the KvMetaDict singleton as the FileLoader. The result is the same for every
        // instance, since store is not involved.
        int next = accessStep + 1;
        accessCount = next % 128;
        if ((next % 2 != 0 ? 16 : 20) != 20) {
            metaDict();
            throw null;
        }
        return metaDict();
    }

    @Override
    public final Hashable getSource() {
        // Returns the stored HostKey typed as Hashable, reached through getStore so the same
        // counter steps apply.
        int next = accessStep + 103;
        accessCount = next % 128;
        if ((next % 2 != 0 ? 99 : 3) != 3) {
            getStore();
            throw null;
        }
        HostKey store = getStore();
        int after = accessCount + 49;
        accessStep = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 1) {
            int unreachable = 91 / 0;
        }
        return store;
    }

    @Override
    public final String getKey() {
        // Returns null on its returning path, so callers get no key from this spec.
        int next = accessStep + 61;
        accessCount = next % 128;
        if ((next % 2 != 0 ? 0 : 1) == 0) {
            int unreachable = 76 / 0;
        }
        return null;
    }

    @Override
    public final BaseBlockProcessor getType() {
        // Gives the StringProcessor singleton as the BaseBlockProcessor type.
        int next = accessCount + 31;
        accessStep = next % 128;
        if ((next % 2 == 0 ? 1 : 0) == 1) {
            getRegistry();
            throw null;
        }
        return getRegistry();
    }

    public final HostKey getStore() {
        // Returns the key fixed at construction; the field is final, so it can't change afterward.
        int next = accessStep + 103;
        accessCount = next % 128;
        if ((next % 2 != 0 ? 97 : 68) != 68) {
            throw null;
        }
        return store;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is by exact class and the stored key: identity returns true at once, null gives
        // false, and otherwise Objects.equals compares the two keys.
        int next = accessCount + 51;
        int step = next % 128;
        accessStep = step;
        if (next % 2 == 0) {
            throw null;
        }
        if (this == obj) {
            return true;
        }
        if ((obj != null ? 1 : 0) == 1) {
            step += 45;
            accessCount = step % 128;
            if (step % 2 != 0) {
                Class otherClass = obj.getClass();
                int unreachable = 47 / 0;
                if (ObfuscatedString.class != otherClass) {
                    return false;
                }
            } else {
                Class otherClass = obj.getClass();
                // Comparing Class objects rather than using instanceof means only exact instances
                // of this class can match.
                if (ObfuscatedString.class != otherClass) {
                    return false;
                }
            }
            ObfuscatedString other = (ObfuscatedString) obj;
            return Objects.equals(store, other.store);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the key alone, which matches equals, since equals also looks only at store.
        return Objects.hashCode(store);
    }

    @Override
    public final String toString() {
        // Builds label, registry text, label, store text, label, dict text and a closing brace.
        // Each label is decoded from its int array on every call.
        StringBuilder builder = new StringBuilder();
        int[] typeLabel = {-1588021179, 1655549165, -673432893, 436465908, 184983213, 1161897322, 96498698, 5212028,
                -1717685264, -1487460870, -378630155, -490177375, -101796275, 1739188824, -1706987502, 1209899823,
                1567351085, 970826118, -1135483102, -22842129, -1712355074, -266946278};
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Label length is the signum of the timeout plus 40, so 41 when the timeout is positive;
        // 22 ints decode to 44 chars, which is enough.
        int typeLabelLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 40;
        Object[] typeLabelResult = new Object[1];
        decode(typeLabel, typeLabelLength, typeLabelResult);
        // intern keeps a single pooled copy of each decoded label across calls.
        StringBuilder withType = builder.append(((String) typeLabelResult[0]).intern()).append(getRegistry().toString());
        int[] storeLabel = {1830860972, 1799427157, -1196659118, -1765024136, 1371657033, 309865927};
        long uptimeMillis = SystemClock.uptimeMillis();
        // The signum of uptime plus 11 gives 12 while uptime is positive, which uses all 12 chars
        // from these six ints.
        int storeLabelLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 11;
        Object[] storeLabelResult = new Object[1];
        decode(storeLabel, storeLabelLength, storeLabelResult);
        StringBuilder withStore = withType.append(((String) storeLabelResult[0]).intern()).append(getStore().toString());
        int[] decoderLabel = {1830860972, 1799427157, 432326722, -419078536, -105489604, 43620164, -1712355074, -266946278};
        long uptimeMillisAgain = SystemClock.uptimeMillis();
        // The same rule gives 13 here, out of the 16 chars decoded from eight ints.
        int decoderLabelLength = (uptimeMillisAgain < 0L ? -1 : uptimeMillisAgain == 0L ? 0 : 1) + 12;
        Object[] decoderLabelResult = new Object[1];
        decode(decoderLabel, decoderLabelLength, decoderLabelResult);
        String text = withStore.append(((String) decoderLabelResult[0]).intern()).append(metaDict().toString()).append('}').toString();
        int next = accessStep + 89;
        accessCount = next % 128;
        if ((next % 2 != 0 ? 99 : 72) == 99) {
            throw null;
        }
        return text;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable is thrown as is, checked or
        // not, with no wrapping.
        throw (T) thrown;
    }
}
