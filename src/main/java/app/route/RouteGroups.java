/*
 * Holds a route-group name and a two-dimensional table of AuthMode groups, and hands them out by
 * index, as a count, or through a RouteIterator built over this object when read as a
 * ValueProvider. Equality and hashing combine the name with the outer array. toString builds its
 * text from two fixed parts that decryptString decodes at call time, using the class-wide keys
 * table and helper methods found by reflection and cached in ReflectionCache.methodCache. Four
 * static counters are shared by every instance; each method moves them mod 128, and their parity
 * picks the branch a call takes.
 */
package app.route;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

import app.crypto7.BlowfishState;
import app.support2.ValueProvider;
import app.auth7.AuthMode;
import reflection.ReflectionCache;
import routing.RouteIterator;

public final class RouteGroups implements ValueProvider {
    /**
     * Byte table read by buildName only when it builds a name longer than one char; filled by
     * initBytes from the static initializer.
     */
    public static byte[] bytes;
    public static int limit;
    /**
     * seedF and seedS are moved only inside decryptString; seedD and seedE are moved by the
     * instance methods, and each keeps its value in 0..127 through the mod 128 step.
     */
    private static int seedF;
    private static int seedS;
    private static int seedD;
    private static int seedE;
    /**
     * Input round keys for decryptString; it needs at least 18 entries because it reads indexes 16
     * and 17 after the 16 rounds.
     */
    private static int[] keys;
    private String name;
    /**
     * Outer array of groups; getGroup returns its inner arrays as they are, so changes made
     * through a returned array show up here.
     */
    private final AuthMode[][] groups;

    /**
     * Stores both references as given, with no copy and no null check; equals and toString later
     * call methods on name.
     */
    public RouteGroups(final String name, final AuthMode[][] groups) {
        super();
        this.name = name;
        this.groups = groups;
    }

    /**
     * Wraps this object in a fresh RouteIterator on every call, so iterators never share position.
     */
    private RouteIterator createIterator() {
        final RouteIterator routeIterator = new RouteIterator(this);
        final int n = RouteGroups.seedD + 69;
        RouteGroups.seedE = n % 128;
        final int parity = n % 2;
        return routeIterator;
    }

    public final String getName() {
        // With seedD at 28 after class initialization, n is 151, so seedE becomes 23 and the odd n
        // takes the else branch.
        final int n = RouteGroups.seedD + 123;
        RouteGroups.seedE = n % 128;
        final String name;
        if ((n % 2 == 0 ? 19 : 69) != 69) {
            name = this.name;
            final int trap = 84 / 0;
        }
        else {
            name = this.name;
        }
        return name;
    }

    public final int getGroupCount() {
        // The local copy of seedD is used for both updates, so seedE ends as (seedD + 15) % 128
        // however many calls came before.
        final int seedD = RouteGroups.seedD;
        final int n = seedD + 5;
        RouteGroups.seedE = n % 128;
        final int parity = n % 2;
        final int length = this.groups.length;
        final int n2 = seedD + 15;
        RouteGroups.seedE = n2 % 128;
        final int parity2 = n2 % 2;
        return length;
    }

    @Override
    public final Object getValue() {
        final int n = RouteGroups.seedD + 37;
        RouteGroups.seedE = n % 128;
        final int parity = n % 2;
        // getValue hands out the same kind of iterator as createIterator, one per call.
        final RouteIterator routeIterator = this.createIterator();
        final int n2 = RouteGroups.seedE + 47;
        RouteGroups.seedD = n2 % 128;
        if ((n2 % 2 != 0 ? 0 : 1) == 0) {
            throw null;
        }
        return routeIterator;
    }

    public final AuthMode[] getGroup(final int n) {
        final AuthMode[][] groups = this.groups;
        // Index n is accepted when n + 1 does not exceed the length; for three groups, n = 2
        // returns the last group and n = 3 returns null. A negative n passes this test and fails
        // on the array access.
        if ((n + 1 > groups.length ? 53 : 64) != 53) {
            final AuthMode[] group = groups[n];
            final int n2 = RouteGroups.seedE + 79;
            RouteGroups.seedD = n2 % 128;
            if ((n2 % 2 != 0 ? 88 : 50) == 88) {
                throw null;
            }
            return group;
        }
        final int n2 = RouteGroups.seedD + 71;
        RouteGroups.seedE = n2 % 128;
        final int parity = n2 % 2;
        return null;
    }

