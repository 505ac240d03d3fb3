/*
 * Wraps an ErrorCode together with an index and a label, and hands out SdkError objects bound to
 * itself through ValueProvider.getValue. parse builds an instance from a Navigator and swaps in a
 * decoded label for SPECIAL steps; toString joins decoded text with the three fields. decode
 * transforms char pairs through 16 rounds whose core step is a static method found by reflection
 * and kept in ReflectionCache.methodCache, with decodeName producing that method's name from
 * nameData and nameKey. The static initialiser runs initData so that these two fields are set
 * before any decode call, and the static counters are shared by every instance.
 */
package app.auth4;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.crypto7.IntHolder;
import app.support2.ValueProvider;
import fr.welvivik.sdk.ErrorCode;
import fr.welvivik.sdk.SdkError;
import reflection.ReflectionCache;
import app.transfer.Category;
import app.transfer.Navigator;

import java.lang.reflect.Method;
import java.util.Map;

public final class SdkHandle implements ValueProvider {
    /**
     * Byte source read by decodeName. initData leaves it empty.
     */
    public static byte[] nameData;
    /**
     * Base from which decode derives the start and size arguments for decodeName. It is first set
     * to 0, then initData sets it to 5.
     */
    public static int nameKey;
    // Counters that drive the parity checks below.
    private static int decodeCounter;
    private static int decodeCounterNext;
    private static int counter;
    private static int counterNext;
    // Round keys used by decode.
    private static char secondCallKey;
    private static char firstMixKey;
    private static char firstCallKey;
    private static char secondMixKey;
    private final ErrorCode sdk;
    private final int index;
    private final String label;

    static {
        nameKey = 0;
        initData();
        decodeCounter = 0;
        decodeCounterNext = 1;
        counter = 0;
        counterNext = 1;
        secondCallKey = '\uca02';
        firstMixKey = '\ua128';
        firstCallKey = '\u29ca';
        secondMixKey = '\ubb3b';
    }

    /**
     * Defaults index to -1 and label to an empty string.
     */
    public SdkHandle(ErrorCode sdk) {
        this(sdk, -1, "");
    }

    public SdkHandle(ErrorCode sdk, int index, String label) {
        this.sdk = sdk;
        this.index = index;
        this.label = label;
    }

    public static SdkHandle parse(Navigator parser) {
        // Each counter step adds a constant and keeps the remainder mod 128. Since every value
        // starts non-negative, the counters stay within 0..127.
        int step = counter + 55;
        counterNext = step % 128;
        if (step % 2 == 0) {
            parser.getLabel();
            parser.getStep();
            Category category = Category.BASIC;
            throw null;
        }
        String label = parser.getLabel();
        // For Category.SPECIAL, the parser's label is dropped and replaced by decode's output,
        // interned so that equal labels share one String instance.
        if (parser.getStep() == Category.SPECIAL) {
            int width = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 66;
            Object[] out = new Object[1];
            // The computed width becomes decode's length argument, the number of chars kept from
            // the decoded result.
            decode("", width, out);
            label = ((String) out[0]).intern();
        }
        // ErrorCode and index both come from parser.getStep(), which is called again for each of
        // them.
        SdkHandle sdk = new SdkHandle(parser.getStep().getErrorCode(), parser.getStep().getIndex(), label);
        int next = counterNext + 105;
        counter = next % 128;
        if ((next % 2 != 0 ? 42 : 1) != 1) {
            throw null;
        }
        return sdk;
    }

    static void initData() {
        nameData = new byte[]{};
        nameKey = 5;
    }

