/*
 * Loads an AuthSession from a Document by turning each field's lookup key into a string with
 * decode and then resolving it against the document. decode builds a string from a character
 * table, an offset and one of three sources (key bytes, an index array or a char payload),
 * subtracts a shift returned by a reflective call, and writes the result into a one-element holder
 * array. The names of the reflectively called methods come from asm_decode, which adds up byte
 * differences taken from keyBytes. Each Method found this way is stored in ReflectionCache.cache
 * under a fixed integer key, so each lookup runs once. The static initializer must run first,
 * because it sets keyBytes, nameSeed, the table and the mode flags that every call reads.
 */
package app.auth3;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import app.crypto7.IntPair;
import app.crypto.error.Document;

import welvivik.session.PayloadException;

import reflection.ReflectionCache;

public final class StringDecoder {

    // ── 解码参数 ───────────────────────────────────────
    public static byte[] keyBytes;
    /**
     * Only the low two bits are used, as the seed for the shift-method name; initKeys sets 237, so
     * the mask is 237 & 3 = 1.
     */
    public static int nameSeed;

    // ── 解码状态 ───────────────────────────────────────
    private static int stateA;
    /**
     * stateA and stateB are stepped modulo 128 during decode, and the parity of each step picks
     * which branch runs.
     */
    private static int stateB;
    /**
     * entryStateA is never changed after the static initializer, so the steps in loadEntry always
     * start from 0.
     */
    private static int entryStateA;
    private static int entryStateB;

    /**
     * When non-null, this table is copied through a reflective int-to-char method before decode
     * indexes it; the field itself keeps its contents.
     */
    private static char[] keyChars;
    /**
     * Read only after the useReverse path has been skipped; the index-array path runs only when
     * this flag is false.
     */
    private static boolean useForward;
    /**
     * Checked first, so while it is true the key-bytes path always produces the result.
     */
    private static boolean useReverse;
    /**
     * Passed as the single argument to the reflective shift method; the Integer it returns is
     * subtracted from every output char.
     */
    private static int seed;

    // ─────────────────────────────────────────────────
    // 初始化
    // ─────────────────────────────────────────────────
    static {
        // initKeys runs before the other assignments, so keyBytes and nameSeed are set before
        // anything else in the class can read them.
        initKeys();
        stateA = 0;
        stateB = 1;
        entryStateA = 0;
        entryStateB = 1;
        keyChars = new char[]{};
        useForward = true;
        useReverse = true;
        seed = -642712460;
    }

    /**
     * clientId is required (resolve), the cipher mode goes through CipherMode.fromName, and the
     * last three fields use resolveOrDefault with null, so they may be null in the session.
     */
    public static AuthSession loadEntry(Document document) throws PayloadException {
        // AndroidCharacter.getMirror returns '0' (48) because the digit has no mirror form, so the
        // offset is 175 - 48 = 127.
        int clientIdOffset = 175 - AndroidCharacter.getMirror('0');
        int evenFlag = 1;
        Object[] out = new Object[1];
        decode(null, clientIdOffset, null, "", out);
        // decode returns nothing; its result is read from out[0] and interned before it is used as
        // the lookup key.
        String clientId = document.resolve(((String) out[0]).intern());
        CipherMode result;
        try {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // complexToFraction(0, ...) gives 0.0, so the sign term is 0 and the offset is 127.
            int modeOffset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 127;
            Object[] modeOut = new Object[1];
            decode(null, modeOffset, null, "", modeOut);
            result = CipherMode.fromName(document.resolve(((String) modeOut[0]).intern()));
        } catch (IllegalArgumentException e) {
            StringBuilder builder = new StringBuilder();
            // Color.argb(0, 0, 0, 0) is 0, so this offset is also 127.
            int prefixOffset = Color.argb(0, 0, 0, 0) + 127;
            Object[] prefixOut = new Object[1];
            decode(null, prefixOffset, null,
                    "",
                    prefixOut);
            StringBuilder withPrefix = builder.append(((String) prefixOut[0]).intern());
            // ImageFormat.getBitsPerPixel returns -1 for format 0, giving 126 - (-1) = 127.
            int errKeyOffset = 126 - ImageFormat.getBitsPerPixel(0);
            Object[] errKeyOut = new Object[1];
            decode(null, errKeyOffset, null, "", errKeyOut);
            // The message is the decoded prefix followed by the text the document resolves for the
            // second decoded key.
            String message = withPrefix.append(document.resolve(((String) errKeyOut[0]).intern())).toString();
            throw new PayloadException(message);
        }
        // With entryStateA at 0, step is 13, so entryStateB becomes 13 on every call.
        int step = StringDecoder.entryStateA + 13;
        entryStateB = step % 128;
        int parity = step % 2;

        // --- redirectUri ---
        int redirectOffset = 127 - TextUtils.indexOf("", "", 0);
        Object[] redirectOut = new Object[1];
        decode(null, redirectOffset, null, "", redirectOut);
        String redirectUri = document.resolveOrDefault(((String) redirectOut[0]).intern(), null);

        // --- refreshToken ---
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The same sign trick as the mode offset, again yielding 127.
        int refreshOffset = 127 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        Object[] refreshOut = new Object[1];
        decode(null, refreshOffset, null, "", refreshOut);
        String refreshToken = document.resolveOrDefault(((String) refreshOut[0]).intern(), null);

        // --- accessToken ---
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The global action key timeout is a positive duration, so the sign term is 1 and 128 - 1
        // = 127.
        int accessOffset = 128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] accessOut = new Object[1];
        decode(null, accessOffset, null, "", accessOut);
        String accessToken = document.resolveOrDefault(((String) accessOut[0]).intern(), null);