    @Override
    public final boolean equals(final Object o) {
        int seedD = RouteGroups.seedD;
        final int n = seedD + 111;
        RouteGroups.seedE = n % 128;
        final int parity = n % 2;
        // Identity is checked first so comparing an object with itself needs no field access.
        if (this == o) {
            seedD += 113;
            RouteGroups.seedE = seedD % 128;
            final int parity2 = seedD % 2;
            return true;
        }
        if ((o != null ? 1 : 0) == 1) {
            final Class otherClass = o.getClass();
            // Exact class match is required, so a null or a different class both end in false.
            if ((RouteGroups.class != otherClass ? 7 : 14) == 14) {
                final RouteGroups routeGroups = (RouteGroups) o;
                // Names are compared with String.equals on this.name, so a null name in this
                // object throws here.
                if ((this.name.equals(routeGroups.name) ? 1 : 0) != 0) {
                    final int n2 = RouteGroups.seedE + 125;
                    RouteGroups.seedD = n2 % 128;
                    final int parity2 = n2 % 2;
                    // Arrays.equals compares the inner AuthMode arrays by reference, so two
                    // objects whose groups have equal contents in distinct inner arrays are not
                    // equal; hashCode uses Arrays.hashCode on the same array, which matches that
                    // rule.
                    if (Arrays.equals(this.groups, routeGroups.groups)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int n = RouteGroups.seedD + 103;
        RouteGroups.seedE = n % 128;
        final int nameHash;
        final int groupsHash;
        // With seedD at 28, n is 131 and odd, giving 31 times Objects.hash(name), which is itself
        // 31 plus the name's hash, added to the groups hash.
        if ((n % 2 == 0 ? 0 : 1) != 0) {
            nameHash = Objects.hash(this.name) * 31;
            groupsHash = Arrays.hashCode(this.groups);
        }
        else {
            final Object[] values = new Object[0];
            values[0] = this.name;
            nameHash = Objects.hash(values) >> 28;
            groupsHash = Arrays.hashCode(this.groups);
        }
        final int hash = nameHash + groupsHash;
        final int n2 = RouteGroups.seedD + 51;
        RouteGroups.seedE = n2 % 128;
        final int parity = n2 % 2;
        return hash;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        final int[] firstInts = { 18802391, -1362040522, -1537382529, -196484935, 137574256, 783695033, -1439764562, 1430131451, -1308773189, 937653276, -1459443915, -1905318224, 1121825177, 1655845240, -1522045289, 56611535, -1459522682, 116009648 };
        // TextUtils.lastIndexOf finds nothing in an empty string and returns -1, so 33 of the 36
        // decoded chars are kept.
        final int firstLength = TextUtils.lastIndexOf("", '0', 0) + 34;
        final Object[] firstOut = new Object[1];
        decryptString(firstInts, firstLength, firstOut);
        // The decoded prefix is interned, then the name and a closing quote are appended.
        final StringBuilder builder2 = builder.append(((String) firstOut[0]).intern()).append(this.name).append('\'');
        final int[] secondInts = { -528772789, 946658746, -1934236432, 83174539 };
        // The shift by 16 yields 0 for any fading-edge length below 65536, keeping 8 chars from
        // the four ints.
        final int secondLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 8;
        final Object[] secondOut = new Object[1];
        decryptString(secondInts, secondLength, secondOut);
        // Arrays.toString prints each inner AuthMode array with its default array text, not its
        // elements.
        final String result = builder2.append(((String) secondOut[0]).intern()).append(Arrays.toString(this.groups)).append('}').toString();
        final int n = RouteGroups.seedD + 57;
        RouteGroups.seedE = n % 128;
        final int parity = n % 2;
        return result;
    }

    /**
     * Lets a checked Throwable leave decryptString without a throws clause; the unchecked cast to
     * T is never checked at run time, so the original exception is thrown unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }

    // Decodes the given ints with the round keys and stores the first charCount chars as a String in out[0].
    private static void decryptString(final int[] encrypted, final int charCount, final Object[] out) {
        // Any failure inside, including an exception from a reflective helper, leaves through
        // rethrow with its original type.
        try {
            final BlowfishState blowfishState = new BlowfishState();
            final char[] block = new char[4];
            final char[] chars = new char[encrypted.length * 2];
            int[] keyTable = RouteGroups.keys;
            // Each key is passed through the reflective "C" helper; the mapped values only set
            // keyCount here, since roundKeys is later filled from the second mapping.
            if (keyTable != null) {
                final int keyCount = keyTable.length;
                final int[] decodedKeys = new int[keyCount];
                int i = 0;
                while (i < keyCount) {
                    final int n = RouteGroups.seedS + 83;
                    RouteGroups.seedF = n % 128;
                    final int parity = n % 2;
                    final int key = keyTable[i];
                    int value;
                    try {
                        final Object[] args = { key };
                        final Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                        // The helper Method is found once and cached under a fixed integer key
                        // shared with the loops below, so later calls and later strings skip the
                        // lookup.
                        Object method = methodCache.get(-1941348160);
                        if (method == null) {
                            // The arguments for ReflectionCache.findClass come from platform calls
                            // made on empty or zero inputs.
                            final int first = 10 - TextUtils.getOffsetBefore("", 0);
                            final char second = (char) (TextUtils.getTrimmedLength("") + 45738);
                            final float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.findClass(first, second, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10))
                                    .getMethod("C", int.class);
                            methodCache.put(-1941348160, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable thrown) {
                        // Method.invoke wraps the helper's exception in InvocationTargetException;
                        // rethrowing the cause lets the caller see the helper's own exception.
                        final Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    decodedKeys[i] = value;
                    i++;
                    final int n2 = RouteGroups.seedF + 99;
                    RouteGroups.seedS = n2 % 128;
                    final int parity2 = n2 % 2;
                }
                // keys is set by the static initializer, so this branch normally runs; a null
                // table would fail at the length read below and leave through rethrow.
                keyTable = decodedKeys;
            }
            final int keyCount = keyTable.length;
            final int[] roundKeys = new int[keyCount];
            int[] sourceKeys = RouteGroups.keys;
            if (sourceKeys != null) {
                final int sourceCount = sourceKeys.length;
                final int[] copiedKeys = new int[sourceCount];
                int k = 0;
                while (true) {
                    // The loop ends once k reaches sourceCount, and the mapped copy then replaces
                    // sourceKeys.
                    if ((k < sourceCount ? 2 : 40) != 2) {
                        sourceKeys = copiedKeys;
                        break;
                    }
                    final int n = RouteGroups.seedS + 77;
                    RouteGroups.seedF = n % 128;
                    if ((n % 2 != 0 ? 27 : 69) != 27) {
                        final int key = sourceKeys[k];
                        int value;
                        try {
                            final Object[] args = { key };
                            final Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-1941348160);
                            if (method == null) {
                                final int first = View.resolveSizeAndState(0, 0, 0) + 10;
                                final char second = (char) (45737 - TextUtils.lastIndexOf("", '0'));
                                final long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.findClass(first, second,
                                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 10))
                                        .getMethod("C", int.class);
                                methodCache.put(-1941348160, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable thrown) {
                            final Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        copiedKeys[k] = value;
                        k++;
                    }
                    else {
                        final int key = sourceKeys[k];
                        int value;
                        try {
                            final Object[] args = { key };
                            final Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-1941348160);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass(10 - TextUtils.indexOf("", "", 0, 0),
                                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 45738),
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 10))
                                        .getMethod("C", int.class);
                                methodCache.put(-1941348160, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable thrown) {
                            final Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        copiedKeys[k] = value;
                        k += 0;
                    }
                }
            }
            // Copies keyCount mapped keys into roundKeys, which the block loop reverses and
            // restores for each block.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
            // index counts ints of the input; each pass reads encrypted[index] and encrypted[index
            // + 1], so the input length must be even.
            blowfishState.index = 0;
            while (true) {
                int index = blowfishState.index;
                if (index < encrypted.length) {
                    final int n = RouteGroups.seedF + 59;
                    RouteGroups.seedS = n % 128;
                    final int parity = n % 2;
                    final int word = encrypted[index];
                    // Each int is split into its high and low 16 bits as chars; for 0x00010002
                    // that gives 1 and 2, and (1 << 16) + 2 rebuilds 65538.
                    final char high1 = block[0] = (char) (word >> 16);
                    final char low1 = block[1] = (char) word;
                    final char high2 = block[2] = (char) (encrypted[index + 1] >> 16);
                    // This increment only changes the local copy; the loop moves the shared index
                    // through the "z" helper call below.
                    index++;
                    final char low2 = block[3] = (char) encrypted[index];
                    blowfishState.left = (high1 << 16) + low1;
                    blowfishState.right = (high2 << 16) + low2;
                    // Reversing before the rounds and again after them leaves roundKeys in its
                    // starting order for the next block.
                    BlowfishState.reverseArray(roundKeys);
                    for (int round = 0; round < 16; round++) {
                        // Each of the 16 rounds XORs the left half with that round's key, looks it
                        // up in the S-box, lets a reflective helper combine the lookup with the
                        // state, then moves right into left and the helper's result into right.
                        final int lookup = BlowfishState.sBoxLookup(blowfishState.left ^= roundKeys[round]);
                        int mixed;
                        try {
                            final Object[] args = new Object[4];
                            args[3] = blowfishState;
                            args[2] = blowfishState;
                            args[1] = lookup;
                            args[0] = blowfishState;
                            final Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(1999335721);
                            if (method == null) {
                                final long uptimeMillis = SystemClock.uptimeMillis();
                                final Class targetClass = (Class) ReflectionCache.findClass(244 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 45686),
                                        TextUtils.getOffsetAfter("", 0) + 10);
                                // buildName gets 0, -1 and 0, so it makes a one-char name from its
                                // starting value without reading the byte table.
                                final byte zero = (byte) 0;
                                final byte minusOne = (byte) (zero - 1);
                                final Object[] nameOut = new Object[1];
                                buildName(zero, minusOne, (byte) (minusOne + 1), nameOut);
                                method = targetClass.getMethod((String) nameOut[0], Object.class, int.class, Object.class, Object.class);
                                methodCache.put(1999335721, method);
                            }
                            mixed = (Integer) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable thrown) {
                            final Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        blowfishState.left = blowfishState.right;
                        blowfishState.right = mixed;
                    }
                    // After the rounds the halves are swapped and XORed with keys 16 and 17 before
                    // being split back into four chars.
                    final int left = blowfishState.left;
                    final int right = blowfishState.right;
                    final int newRight = left ^ roundKeys[16];
                    blowfishState.right = newRight;
                    final int newLeft = right ^ roundKeys[17];
                    blowfishState.left = newLeft;
                    block[0] = (char) (newLeft >>> 16);
                    block[1] = (char) newLeft;
                    block[2] = (char) (newRight >>> 16);
                    block[3] = (char) newRight;
                    BlowfishState.reverseArray(roundKeys);
                    final int position = blowfishState.index;
                    // Block number index/2 starts at char index*2, so two ints fill four chars and
                    // chars is exactly twice the input length.
                    chars[position * 2] = block[0];
                    chars[position * 2 + 1] = block[1];
                    chars[position * 2 + 2] = block[2];
                    chars[position * 2 + 3] = block[3];
                    try {
                        final Object[] args = new Object[2];
                        args[1] = blowfishState;
                        args[0] = blowfishState;
                        final Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(-931898020);
                        if (method == null) {
                            final int first = MotionEvent.axisFromString("") + 11;
                            final float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.findClass(first,
                                    (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 45738),
                                    9 - TextUtils.indexOf("", '0', 0, 0))).getMethod("z", Object.class, Object.class);
                            methodCache.put(-931898020, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    }
                    catch (Throwable thrown) {
                        final Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                // Only the first charCount chars become the result, dropping any padding chars at
                // the end of the last block.
                out[0] = new String(chars, 0, charCount);
                return;
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a method name from the byte table and stores it in out[0].
    private static void buildName(final short n, final int n2, final byte b, final Object[] out) {
        // With b = 0 the name is one byte long; each larger b adds three bytes.
        final int length = 1 - b * 3;
        int value = 66 - n * 2;
        int position = n2 + 4;
        // When the table is present each later byte is the previous value minus the next table
        // entry, read from index n2 + 5 on.
        final byte[] bytes = RouteGroups.bytes;
        final byte[] result = new byte[length];
        int i;
        if (bytes == null) {
            value += -length;
            i = 0;
        }
        else {
            i = 0;
        }
        while (true) {
            final int next = i + 1;
            result[i] = (byte) value;
            if (next == length) {
                // The two-argument String constructor uses 0 as the high byte, so each byte
                // becomes the char with that unsigned value.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value += -bytes[position];
            i = next;
        }
    }

    static {
        // Tables are filled and counters reset before any instance method runs; the final step
        // leaves seedD at (1 + 27) % 128 = 28.
        initBytes();
        RouteGroups.seedF = 0;
        RouteGroups.seedS = 1;
        RouteGroups.seedD = 0;
        RouteGroups.seedE = 1;
        initKeys();
        TypedValue.complexToFraction(0, 0.0f, 0.0f);
        final int n = RouteGroups.seedE + 27;
        RouteGroups.seedD = n % 128;
        final int parity = n % 2;
    }

    static void initKeys() {
        // Eighteen entries, the count decryptString needs for its 16 round keys plus the two final
        // XOR keys.
        RouteGroups.keys = new int[] { 1602253408, -257775000, 315817280, 1032955205, -854792713, -233283245, 2088266033, 809736258, 611095543, -1064030704, -1312770559, 66875105, -480230495, -770076783, 1403519993, -369960533, -1159155895, -1915626058 };
    }

    static void initBytes() {
        // Each call replaces the table and resets limit, so running it again after class setup
        // restores these values.
        bytes = new byte[] { 38, -75, -91, -62 };
        limit = 124;
    }
}