    // Decrypts the input two chars at a time over 16 rounds; the round function is resolved reflectively and cached.
    private static void decode(String str, int length, Object[] out) {
        try {
            int step = decodeCounter + 111;
            decodeCounterNext = step % 128;
            int parity = step % 2;
            char[] input = (char[]) (str != null ? str.toCharArray() : str);
            IntHolder position = new IntHolder();
            char[] result = new char[input.length];
            position.value = 0;
            char[] pair = new char[2];
            while (true) {
                int pos = position.value;
                // Each outer pass consumes input[pos] and input[pos + 1], so the input length has
                // to be even for the second read to stay inside the array.
                if (pos < input.length) {
                    pair[0] = input[pos];
                    pos++;
                    pair[1] = input[pos];
                    int roundStep = decodeCounter + 33;
                    decodeCounterNext = roundStep % 128;
                    int roundParity = roundStep % 2;
                    // sum starts at 58224 and drops by 40503 after each round, so every round
                    // mixes in a different value. After round 1 it is 17721; after round 2 it is
                    // -22782.
                    int sum = 58224;
                    int round = 0;
                    while ((round < 16 ? 1 : 0) != 0) {
                        char right = pair[1];
                        char left = pair[0];
                        // Java precedence makes this (left + sum) ^ ((left << 4) + key), where key
                        // is firstMixKey XORed with a long constant and cut to its low 16 bits by
                        // the char cast.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (firstMixKey ^ 0x762d22e93c0fbdacL);
                        int shifted = left >>> 5;
                        char callKey = firstCallKey;
                        Map<Integer, Object> cache;
                        char decoded;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) callKey;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            // The round method is looked up once under key 60390832 and then
                            // reused. Both half-rounds use that key, so whichever runs first fills
                            // the cache for the other and for later calls.
                            cache = ReflectionCache.methodCache;
                            Object method = cache.get(60390832);
                            if (method == null) {
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                float maxVolume = AudioTrack.getMaxVolume();
                                // Each of the three loadClass arguments is a fixed base plus an
                                // Android call's result reduced to -1, 0 or 1 by sign comparisons.
                                Class cls = (Class) ReflectionCache.loadClass((degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1) + 243,
                                        (char) (45687 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                        11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                byte nameStart = (byte) (nameKey - 4);
                                byte nameSize = (byte) (nameStart - 1);
                                Object[] nameOut = new Object[1];
                                // With nameKey 5, nameStart is 1 and nameSize is 0, so decodeName
                                // builds a one-byte name.
                                decodeName(nameStart, nameSize, (byte) nameSize, nameOut);
                                String name = (String) nameOut[0];
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                // Resolves a public method taking four int parameters. The invoke
                                // below passes a null target, so the method has to be static.
                                method = cls.getMethod(name, types);
                                cache.put(60390832, method);
                            }
                            // The returned Object is cast to Character and unboxed into a char.
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // Method.invoke wraps exceptions thrown by the called method in
                            // InvocationTargetException, so throwing the cause surfaces the
                            // original exception. Errors that have no cause are rethrown as they
                            // are.
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        // The first half-round replaces the right char. The second half-round then
                        // uses this new value to replace the left char, so the two halves depend
                        // on this order.
                        pair[1] = decoded;
                        char left2 = pair[0];
                        int mixed2 = decoded + sum ^ (decoded << 4) + (char) (int) (secondMixKey ^ 0x762d22e93c0fbdacL);
                        int shifted2 = decoded >>> 5;
                        char callKey2 = secondCallKey;
                        char decoded2;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) callKey2;
                            args[2] = shifted2;
                            args[1] = mixed2;
                            args[0] = (int) left2;
                            Object method = cache.get(60390832);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class cls = (Class) ReflectionCache.loadClass(243 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        (char) (TextUtils.indexOf("", '0', 0, 0) + 45687),
                                        ExpandableListView.getPackedPositionChild(0L) + 11);
                                byte nameStart = (byte) (nameKey - 4);
                                byte nameSize = (byte) (nameStart - 1);
                                Object[] nameOut = new Object[1];
                                decodeName(nameStart, nameSize, (byte) nameSize, nameOut);
                                String name = (String) nameOut[0];
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = cls.getMethod(name, types);
                                cache.put(60390832, method);
                            }
                            decoded2 = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th2) {
                            Throwable cause = th2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th2;
                        }
                        pair[0] = decoded2;
                        sum -= 40503;
                        round++;
                        int loopStep = decodeCounterNext + 5;
                        decodeCounter = loopStep % 128;
                        int loopParity = loopStep % 2;
                    }
                    int slot = position.value;
                    // slot is read before the helper call below moves position, so each
                    // transformed pair is written at the offset it was read from.
                    result[slot] = pair[0];
                    result[slot + 1] = pair[1];
                    // Advances the position through a reflectively resolved helper.
                    try {
                        Object[] args = new Object[2];
                        args[1] = position;
                        args[0] = position;
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        // A second cached method, under key -1173172528, takes two Object
                        // parameters and receives the same IntHolder twice. The outer loop only
                        // ends once this call moves position.value to input.length or beyond.
                        Object method = cache.get(-1173172528);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            Class cls = (Class) ReflectionCache.loadClass((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 53,
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 36678),
                                    11 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            byte nameStart = (byte) (nameKey - 5);
                            byte nameSize = (byte) nameStart;
                            Object[] nameOut = new Object[1];
                            decodeName(nameStart, nameSize, (byte) nameSize, nameOut);
                            method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                            cache.put(-1173172528, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Returns to the top of the outer loop to read the next pair at the
                        // updated position.
                        continue;
                    } catch (Throwable th3) {
                        Throwable cause = th3.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th3;
                    }
                }
                // Only the first length chars of result form the output string.
                out[0] = new String(result, 0, length);
                return;
            }
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, including checked exceptions, leave decode even though
            // decode declares none.
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from nameData.
    private static void decodeName(int start, int offset, byte size, Object[] out) {
        // Builds size*3+1 bytes. The first byte is 71 - start, and each later byte subtracts
        // nameData[pos] from the previous value, with pos starting at 4 - offset*3 and moving
        // forward one per byte. When size is 0, only one byte is produced and nameData is never
        // read.
        int pos = 4 - offset * 3;
        int value = 71 - start;
        byte[] data = nameData;
        int count = size * 3 + 1;
        byte[] bytes = new byte[count];
        int last = count - 1;
        int index;
        if (data == null) {
            value = pos + -last;
            pos++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // This String constructor uses each byte as the low 8 bits of a char with high
                // byte 0, so no charset decoding takes place.
                out[0] = new String(bytes, 0);
                return;
            }
            value += -data[pos];
            pos++;
            index = nextIndex;
        }
    }

    /**
     * Returns sdk. The counter updates around it don't affect the result.
     */
    public final ErrorCode getSdk() {
        int current = counter;
        int step = current + 123;
        counterNext = step % 128;
        int parity = step % 2;
        ErrorCode err = this.sdk;
        int step2 = current + 25;
        counterNext = step2 % 128;
        int parity2 = step2 % 2;
        return err;
    }

    public final SdkError newBinding() {
        // Each call creates a new SdkError bound to this handle, so repeated calls return distinct
        // objects.
        SdkError errc = new SdkError(this);
        int i = counterNext + 119;
        counter = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
        return errc;
    }

    /**
     * The ValueProvider entry point. It returns getBinding's result, which getBinding in turn gets
     * from newBinding.
     */
    @Override
    public final Object getValue() {
        int i = counterNext + 121;
        counter = i % 128;
        SdkError bind;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            bind = getBinding();
            int i1 = 55 / 0;
        } else {
            bind = getBinding();
        }
        return bind;
    }

