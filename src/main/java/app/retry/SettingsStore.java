/*
 * Keeps a retry count and a chosen retry policy for an Android app in SharedPreferences. Every
 * public method first builds the preferences file name and the key string at run time through
 * decodeText, which reaches helper methods by reflection through ReflectionCache and decodeString,
 * and then reads or writes the value. Each instance caches the count in count, where -1 means not
 * yet read, and the policy in state, where null means not yet chosen, so loadCount and loadState
 * go to storage only on first use. The save, clear and reset methods write with commit.
 */
package app.retry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import app.crypto7.CharIntRecord;
import app.transfer.Navigator;
import reflect.ReflectionCache;

public final class SettingsStore {
    /**
     * Read by decodeText on the short path, indexed by offset plus a value derived from saltC.
     */
    private static short[] shortTable;
    /**
     * Filled by initTables; decodeString adds its entries as deltas when it builds a name longer
     * than one byte.
     */
    public static byte[] byteTable;
    public static int tableSize;
    /**
     * counter and nextCounter are updated inside decodeText, and stepCounter and nextStepCounter
     * inside the instance methods; each update stores a sum modulo 128, which keeps a non-negative
     * sum within 0..127.
     */
    private static int counter;
    private static int nextCounter;
    private static int stepCounter;
    private static int nextStepCounter;
    /**
     * Fixed input bytes for decodeText; they are only read, and each transform writes into a fresh
     * copy.
     */
    private static byte[] byteData;
    /**
     * saltA, saltB and saltC are passed to the reflected helpers and XORed with a long constant
     * inside decodeText; changing any of them changes every string decodeText builds.
     */
    private static int saltA;
    private static int saltB;
    private static int saltC;
    /**
     * The current retry policy. It is null until saveStrategy, resetState or loadState assigns it,
     * and loadState returns it directly once it is set.
     */
    private WorkPolicyRules state;
    /**
     * Cached stored count; -1 marks a value not yet read, so loadCount reads SharedPreferences
     * only while it holds -1.
     */
    private int count = -1;

    static {
        // Runs before the counters and byteData are set, so byteTable exists before any
        // decodeString call that decodeText makes.
        initTables();
        counter = 0;
        nextCounter = 1;
        stepCounter = 0;
        nextStepCounter = 1;
        byteData = new byte[]{-67, 32, 44, 63, 43, 61, 39, 49, 51, 61, 44, 35, 53, 49, 61, 35, 59, 63, 94, 8, 41, 35, 1, 34,
                59, 55, 41, 44, 53, 58, 51, 45, 41, 3, 40, 39, 125, -16, 51, 45, 41, 3, 40, 39, 125, -10, 38, 103, 110,
                101, 115, -77, 46, 114, 115, 107, 103, 96, -113, -107, -43, 80, -108, -107, -115};
        saltA = 1122558610;
        saltB = -1539861474;
        saltC = 2095472804;
    }