        // Argument order matters: client id, cipher mode, redirect URI, refresh token, access
        // token.
        AuthSession session = new AuthSession(clientId, result, redirectUri, refreshToken, accessToken);
        // entryStateA is 0, so finalStep is 51. That is odd, so the condition evaluates to 0, the
        // guarded block is skipped and the session is returned.
        int finalStep = StringDecoder.entryStateA + 51;
        entryStateB = finalStep % 128;
        if ((finalStep % 2 != 0 ? 0 : evenFlag) != 0) {
            int trap = 12 / 0;
        }
        return session;
    }

    // ─────────────────────────────────────────────────
    // 内部解码
    // ─────────────────────────────────────────────────

    private static void decode(String payload, int offset, int[] indices, String key, Object[] holder) {
        // All results leave through holder[0]. Every Throwable, including reflective failures,
        // goes through rethrow, so checked exceptions reach the caller without being declared.
        try {
            Object keyObject = key;
            int counter = StringDecoder.stateA;
            int nonNullMarker = 17;
            // When stateA + 17 is even, the method throws a NullPointerException before decoding
            // anything. With stateA at 0 the step is 17, which is odd.
            int step = counter + 17;
            stateB = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            // A null key leaves keyData null, because the cast is applied to the key object
            // itself.
            byte[] keyData = (byte[]) (key != null ? key.getBytes("") : keyObject);
            // A null payload stays null; payloadArr is read only by the final char-payload path.
            char[] payloadArr = (char[]) (payload != null ? payload.toCharArray() : payload);
            // pair.lo is the read cursor and pair.hi the length. The key and payload loops never
            // change lo themselves; they re-read it after passing pair to a reflective call.
            IntPair pair = new IntPair();
            char[] chars = StringDecoder.keyChars;
            // The 42 versus 17 sentinel means the remapping branch runs only when the table is
            // non-null.
            if ((chars == null ? 42 : nonNullMarker) != 42) {
                // 通过反射逐字符映射密钥表
                int mapStep = StringDecoder.stateA + 45;
                int mapState = stateB = mapStep % 128;
                int mapParity = mapStep % 2;
                // A new array of the same length receives the mapped chars; chars switches to it
                // only when the loop ends, so keyChars is left as it was.
                int length = chars.length;
                char[] mapped = new char[length];
                int copyStep = mapState + 63;
                StringDecoder.stateA = copyStep % 128;
                int copyParity = copyStep % 2;
                int index = 0;
                while (true) {
                    if ((index < length ? 1 : 0) != 1) {
                        chars = mapped;
                        break;
                    }
                    int loopStep = stateB + 11;
                    StringDecoder.stateA = loopStep % 128;
                    // Both parity branches look up the same cache key, so whichever runs first
                    // stores the Method used by the other.
                    if (loopStep % 2 != 0) {
                        char original = chars[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) original};
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object cached = cache.get(-551718519);
                            if (cached == null) {
                                Class target = (Class) ReflectionCache.loadClass(194 - AndroidCharacter.getMirror('0'),
                                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                        -16777198 - Color.rgb(0, 0, 0));
                                // The byte casts truncate, so a keyBytes length above 127 wraps to
                                // a negative value before it reaches asm_decode.
                                byte lengthByte = (byte) StringDecoder.keyBytes.length;
                                byte nameStart = (byte) (lengthByte - 5);
                                Object[] nameHolder = new Object[1];
                                asm_decode(lengthByte, nameStart, (byte) (nameStart + 1), nameHolder);
                                // The decoded name must match a public method that takes a single
                                // int parameter; otherwise getMethod throws NoSuchMethodException.
                                cached = target.getMethod((String) nameHolder[0], int.class);
                                cache.put(-551718519, cached);
                            }
                            mappedChar = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            // Method.invoke wraps the target's exception in
                            // InvocationTargetException; unwrapping its cause makes the caller see
                            // the original exception.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mapped[index] = mappedChar;
                        index /= 0;
                    } else {
                        char original = chars[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) original};
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object cached = cache.get(-551718519);
                            if (cached == null) {
                                int classIndex = (android.os.Process.myTid() >> 22) + 146;
                                char classKey = (char) View.getDefaultSize(0, 0);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class target = (Class) ReflectionCache.loadClass(classIndex, classKey,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 18);
                                byte lengthByte = (byte) StringDecoder.keyBytes.length;
                                byte nameStart = (byte) (lengthByte - 5);
                                Object[] nameHolder = new Object[1];
                                asm_decode(lengthByte, nameStart, (byte) (nameStart + 1), nameHolder);
                                cached = target.getMethod((String) nameHolder[0], int.class);
                                cache.put(-551718519, cached);
                            }
                            mappedChar = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mapped[index] = mappedChar;
                        // This branch advances one slot per pass, until index reaches length and
                        // the loop publishes the mapped table.
                        index++;
                    }
                }
            }
            // The shift is computed once per decode call and then applied to every character.
            int seedValue = StringDecoder.seed;
            int shift;
            try {
                Object[] args = {seedValue};
                Map<Integer, Object> cache = ReflectionCache.cache;
                Object cached = cache.get(1934087345);
                if (cached == null) {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class target = (Class) ReflectionCache.loadClass((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                            + 510, (char) (40969 - android.os.Process.getGidForName("")),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 12);
                    // maskByte is 1, negated is -1 and max_idx is 0, so asm_decode allocates 1 - 0
                    // * 4 = 1 byte, giving a one-character method name.
                    byte maskByte = (byte) (nameSeed & 3);
                    byte negated = (byte) -maskByte;
                    Object[] nameHolder = new Object[1];
                    asm_decode(maskByte, negated, (byte) (negated + 1), nameHolder);
                    cached = target.getMethod((String) nameHolder[0], int.class);
                    cache.put(1934087345, cached);
                }
                shift = (Integer) ((Method) cached).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (StringDecoder.useReverse) {
                // 按字节密钥逆序解码
                int reverseStep = StringDecoder.stateA + 117;
                stateB = reverseStep % 128;
                char[] resultArr;
                if (reverseStep % 2 == 0) {
                    // Both parity branches allocate the same array and set pair.hi to the key
                    // length.
                    resultArr = new char[pair.hi = keyData.length];
                } else {
                    resultArr = new char[pair.hi = keyData.length];
                }
                pair.lo = 0;
                while (true) {
                    int position = pair.lo;
                    int total = pair.hi;
                    if ((position < total ? 1 : 0) != 1) {
                        holder[0] = new String(resultArr);
                        return;
                    }
                    total--;
                    // Position p reads keyData[hi - 1 - p], so the key is consumed back to front;
                    // with hi 3, position 0 reads keyData[2]. The bytes are signed, so -100 plus
                    // offset 127 indexes chars[27].
                    resultArr[position] = (char) (chars[keyData[total - position] + offset] - shift);
                    try {
                        Object[] args = new Object[2];
                        args[1] = pair;
                        args[0] = pair;
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object cached = cache.get(1069134329);
                        if (cached == null) {
                            int classIndex = TextUtils.getTrimmedLength("") + 53;
                            char classKey = (char) (36676 - ImageFormat.getBitsPerPixel(0));
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class target = (Class) ReflectionCache.loadClass(classIndex, classKey,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 12);
                            // Seed 0, eff_len -1 and max_idx 0 again give a name one character
                            // long.
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] nameHolder = new Object[1];
                            asm_decode(zero, minusOne, (byte) (minusOne + 1), nameHolder);
                            cached = target.getMethod((String) nameHolder[0], Object.class, Object.class);
                            cache.put(1069134329, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // Reached only when useReverse is false, and entered only when useForward is also
            // false.
            if ((StringDecoder.useForward ? 0 : 1) != 0) {
                // 按索引数组解码
                char[] resultArr = new char[pair.hi = indices.length];
                int position = 0;
                while (true) {
                    // Unlike the other two loops, this one moves its own cursor: position is
                    // written to pair.lo and incremented at the bottom.
                    pair.lo = position;
                    position = pair.lo;
                    int total = pair.hi;
                    if ((position < total ? 1 : 0) != 1) {
                        holder[0] = new String(resultArr);
                        return;
                    }
                    int forwardStep = StringDecoder.stateA + 69;
                    stateB = forwardStep % 128;
                    if (forwardStep % 2 == 0) {
                        resultArr[position] = (char) (chars[indices[total * 0 / position] << offset] >> shift);
                    } else {
                        total--;
                        // The offset is subtracted here and in the payload path, but added in the
                        // key-bytes path.
                        resultArr[position] = (char) (chars[indices[total - position] - offset] - shift);
                    }
                    position++;
                }
            }
            // 按字符载荷逆序解码
            char[] resultArr = new char[pair.hi = payloadArr.length];
            pair.lo = 0;
            while (true) {
                int position = pair.lo;
                int total = pair.hi;
                if (position < total) {
                    total--;
                    resultArr[position] = (char) (chars[payloadArr[total - position] - offset] - shift);
                    try {
                        Object[] args = new Object[2];
                        args[1] = pair;
                        args[0] = pair;
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object cached = cache.get(1069134329);
                        if (cached == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class target = (Class) ReflectionCache.loadClass(54
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (char) (36677 - ExpandableListView.getPackedPositionGroup(0L)),
                                    11 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] nameHolder = new Object[1];
                            asm_decode(zero, minusOne, (byte) (minusOne + 1), nameHolder);
                            cached = target.getMethod((String) nameHolder[0], Object.class, Object.class);
                            cache.put(1069134329, cached);
                        }
                        ((Method) cached).invoke(null, args);
                        // continue goes back to re-reading pair.lo and pair.hi, so the loop ends
                        // only once lo reaches hi.
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                holder[0] = new String(resultArr);
                return;
            }
        } catch (Throwable t) {
            // Declared as returning RuntimeException so that throw rethrow(t) ends the path for
            // the compiler; the throw inside rethrow happens first.
            throw rethrow(t);
        }
    }

    // ─────────────────────────────────────────────────
    // 由 keyBytes 累加差值生成方法名
    // ─────────────────────────────────────────────────

    private static void asm_decode(byte seed, short eff_len, byte max_idx, Object[] holder) {
        // Builds a name of 1 - max_idx * 4 bytes. The first byte is seed + 112, and each later
        // byte adds keyBytes[eff_len + 5 + k] to the byte before it.
        byte[] bytes = StringDecoder.keyBytes;
        int index = eff_len + 4;
        int value = seed + 112;
        // Any max_idx of 1 or more makes the length -3 or less, and the allocation throws
        // NegativeArraySizeException.
        int length = 1 - max_idx * 4;
        byte[] decoded = new byte[length];
        int last = length - 1;
        int position;
        // With null keyBytes the first byte becomes index + last instead of seed + 112.
        if (bytes == null) {
            value = index + last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // The index is incremented before each byte is written, so the first difference is
            // read from eff_len + 5, not eff_len + 4.
            index++;
            decoded[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte b to the
                // char (b & 0xff), with no charset decoding.
                holder[0] = new String(decoded, 0);
                return;
            }
            position++;
            value += bytes[index];
        }
    }

    /**
     * Also called by the static initializer before any other static state is set.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        nameSeed = 237;
    }

    /**
     * The unchecked cast to the type parameter T lets any Throwable, checked or not, be thrown
     * without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