    public final SdkError getBinding() {
        int i = counterNext + 103;
        counter = i % 128;
        int i2 = i % 2;
        SdkError errc = newBinding();
        int i3 = counter + 87;
        counterNext = i3 % 128;
        if ((i3 % 2 == 0 ? 58 : 15) != 15) {
            int i4 = 9 / 0;
        }
        return errc;
    }

    @Override
    public final String toString() {
        // Joins three decoded fragments with sdk, index and label, in that order, and closes with
        // a quote and a brace.
        StringBuilder sb = new StringBuilder();
        // Each fragment's length is a fixed base adjusted by the result of an Android call.
        int first = 5 - android.os.Process.getGidForName("");
        Object[] out = new Object[1];
        decode("", first, out);
        StringBuilder withSdk = sb.append(((String) out[0]).intern()).append(sdk);
        float complexToFloat = TypedValue.complexToFloat(0);
        int second = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 9;
        Object[] out1 = new Object[1];
        decode("", second, out1);
        StringBuilder withIndex = withSdk.append(((String) out1[0]).intern()).append(index);
        int third = 11 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] out2 = new Object[1];
        decode("", third, out2);
        String result = withIndex.append(((String) out2[0]).intern()).append(label).append('\'').append('}').toString();
        int value = counterNext + 109;
        counter = value % 128;
        int parity = value % 2;
        return result;
    }

    /**
     * T is erased, so the cast does nothing at run time and the throwable leaves unchanged. The
     * RuntimeException return type lets callers write throw rethrow(...), which tells the compiler
     * the path ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