    // Decodes an obfuscated string from the byte or short table and stores it in out[0].
    private static void decodeText(short delta, byte xorKey, int offset, int seed, int encodedLength, Object[] out) {
        // Wraps the whole body so that any checked Throwable from the reflective calls leaves
        // through rethrow without a throws clause.
        try {
            // Carries the decoder state between this method and the reflected helper: first holds
            // the previous char, second the read position, third the latest char and fourth the
            // number of chars produced.
            CharIntRecord record = new CharIntRecord();
            StringBuilder builder = new StringBuilder();
            int lengthSalt = saltA;
            int length;
            int missing;
            try {
                // The argument order (encodedLength, saltA) matches the (int, int) parameter types
                // requested from getMethod below.
                Object[] args = new Object[2];
                args[1] = lengthSalt;
                args[0] = encodedLength;
                Map<Integer, Object> cache = ReflectionCache.methodCache;
                // Reflected Method objects are cached in ReflectionCache.methodCache under fixed
                // integer keys, so findClass and getMethod run only on a cache miss. This key is
                // reused below for the offset lookup, because both resolve the same method "u".
                Object method = cache.get(1558873894);
                if (method == null) {
                    int classId = (ViewConfiguration.getTapTimeout() >> 16) + 564;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class helper = (Class) ReflectionCache.findClass(classId,
                            (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 15698),
                            (android.os.Process.myPid() >> 22) + 10);
                    Class[] types = new Class[2];
                    types[1] = types[0] = int.class;
                    method = helper.getMethod("u", types);
                    cache.put(1558873894, method);
                }
                // The helper result becomes the output length; a result of -1 sets missing, which
                // switches to deriving the length from the tables.
                length = (Integer) ((Method) method).invoke(null, args);
                missing = length == -1 ? 1 : 0;
            } catch (Throwable e) {
                // Method.invoke wraps the target's exception, so the cause is rethrown to surface
                // the helper's own exception rather than the wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int fromTable;
            // fromTable is 1 only when the helper returned -1; otherwise the helper's length is
            // used as is.
            if (missing != 0) {
                fromTable = 1;
            } else {
                int next = counter + 81;
                nextCounter = next % 128;
                int parity = next % 2;
                fromTable = 0;
            }
            if (fromTable != 0) {
                // When byteData is non-null, each byte is passed through a reflected single-int
                // helper into a new array, and byteData itself is left unchanged.
                byte[] data = byteData;
                if (data != null) {
                    int next = counter + 111;
                    nextCounter = next % 128;
                    int parity = next % 2;
                    int dataLength = data.length;
                    byte[] decoded = new byte[dataLength];
                    for (int index = 0; index < dataLength; index++) {
                        byte value = data[index];
                        byte decodedByte;
                        try {
                            Object[] args = {(int) value};
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1160564298);
                            if (method == null) {
                                Class helper = (Class) ReflectionCache.findClass((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 474,
                                        (char) (48 - AndroidCharacter.getMirror('0')),
                                        12 - TextUtils.indexOf("", "", 0, 0));
                                byte zero = (byte) 0;
                                byte start = (byte) zero;
                                Object[] name = new Object[1];
                                // With lengthSeed 0, decodeString allocates 1 - 0 * 2 = 1 byte, so
                                // the method name it yields is one character long.
                                decodeString(zero, start, (byte) (start + 1), name);
                                method = helper.getMethod((String) name[0], int.class);
                                cache.put(1160564298, method);
                            }
                            decodedByte = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[index] = decodedByte;
                    }
                    data = decoded;
                }
                // The transformed copy only decides the source: with byteData present the length
                // comes from one byteData entry at an index the helper computes from offset and
                // saltC; otherwise it comes from shortTable.
                if (data != null) {
                    byte[] table = byteData;
                    int offsetSalt = saltC;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = offsetSalt;
                        args[0] = offset;
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(1558873894);
                        if (method == null) {
                            Class helper = (Class) ReflectionCache.findClass(ExpandableListView.getPackedPositionType(0L) + 564,
                                    (char) (15699 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                    TextUtils.indexOf("", '0', 0) + 11);
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = helper.getMethod("u", types);
                            cache.put(1558873894, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The outer byte cast limits a byte-table length to -128..127, while the short
                    // path below allows -32768..32767.
                    length = (byte) ((byte) (int) (table[tableIndex] ^ 0xd56ac48342e8e29cL)
                            + (int) (saltA ^ 0xd56ac48342e8e29cL));
                } else {
                    length = (short) ((short) (int) (shortTable[offset + (int) (saltC ^ 0xd56ac48342e8e29cL)] ^ 0xd56ac48342e8e29cL)
                            + (int) (saltA ^ 0xd56ac48342e8e29cL));
                }
            }
            // A length of zero or less skips all decoding, so out[0] receives an empty string.
            if ((length > 0 ? 1 : 0) != 0) {
                // Starts at the far end of the encoded run, offset + length - 2 plus the salt
                // term, because the loops below read backwards with second--.
                int position = offset + length - 2 + (int) (saltC ^ 0xd56ac48342e8e29cL);
                int extra;
                if (fromTable != 0) {
                    int current = counter;
                    int next = current + 7;
                    nextCounter = next % 128;
                    int parity = next % 2;
                    int nextAgain = current + 9;
                    nextCounter = nextAgain % 128;
                    int parityAgain = nextAgain % 2;
                    // The byte-table path starts one entry further along than the short path.
                    extra = 1;
                } else {
                    extra = 0;
                }
                record.second = position + extra;
                int charSalt = saltB;
                Object appended;
                try {
                    // The four arguments match the (Object, int, int, Object) types requested
                    // below. The returned object is cast to StringBuilder and record.third is
                    // appended to it, so the helper must return a StringBuilder and fill
                    // record.third with the first character.
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = charSalt;
                    args[1] = seed;
                    args[0] = record;
                    Map<Integer, Object> cache = ReflectionCache.methodCache;
                    Object method = cache.get(2010732789);
                    if (method == null) {
                        int classId = 336 - TextUtils.indexOf("", '0', 0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class helper = (Class) ReflectionCache.findClass(classId,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                TextUtils.getTrimmedLength("") + 10);
                        byte zero = (byte) 0;
                        byte start = (byte) zero;
                        Object[] name = new Object[1];
                        // Passes base 0 instead of 1, so this one-character name differs from the
                        // one built for the single-int helper above.
                        decodeString(zero, start, (byte) start, name);
                        String methodName = (String) name[0];
                        Class[] types = new Class[4];
                        types[0] = Object.class;
                        types[2] = types[1] = int.class;
                        types[3] = Object.class;
                        method = helper.getMethod(methodName, types);
                        cache.put(2010732789, method);
                    }
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                ((StringBuilder) appended).append(record.third);
                // Each later char is formed by adding to the previous one, so the first char is
                // kept as the starting value.
                record.first = record.third;
                // This XOR copy is built only to test for null; useTable on the next line is 1
                // exactly when byteData is non-null.
                byte[] data = byteData;
                if (data != null) {
                    int dataLength = data.length;
                    byte[] decoded = new byte[dataLength];
                    for (int index = 0; index < dataLength; index++) {
                        decoded[index] = (byte) (int) (data[index] ^ 0xd56ac48342e8e29cL);
                    }
                    data = decoded;
                }
                int useTable = (data != null ? 0 : 1) ^ 1;
                // Counting starts at 1 because the helper already produced the first char, so the
                // loop adds length - 1 more. For example, length 5 yields one char from the helper
                // and four from the loop.
                record.fourth = 1;
                while (record.fourth < length) {
                    char previous;
                    short value;
                    int nextChar;
                    if ((useTable != 0 ? 11 : 63) != 11) {
                        // Short path: each char is previous + ((encoded + delta) ^ xorKey), read
                        // backwards. For example, previous 97 with (encoded + delta) ^ xorKey
                        // equal to 3 gives 100.
                        short encoded = (short) (int) (shortTable[record.second--] ^ 0xd56ac48342e8e29cL);
                        previous = record.first;
                        value = (short) (encoded + delta);
                        nextChar = previous + (value ^ xorKey);
                    } else {
                        int next = counter + 1;
                        nextCounter = next % 128;
                        if ((next % 2 == 0 ? 74 : 98) != 98) {
                            byte[] table = byteData;
                            int index = record.second;
                            record.second = index % 0;
                            byte encoded = (byte) (int) (table[index] & 0xd56ac48342e8e29cL);
                            nextChar = record.first / ((byte) (encoded << delta) & xorKey);
                        } else {
                            // Byte path: the same formula, but encoded + delta is truncated to a
                            // byte before the XOR, so it lies in -128..127.
                            byte encoded = (byte) (int) (byteData[record.second--] ^ 0xd56ac48342e8e29cL);
                            previous = record.first;
                            value = (byte) (encoded + delta);
                            nextChar = previous + (value ^ xorKey);
                        }
                    }
                    // The cast keeps the low 16 bits of the sum, so sums past 65535 wrap around.
                    record.third = (char) nextChar;
                    builder.append(record.third);
                    record.first = record.third;
                    record.fourth++;
                }
            }
            // The builder holds the helper's first char followed by every char the loop appended.
            String result = builder.toString();
            int next = counter + 23;
            nextCounter = next % 128;
            if ((next % 2 == 0 ? 46 : 65) != 46) {
                out[0] = result;
                return;
            }
            int trap = 64 / 0;
            out[0] = result;
        } catch (Throwable undeclared) {
            // Routes any Throwable from the body through rethrow, so callers need no
            // checked-exception handling.
            throw rethrow(undeclared);
        }
    }

    /**
     * Called from the static initializer before any decoding runs; it sets the delta table and
     * tableSize.
     */
    static void initTables() {
        byteTable = new byte[]{17, -48, -95, 64};
        tableSize = 26;
    }

    // Builds a short string from the deltas in byteTable and stores it in out[0].
    private static void decodeString(int start, int lengthSeed, short base, Object[] out) {
        // The output has 1 - lengthSeed * 2 bytes, so lengthSeed 0 gives one byte and -1 gives
        // three. The first byte is base + 118, and each later byte adds table[position] to the
        // previous value, with position advancing by one per byte from 3 - start * 3.
        byte[] table = byteTable;
        int position = 3 - start * 3;
        int value = base + 118;
        int size = 1 - lengthSeed * 2;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int index;
        if (table == null) {
            index = 0;
            // With no table, the position is folded into the first value instead.
            value = position + value;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            position++;
            int nextIndex = index + 1;
            if (index == last) {
                // String(byte[], int hibyte) builds each char as (hibyte << 8) | (b & 0xff), so
                // hibyte 0 maps the bytes straight to chars 0..255 without any charset decoding.
                out[0] = new String(bytes, 0);
                return;
            }
            byte step = table[position];
            index = nextIndex;
            value = step + value;
        }
    }

    /**
     * Returns the cached count when it has been loaded; otherwise it reads the stored int, caches
     * it and returns it. saveCount calls this first, so a count of -1 is replaced by the stored
     * value before it is incremented.
     */
    public final int loadCount(Context context) {
        int step = stepCounter;
        int next = step + 21;
        nextStepCounter = next % 128;
        int parity = next % 2;
        int current = this.count;
        // Only the unloaded marker -1 leads to the SharedPreferences read; a cached 0 is returned
        // without touching storage.
        if ((current != -1 ? 1 : 0) != 1) {
            short delta = (short) (82 - TextUtils.getOffsetAfter("", 0));
            byte xorKey = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int offset = Gravity.getAbsoluteGravity(0, 0) - 1041138232;
            // Color.alpha(0) is 0, so seed is 421562852.
            int seed = 421562852 - Color.alpha(0);
            int encodedLength = (ViewConfiguration.getTapTimeout() >> 16) - 15;
            Object[] prefsName = new Object[1];
            decodeText(delta, xorKey, offset, seed, encodedLength, prefsName);
            // Mode 0 is Context.MODE_PRIVATE; interning the built name gives the same String
            // instance for equal names across calls.
            SharedPreferences sharedPreferences = context.getSharedPreferences(((String) prefsName[0]).intern(), 0);
            short keyDelta = (short) (-11 - View.MeasureSpec.getSize(0));
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            byte keyXor = (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int keyOffset = -1041138176 - (android.os.Process.myPid() >> 22);
            int keySeed = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 421562858;
            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so keyLength is -16777216 +
            // 16777201 = -15.
            int keyLength = Color.rgb(0, 0, 0) + 16777201;
            Object[] key = new Object[1];
            decodeText(keyDelta, keyXor, keyOffset, keySeed, keyLength, key);
            // getInt returns 0 when the key is absent, so a fresh install starts counting at 0;
            // the assignment caches the result for later calls.
            return this.count = sharedPreferences.getInt(((String) key[0]).intern(), 0);
        }
        step += 3;
        nextStepCounter = step % 128;
        if ((step % 2 == 0 ? 53 : 79) == 53) {
            throw null;
        }
        // The cached value is returned without any storage access.
        return current;
    }

    /**
     * Writes with commit, which stores the value synchronously before returning, instead of apply;
     * the annotation silences the lint warning about that.
     */
    @SuppressLint("ApplySharedPref")
    public final void clearCount(Context context) {
        int next = stepCounter + 75;
        nextStepCounter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            throw null;
        }
        // Writes only when the cached count is not already 0. An unloaded count of -1 also counts
        // as non-zero, so clearing before any load still writes 0.
        if ((this.count != 0 ? 21 : 70) != 70) {
            // The cache is reset before the write, so it reads 0 even if the commit fails.
            this.count = 0;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            short delta = (short) (83 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            byte xorKey = (byte) (KeyEvent.getMaxKeyCode() >> 16);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int offset = -1041138233 + (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int seed = 421562853 + (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            int encodedLength = Color.blue(0) - 15;
            Object[] prefsName = new Object[1];
            decodeText(delta, xorKey, offset, seed, encodedLength, prefsName);
            SharedPreferences.Editor editor = context.getSharedPreferences(((String) prefsName[0]).intern(), 0).edit();
            short keyDelta = (short) ((byte) KeyEvent.getModifierMetaStateMask() - 10);
            byte keyXor = (byte) View.MeasureSpec.getSize(0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int keyOffset = -1041138175 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            int keySeed = 421562857 - MotionEvent.axisFromString("");
            int keyLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 15;
            Object[] key = new Object[1];
            decodeText(keyDelta, keyXor, keyOffset, keySeed, keyLength, key);
            // Writes the value of this.count, which is 0 at this point, under the same key that
            // loadCount and saveCount use.
            editor.putInt(((String) key[0]).intern(), this.count).commit();
        }
        int after = stepCounter + 25;
        nextStepCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    /**
     * Picks the policy for the given Navigator, caches it in state and commits its descriptor
     * string. DefaultBackoffPolicy is checked first, so a period that both it and
     * WorkPolicyResolver support gets DefaultBackoffPolicy; if neither supports it, the policy
     * falls back to ExponentialBackoff.
     */
    @SuppressLint("ApplySharedPref")
    public final void saveStrategy(Context context, Navigator period) {
        ExponentialBackoff exponentialBackoff = new ExponentialBackoff();
        DefaultBackoffPolicy defaultBackoffPolicy = new DefaultBackoffPolicy();
        WorkPolicyResolver workPolicyResolver = new WorkPolicyResolver();
        int next;
        if ((DefaultBackoffPolicy.supports(period) ? 0 : 1) != 0) {
            if ((WorkPolicyResolver.supports(period) ? 38 : 60) != 60) {
                state = workPolicyResolver;
            } else {
                state = exponentialBackoff;
                next = nextStepCounter + 41;
                stepCounter = next % 128;
                int parity = next % 2;
            }
        } else {
            state = defaultBackoffPolicy;
            next = nextStepCounter + 3;
            stepCounter = next % 128;
            int parity = next % 2;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        short delta = (short) (83 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        byte xorKey = (byte) Color.green(0);
        int offset = -1041138233 - MotionEvent.axisFromString("");
        float minVolume = AudioTrack.getMinVolume();
        int seed = 421562852 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int encodedLength = KeyEvent.getDeadChar(0, 0) - 15;
        Object[] prefsName = new Object[1];
        decodeText(delta, xorKey, offset, seed, encodedLength, prefsName);
        SharedPreferences.Editor editor = context.getSharedPreferences(((String) prefsName[0]).intern(), 0).edit();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        short keyDelta = (short) (16 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        byte keyXor = (byte) KeyEvent.getDeadChar(0, 0);
        int keyOffset = -1041138185 - (ViewConfiguration.getEdgeSlop() >> 16);
        int keySeed = 421562858 - Color.green(0);
        float keyMinVolume = AudioTrack.getMinVolume();
        int keyLength = -15 - (keyMinVolume > 0.0F ? 1 : keyMinVolume == 0.0F ? 0 : -1);
        Object[] key = new Object[1];
        decodeText(keyDelta, keyXor, keyOffset, keySeed, keyLength, key);
        // Stores only the descriptor string; loadState maps it back to a policy object by
        // comparing it with each policy's getDescriptor.
        editor.putString(((String) key[0]).intern(), state.getDescriptor()).commit();
    }

    /**
     * Restores the fallback policy: it stores the ExponentialBackoff descriptor under the strategy
     * key, then clears the count.
     */
    @SuppressLint("ApplySharedPref")
    public final void resetState(Context context) {
        // state is replaced before the write, so later loadState calls return this instance
        // without reading storage.
        state = new ExponentialBackoff();
        short delta = (short) (82 - (KeyEvent.getMaxKeyCode() >> 16));
        byte xorKey = (byte) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        int offset = -1041138232 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int seed = ExpandableListView.getPackedPositionChild(0L) + 421562853;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int encodedLength = -14 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] prefsName = new Object[1];
        decodeText(delta, xorKey, offset, seed, encodedLength, prefsName);
        SharedPreferences.Editor editor = context.getSharedPreferences(((String) prefsName[0]).intern(), 0).edit();
        short keyDelta = (short) (15 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        long uptimeMillis = SystemClock.uptimeMillis();
        byte keyXor = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int keyOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1041138186;
        int keySeed = 421562858 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int keyLength = -16 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] key = new Object[1];
        decodeText(keyDelta, keyXor, keyOffset, keySeed, keyLength, key);
        editor.putString(((String) key[0]).intern(), state.getDescriptor()).commit();
        // Runs after the policy commit, so the policy is reset even if the count is already 0 and
        // clearCount writes nothing.
        clearCount(context);
        int next = nextStepCounter + 83;
        stepCounter = next % 128;
        int parity = next % 2;
    }

    /**
     * Increments the stored count and commits it. For example, with nothing cached and 2 stored,
     * loadCount reads 2 and 3 is cached and written. At Integer.MAX_VALUE, the increment wraps to
     * Integer.MIN_VALUE.
     */
    @SuppressLint("ApplySharedPref")
    public final void saveCount(Context context) {
        int next = stepCounter + 91;
        nextStepCounter = next % 128;
        int parity = next % 2;
        // Calling loadCount first makes sure an unloaded -1 is never incremented to 0 and written
        // over the stored value.
        this.count = loadCount(context) + 1;
        short delta = (short) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 82);
        byte xorKey = (byte) View.getDefaultSize(0, 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int offset = -1041138231 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int seed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 421562852;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int encodedLength = -15 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] prefsName = new Object[1];
        decodeText(delta, xorKey, offset, seed, encodedLength, prefsName);
        SharedPreferences.Editor editor = context.getSharedPreferences(((String) prefsName[0]).intern(), 0).edit();
        short keyDelta = (short) ((ViewConfiguration.getLongPressTimeout() >> 16) - 11);
        byte keyXor = (byte) (ViewConfiguration.getTouchSlop() >> 8);
        int keyOffset = -1041138176 - TextUtils.getOffsetAfter("", 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int keySeed = 421562857 + (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int keyLength = -15 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        Object[] key = new Object[1];
        decodeText(keyDelta, keyXor, keyOffset, keySeed, keyLength, key);
        // Uses the same key as loadCount and clearCount, so the next loadCount returns this value
        // from the cache.
        editor.putInt(((String) key[0]).intern(), this.count).commit();
        int after = nextStepCounter + 41;
        stepCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Returns the cached policy once it is set. Otherwise it reads the stored descriptor, with ""
     * as the default, and matches it against the descriptors of fresh policy instances.
     */
    public final WorkPolicyRules loadState(Context context) {
        WorkPolicyRules current = this.state;
        int one = 1;
        int zero = 0;
        if (current != null) {
            int step = stepCounter;
            int next = step + 101;
            nextStepCounter = next % 128;
            int parity = next % 2;
            int nextAgain = step + 55;
            nextStepCounter = nextAgain % 128;
            if ((nextAgain % 2 != 0 ? 1 : zero) != 1) {
                throw null;
            }
            return current;
        }
        short delta = (short) ((android.os.Process.myPid() >> 22) + 82);
        byte xorKey = (byte) TextUtils.getCapsMode("", 0, 0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int offset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1041138233;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int seed = 421562853 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int encodedLength = -16 - TextUtils.indexOf("", '0', 0, 0);
        Object[] prefsName = new Object[1];
        decodeText(delta, xorKey, offset, seed, encodedLength, prefsName);
        SharedPreferences sharedPreferences = context.getSharedPreferences(((String) prefsName[0]).intern(), 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        short keyDelta = (short) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 14);
        byte keyXor = (byte) KeyEvent.keyCodeFromString("");
        int keyOffset = -1057915401 - Color.rgb(0, 0, 0);
        float minVolume = AudioTrack.getMinVolume();
        int keySeed = 421562858 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        float complexToFloat = TypedValue.complexToFloat(0);
        int keyLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 15;
        Object[] key = new Object[1];
        decodeText(keyDelta, keyXor, keyOffset, keySeed, keyLength, key);
        // A missing key yields "", which matches neither comparison below unless a descriptor is
        // itself "", and so selects ExponentialBackoff.
        String descriptor = sharedPreferences.getString(((String) key[0]).intern(), "");
        ExponentialBackoff exponentialBackoff = new ExponentialBackoff();
        DefaultBackoffPolicy defaultBackoffPolicy = new DefaultBackoffPolicy();
        WorkPolicyResolver workPolicyResolver = new WorkPolicyResolver();
        // DefaultBackoffPolicy is compared first, the same order saveStrategy uses, so a
        // descriptor shared by both classes resolves to DefaultBackoffPolicy.
        if (descriptor.equals(defaultBackoffPolicy.getDescriptor())) {
            int next = nextStepCounter + 99;
            stepCounter = next % 128;
            int parity = next % 2;
            this.state = defaultBackoffPolicy;
        } else if ((!descriptor.equals(workPolicyResolver.getDescriptor()) ? 0 : one) != 0) {
            int next = stepCounter + 21;
            nextStepCounter = next % 128;
            int parity = next % 2;
            this.state = workPolicyResolver;
        } else {
            // Any unknown or empty descriptor falls back to ExponentialBackoff, the same policy
            // resetState stores.
            this.state = exponentialBackoff;
        }
        // The chosen instance is cached, so later calls skip the preferences read.
        WorkPolicyRules result = this.state;
        int next = stepCounter + 5;
        nextStepCounter = next % 128;
        int parity = next % 2;
        return result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
