/*
 * Converts loosely typed values (boxed numbers, strings, booleans) into specific wrapper types,
 * checks doubles for finiteness, and builds CryptoException messages whose fixed text is produced
 * at runtime by the private decoders. The conversion helpers give null for null, for unsupported
 * types and for strings that fail to parse, while raiseError and buildError end by throwing on
 * every path. All methods share four cursor fields that each call advances by a fixed step modulo
 * 128, and the parity of that step picks between branches, some of which end in an exception.
 * decodeText, decodeBytes and decodeName write their result into slot 0 of a one-element array
 * supplied by the caller, and look up helper methods once through ReflectionCache.methodCache.
 * Throwables caught anywhere are rethrown unchanged through sneakyThrow, so no method needs a
 * throws clause for them.
 */
package app.crypto.error;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import app.crypto7.IntPair;
import app.crypto7.SizedChar;
import reflect.ReflectionCache;

final class StringDecoder {
    /**
     * Byte source that decodeName reads when rebuilding member names; its length also supplies the
     * name arguments used in decodeBytes. It is assigned by initKeys.
     */
    public static byte[] keyBytes;
    public static int keySeed;
    /**
     * The four cursors are only ever assigned a value taken modulo 128 of a non-negative sum, so
     * they stay in 0..127; the parity of each step decides branches in the methods that advance
     * them.
     */
    private static int cursorA;
    private static int cursorB;
    private static int cursorC;
    private static int cursorD;
    /**
     * The three xor fields are each combined with the same 64-bit constant in decodeText's final
     * XOR, forming the mask applied to every output character.
     */
    private static char xorChar;
    private static int xorMaskHigh;
    private static long xorMask;
    /**
     * Lookup table for decodeBytes: each entry is mapped through a reflective helper before use,
     * and encoded values index into the mapped copy.
     */
    private static char[] charTable;
    private static boolean useCharDecode;
    /**
     * The two flags pick the input that decodeBytes reads: the byte path is tried first, then the
     * char path, and the int-array path only when both are false. Nothing outside this initializer
     * assigns them.
     */
    private static boolean useByteDecode;
    /**
     * Passed through a reflective helper in decodeBytes to give the amount subtracted from every
     * looked-up table entry.
     */
    private static int tableOffset;

    static {
        // initKeys runs first in the static initializer, so keyBytes is in place before any method
        // of this class can run.
        initKeys();
        cursorA = 0;
        cursorB = 1;
        cursorC = 0;
        cursorD = 1;
        xorChar = '\ucc60';
        xorMaskHigh = -542483388;
        xorMask = -7134101740472083388L;
        charTable = new char[]{};
        useCharDecode = true;
        useByteDecode = true;
        tableOffset = -642712315;
    }

    /**
     * Returns a Short unchanged, narrows other Numbers with shortValue (keeping the low 16 bits,
     * so 70000 becomes 4464), parses Strings with Short.valueOf, and gives null for anything else,
     * null included.
     */
    static Short toShort(Object v) {
        // The comparisons against small constants are plain boolean tests: this one is true when v
        // is a Short.
        if ((v instanceof Short ? 74 : 3) != 3) {
            int step = cursorD + 61;
            int current = cursorC = step % 128;
            int parity = step % 2;
            Short result = (Short) v;
            if (parity != 0) {
                throw null;
            }
            int nextStep = current + 1;
            cursorD = nextStep % 128;
            int nextParity = nextStep % 2;
            return result;
        }
        // Short.valueOf accepts only whole numbers within the short range, so "1.5" and "40000"
        // both end in NumberFormatException and give null.
        if ((v instanceof Number ? 1 : 0) != 1) {
            if (v instanceof String) {
                int step = cursorC + 33;
                cursorD = step % 128;
                int parity = step % 2;
                try {
                    return Short.valueOf((String) v);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            return null;
        }
        int step = cursorC + 3;
        cursorD = step % 128;
        int flag = step % 2 == 0 ? 38 : 82;
        Number number = (Number) v;
        if (flag != 82) {
            number.shortValue();
            throw null;
        }
        return number.shortValue();
    }

    /**
     * Builds a CryptoException message and throws it; nothing is ever returned. When obj is an
     * actual value (neither null nor Document.nullSentinel) the message is a decoded prefix, obj,
     * a decoded separator, obj's class name, a decoded joiner and str; otherwise it is one decoded
     * text alone.
     */
    public static CryptoException raiseError(Object obj, String str) {
        try {
            int step = cursorD + 21;
            cursorC = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 0) {
                throw null;
            }
            if ((obj != null ? 41 : 91) != 91 && obj != Document.nullSentinel) {
                StringBuilder builder = new StringBuilder();
                // The char and int arguments for each decode call come from platform calls; the
                // three-way sign tests reduce a returned long to -1, 0 or 1, which then shifts the
                // argument.
                char c = (char) (20532 - TextUtils.indexOf("", "", 0));
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int offset = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
                Object[] prefix = new Object[1];
                decodeText(c, offset, "", "", "", prefix);
                // The decoders hand back their text through an Object array, so each piece is cast
                // to String and interned before being appended.
                builder.append(((String) prefix[0]).intern()).append(obj);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char c1 = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                int offset1 = -2057237340 + (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                Object[] middle = new Object[1];
                decodeText(c1, offset1, "", "", "", middle);
                // obj is non-null on this branch, so getClass cannot fail here.
                builder.append(((String) middle[0]).intern()).append(obj.getClass().getName());
                int offset2 = 126 - (byte) KeyEvent.getModifierMetaStateMask();
                Object[] suffix = new Object[1];
                decodeBytes(null, offset2, null, "", suffix);
                String message = builder.append(((String) suffix[0]).intern()).append(str).toString();
                throw new CryptoException(message);
            }
            // Reached when obj is null or the sentinel: the whole message is one decoded text with
            // no caller values in it.
            int offset = View.getDefaultSize(0, 0) + 127;
            Object[] decoded = new Object[1];
            decodeBytes(null, offset, null, "", decoded);
            String message = ((String) decoded[0]).intern();
            throw new CryptoException(message);
        } catch (Throwable undeclared) {
            // Every throwable, including the CryptoException just built, goes through sneakyThrow,
            // so callers see the CryptoException itself rather than a wrapper.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns an Integer unchanged, truncates other Numbers with intValue (3.9 gives 3), and
     * parses Strings as a double before the cast, so "3.9" gives 3, "1e3" gives 1000 and "1e20"
     * saturates to Integer.MAX_VALUE; anything else gives null.
     */
    static Integer toInteger(Object v) {
        if ((v instanceof Integer ? 1 : 0) != 1) {
            if (v instanceof Number) {
                int step = cursorC + 77;
                cursorD = step % 128;
                int parity = step % 2;
                return ((Number) v).intValue();
            }
            if (v instanceof String) {
                Integer parsed;
                try {
                    // Parsing as a double lets decimal and exponent forms through; only text that
                    // Double.parseDouble rejects leads to null.
                    parsed = (int) Double.parseDouble((String) v);
                } catch (NumberFormatException e) {
                    return null;
                }
                int step = cursorC + 119;
                cursorD = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                return parsed;
            }
            return null;
        }
        int step = cursorD + 41;
        cursorC = step % 128;
        int flag = step % 2 != 0 ? 6 : 38;
        Integer result = (Integer) v;
        if (flag != 38) {
            int crash = 44 / 0;
        }
        return result;
    }

    /**
     * The cursor is advanced before the type is checked, so the parity branch below applies to
     * every input, null included.
     */
    static Double toDouble(Object v) {
        int current = cursorC;
        int step = current + 61;
        int next = step % 128;
        cursorD = next;
        if (step % 2 == 0) {
            boolean isDouble = v instanceof Double;
            throw null;
        }
        // True when v is not a Double; a Double is returned as it is at the end, and other Numbers
        // are widened with doubleValue.
        if ((v instanceof Double ? 15 : 7) != 15) {
            if (v instanceof Number) {
                next += 5;
                cursorC = next % 128;
                int parity = next % 2;
                return ((Number) v).doubleValue();
            }
            if ((v instanceof String ? 0 : 1) != 1) {
                // Uses the cursor value read at entry, not the one just stored, so this step is
                // fixed by the state at the start of the call.
                int stringStep = current + 7;
                cursorD = stringStep % 128;
                int flag = stringStep % 2 == 0 ? 99 : 13;
                try {
                    if (flag == 13) {
                        // Double.valueOf trims surrounding whitespace and accepts "NaN" and
                        // "Infinity", so these come back as non-finite values; requireFinite can
                        // be used to reject them.
                        return Double.valueOf((String) v);
                    }
                    Double.valueOf((String) v);
                } catch (NumberFormatException e) {
                    return null;
                }
                throw null;
            }
            return null;
        }
        return (Double) v;
    }

    /**
     * Returns a Long unchanged, uses longValue for other Numbers, and parses Strings as a double
     * before the cast, which truncates toward zero ("-2.7" gives -2) and saturates out-of-range
     * values to Long.MIN_VALUE or Long.MAX_VALUE.
     */
    static Long toLong(Object v) {
        if ((v instanceof Long ? 79 : 87) != 87) {
            Long result = (Long) v;
            int step = cursorC + 97;
            cursorD = step % 128;
            int parity = step % 2;
            return result;
        }
        boolean isNumber = v instanceof Number;
        int zero = 0;
        if (isNumber) {
            Long result = ((Number) v).longValue();
            int step = cursorD + 91;
            cursorC = step % 128;
            if ((step % 2 != 0 ? 73 : 65) != 73) {
                return result;
            }
            int crash = 58 / 0;
            return result;
        }
        if ((v instanceof String ? 1 : zero) != 0) {
            Long result;
            try {
                // Going through double loses precision above 2^53: "9007199254740993" comes back
                // as 9007199254740992.
                result = (long) Double.parseDouble((String) v);
            } catch (NumberFormatException e) {
                return null;
            }
            int step = cursorD + 101;
            cursorC = step % 128;
            int parity = step % 2;
            return result;
        }
        return null;
    }

    /**
     * Returns v unchanged when it is neither infinite nor NaN; otherwise it throws a
     * CryptoException made of a decoded prefix followed by the value, such as the prefix plus
     * "Infinity" or "NaN".
     */
    static double requireFinite(double v) {
        try {
            int step = cursorC + 11;
            cursorD = step % 128;
            // Leaving the labelled block with break jumps straight to building the exception,
            // skipping the finite-value return.
            invalid: {
                if ((step % 2 == 0 ? 1 : 0) != 1) {
                    // True when v is infinite, which breaks out to the error path.
                    if ((!Double.isInfinite(v) ? 1 : 0) != 1) {
                        break invalid;
                    }
                } else {
                    boolean infinite = Double.isInfinite(v);
                    int crash = 42 / 0;
                    if (infinite) {
                        break invalid;
                    }
                }
                // Reached only for non-infinite values, so this NaN test is the last check before
                // the value is returned.
                if (!Double.isNaN(v)) {
                    int next = cursorD + 97;
                    cursorC = next % 128;
                    int parity = next % 2;
                    return v;
                }
            }
            StringBuilder builder = new StringBuilder();
            char c = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int offset = 1742778851 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] prefix = new Object[1];
            decodeText(c, offset, "", "", "", prefix);
            String message = builder.append(((String) prefix[0]).intern()).append(v).toString();
            throw new CryptoException(message);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns a Boolean unchanged; a String is compared, ignoring case, against two decoded words,
     * the first giving TRUE and the second FALSE. Unmatched Strings and every other type, null
     * included, give null.
     */
    static Boolean toBoolean(Object value) {
        if ((value instanceof Boolean ? 0 : 1) != 1) {
            int step = cursorD + 99;
            cursorC = step % 128;
            int parity = step % 2;
            return (Boolean) value;
        }
        if ((value instanceof String ? 0 : 1) == 0) {
            String str = (String) value;
            float complexToFloat = TypedValue.complexToFloat(0);
            int firstOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127;
            Object[] firstCandidate = new Object[1];
            decodeBytes(null, firstOffset, null, "", firstCandidate);
            // The first word is tested before the second, so a String matching the first never
            // reaches the second test.
            if (((String) firstCandidate[0]).intern().equalsIgnoreCase(str)) {
                Boolean result = Boolean.TRUE;
                int step = cursorC + 121;
                cursorD = step % 128;
                int parity = step % 2;
                return result;
            }
            int secondOffset = 127 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] secondCandidate = new Object[1];
            decodeBytes(null, secondOffset, null, "", secondCandidate);
            if ((((String) secondCandidate[0]).intern().equalsIgnoreCase(str) ? 14 : 27) == 14) {
                int step = cursorC + 9;
                cursorD = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                return Boolean.FALSE;
            }
        }
        return null;
    }

    /**
     * Two-value variant of raiseError. When obj2 is an actual value the message holds obj2, then
     * obj, then obj2's class name, then str, each after its own decoded text; otherwise only obj
     * and a decoded suffix are used and str is dropped. Every path throws.
     */
    public static CryptoException buildError(Object obj, Object obj2, String str) throws CryptoException {
        int current = cursorD;
        int step = current + 121;
        cursorC = step % 128;
        int parity = step % 2;
        if ((obj2 != null ? 9 : 19) != 19) {
            current += 17;
            cursorC = current % 128;
            int nextParity = current % 2;
            // The sentinel is treated like null: it sends control to the shorter message below.
            if (obj2 != Document.nullSentinel) {
                StringBuilder builder = new StringBuilder();
                char c = (char) (TextUtils.indexOf("", "", 0) + 20532);
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] prefix = new Object[1];
                decodeText(c, makeMeasureSpec, "", "", "", prefix);
                builder.append(((String) prefix[0]).intern()).append(obj2);
                char c1 = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 19125);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int offset1 = -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                Object[] middle = new Object[1];
                decodeText(c1, offset1, "", "", "", middle);
                builder.append(((String) middle[0]).intern()).append(obj);
                char c2 = (char) (AndroidCharacter.getMirror('0') - 48);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int offset2 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 2057237341;
                Object[] typePart = new Object[1];
                decodeText(c2, offset2, "", "", "", typePart);
                // obj2 is non-null here, so its class name can be read directly.
                builder.append(((String) typePart[0]).intern()).append(obj2.getClass().getName());
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int offset3 = 128 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                Object[] suffix = new Object[1];
                decodeBytes(null, offset3, null, "", suffix);
                String message = builder.append(((String) suffix[0]).intern()).append(str).toString();
                throw new CryptoException(message);
            }
        }
        // Reached when obj2 is null or the sentinel. obj may be null here, and
        // StringBuilder.append then adds the text "null".
        StringBuilder builder = new StringBuilder();
        char c = (char) (TextUtils.indexOf("", '0', 0) + 1);
        long elapsedCpuTime = Process.getElapsedCpuTime();
        int offset = 1963992196 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] prefix = new Object[1];
        decodeText(c, offset, "", "", "", prefix);
        builder.append(((String) prefix[0]).intern()).append(obj);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int offset1 = 128 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        Object[] suffix = new Object[1];
        decodeBytes(null, offset1, null, "", suffix);
        String message = builder.append(((String) suffix[0]).intern()).toString();
        throw new CryptoException(message);
    }

    /**
     * Returns a String unchanged, null as null, and any other value through String.valueOf, so
     * Integer 42 gives "42" and Boolean.TRUE gives "true".
     */
    static String toStringValue(Object v) {
        int flag = v instanceof String ? 0 : 1;
        int fallback = 37;
        if (flag != 1) {
            int step = cursorD + 31;
            cursorC = step % 128;
            int check = step % 2 != 0 ? 99 : fallback;
            String s = (String) v;
            if (check == 99) {
                throw null;
            }
            return s;
        }
        if ((v != null ? 33 : 26) != 33) {
            return null;
        }
        int step = cursorD + 35;
        cursorC = step % 128;
        int parity = step % 2;
        String s = String.valueOf(v);
        int next = cursorC + 37;
        cursorD = next % 128;
        if ((next % 2 == 0 ? 68 : 29) == 68) {
            throw null;
        }
        return s;
    }

    // Decodes a character-ciphered string into result[0]
    private static void decodeText(char charParam, int intParam, String textParam, String keyText, String cipherText, Object[] result) {
        try {
            // Each String parameter is turned into a char array, and a null parameter stays null.
            Object cipherSource = (cipherText != null ? 1 : 0) != 1 ? cipherText : cipherText.toCharArray();
            char[] cipherChars = (char[]) cipherSource;
            Object keySource;
            if (keyText != null) {
                int step = cursorB + 21;
                cursorA = step % 128;
                if (step % 2 != 0) {
                    keySource = keyText.toCharArray();
                    int crash = 35 / 0;
                } else {
                    keySource = keyText.toCharArray();
                }
            } else {
                keySource = keyText;
            }
            char[] keyChars = (char[]) keySource;
            Object textSource;
            if (textParam != null) {
                textSource = textParam.toCharArray();
                int step = cursorB + 85;
                cursorA = step % 128;
                int parity = step % 2;
            } else {
                textSource = textParam;
            }
            char[] textChars = (char[]) textSource;
            SizedChar sizedChar = new SizedChar();
            // The cipher and key arrays are worked on as copies, because both are rewritten
            // character by character as decoding proceeds.
            int cipherLength = cipherChars.length;
            char[] cipherCopy = new char[cipherLength];
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            System.arraycopy(cipherChars, 0, cipherCopy, 0, cipherLength);
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            // This is where the char and int arguments enter the state: the first cipher char is
            // XORed with charParam and the third key char is shifted by intParam, so the cipher
            // copy needs at least one char and the key copy at least three.
            cipherCopy[0] ^= charParam;
            keyCopy[2] += (char) intParam;
            int textLength = textChars.length;
            char[] decoded = new char[textLength];
            // sizedChar.size is the output position; sizedChar is also the argument passed to the
            // reflective helpers, and its tag field is read after they run.
            sizedChar.size = 0;
            while (true) {
                if ((sizedChar.size < textLength ? 61 : 63) != 61) {
                    result[0] = new String(decoded);
                    return;
                }
                int step = cursorA + 83;
                cursorB = step % 128;
                int parity = step % 2;
                Map<Integer, Object> cache;
                int keyIndex;
                try {
                    Object[] args = {sizedChar};
                    cache = ReflectionCache.methodCache;
                    // Each helper is looked up once under a fixed integer key in the shared method
                    // cache and reused on later iterations and later calls.
                    Object method = cache.get(-1679625808);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(596 - (Process.myPid() >> 22),
                                (char) (-16777216 - Color.rgb(0, 0, 0)), (Process.myTid() >> 22) + 10))
                                .getMethod("", Object.class);
                        cache.put(-1679625808, method);
                    }
                    // The first helper's result is used as an index into the key copy, so it must
                    // fall within that array.
                    keyIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException; rethrowing the cause passes the target's own
                    // exception on, while lookup failures that have no cause are rethrown as they
                    // are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int cipherIndex;
                try {
                    Object[] args = {sizedChar};
                    Object method = cache.get(-977634737);
                    if (method == null) {
                        Class<?> target = (Class<?>) ReflectionCache.loadClass(Color.red(0) + 295, (char) TextUtils.indexOf("", "", 0),
                                (ViewConfiguration.getTapTimeout() >> 16) + 10);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName((byte) 17, zero, (byte) zero, name);
                        method = target.getMethod((String) name[0], Object.class);
                        cache.put(-977634737, method);
                    }
                    // The second helper's result indexes both the cipher copy and the key copy
                    // below.
                    cipherIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // size % 4 cycles 0, 1, 2, 3, 0, …, so once four characters have been produced the
                // cipher copy needs at least four chars.
                int mixed = cipherCopy[sizedChar.size % 4] * 32718;
                char keyChar = keyCopy[keyIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) keyChar;
                    args[1] = mixed;
                    args[0] = sizedChar;
                    Object method = cache.get(-1462986592);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int classId = 368 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        char classKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 49012);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class<?> target = (Class<?>) ReflectionCache.loadClass(classId, classKey,
                                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName((byte) 15, zero, (byte) zero, name);
                        String methodName = (String) name[0];
                        Class<?>[] parameterTypes = new Class<?>[3];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        method = target.getMethod(methodName, parameterTypes);
                        cache.put(-1462986592, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Reads the cipher char at the index returned by the second helper; the two-int
                // helper combines it with the key char into the replacement char stored next.
                int mixedAt = cipherCopy[cipherIndex] * 32718;
                char keyCharAgain = keyCopy[keyIndex];
                char mixedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) keyCharAgain;
                    args[0] = mixedAt;
                    Object method = cache.get(-2030753849);
                    if (method == null) {
                        Class<?> target = (Class<?>) ReflectionCache.loadClass(31 - ExpandableListView.getPackedPositionGroup(0L),
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 11);
                        Class<?>[] parameterTypes = new Class<?>[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = target.getMethod("", parameterTypes);
                        cache.put(-2030753849, method);
                    }
                    mixedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Both arrays are updated at cipherIndex before the next position, so each output
                // character depends on all earlier steps and the positions must be decoded in
                // order.
                keyCopy[cipherIndex] = mixedChar;
                char tag = cipherCopy[cipherIndex] = sizedChar.tag;
                int position = sizedChar.size;
                // The XOR chain is widened to long and then narrowed through int to char, so only
                // the low 16 bits of each operand reach the output character.
                decoded[position] = (char) (int) (tag ^ textChars[position] ^ (xorMask ^ 0x9cfe9443dfaa5c44L)
                        ^ (int) (xorMaskHigh ^ 0x9cfe9443dfaa5c44L) ^ (char) (int) (xorChar ^ 0x9cfe9443dfaa5c44L));
                sizedChar.size = position + 1;
                // The cursor is advanced once for each character produced.
                int nextStep = cursorA + 3;
                cursorB = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static void initKeys() {
        keyBytes = new byte[]{};
        keySeed = 233;
    }

    // Decodes a table-indexed string (from bytes, chars or ints) into result[0]
    private static void decodeBytes(String textParam, int intParam, int[] intArrayParam, String encodedText, Object[] result) {
        try {
            Object encodedSource = encodedText;
            // A non-null encodedText is converted with String.getBytes using the charset named in
            // the call; a null one stays null.
            if ((encodedText != null ? 88 : 77) != 77) {
                int step = cursorB + 7;
                cursorA = step % 128;
                int parity = step % 2;
                encodedSource = encodedText.getBytes("");
            }
            byte[] encodedBytes = (byte[]) encodedSource;
            char[] chars;
            if (textParam != null) {
                chars = textParam.toCharArray();
            } else {
                chars = null;
            }
            IntPair intPair = new IntPair();
            // When charTable is non-null, each entry is mapped through a one-int helper into a
            // fresh array of the same length, which is then used for lookups; charTable itself is
            // not changed.
            char[] tableToUse = charTable;
            if (tableToUse != null) {
                int length = tableToUse.length;
                char[] res = new char[length];
                for (int idx = 0; idx < length; idx++) {
                    char entry = tableToUse[idx];
                    char charValue;
                    try {
                        Object[] args = {(int) entry};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(-551718519);
                        if (method == null) {
                            int classId = Color.red(0) + 146;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class<?> target = (Class<?>) ReflectionCache.loadClass(classId,
                                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    Color.rgb(0, 0, 0) + 16777234);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                            method = target.getMethod((String) name[0], int.class);
                            cache.put(-551718519, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    res[idx] = charValue;
                }
                tableToUse = res;
            }
            // The mapped offset is computed once per call and subtracted from every table entry
            // read below.
            int offsetSeed = tableOffset;
            int cachedOffset;
            try {
                Object[] args = {offsetSeed};
                Map<Integer, Object> cache = ReflectionCache.methodCache;
                Object method = cache.get(1934087345);
                if (method == null) {
                    Class<?> target = (Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 510,
                            (char) (40970 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                            Process.getGidForName("") + 13);
                    byte three = (byte) 3;
                    byte zero = (byte) (three - 3);
                    Object[] name = new Object[1];
                    decodeName(three, zero, (byte) zero, name);
                    method = target.getMethod((String) name[0], int.class);
                    cache.put(1934087345, method);
                }
                cachedOffset = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The first enabled path returns; since both flags are set in the static initializer,
            // the byte path is the one taken.
            if (useByteDecode) {
                // intPair.lo holds the length and intPair.hi the current index; index i reads
                // input element lo - 1 - i, so the output is reversed: for three bytes, index 0
                // reads byte 2 and index 2 reads byte 0.
                char[] decoded = new char[intPair.lo = encodedBytes.length];
                intPair.hi = 0;
                int step = cursorB + 85;
                cursorA = step % 128;
                int parity = step % 2;
                while (true) {
                    int index = intPair.hi;
                    int remaining = intPair.lo;
                    if ((index < remaining ? 17 : 45) != 45) {
                        remaining--;
                        // A signed byte (-128..127) plus intParam selects the table entry, so
                        // intParam must bring every byte into the table's index range.
                        decoded[index] = (char) (tableToUse[encodedBytes[remaining - index] + intParam] - cachedOffset);
                        // The loop never increments intPair.hi itself; it ends only once hi
                        // reaches lo, and hi is changed only by this helper, which receives
                        // intPair in both argument slots.
                        try {
                            Object[] args = new Object[2];
                            args[1] = intPair;
                            args[0] = intPair;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1069134329);
                            if (method == null) {
                                Class<?> target = (Class<?>) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L) + 54,
                                        (char) (View.combineMeasuredStates(0, 0) + 36677),
                                        11 - KeyEvent.keyCodeFromString(""));
                                // The name arguments derive from keyBytes.length; with the empty
                                // key from initKeys the shifted value is negative.
                                byte keyLength = (byte) keyBytes.length;
                                byte shifted = (byte) (keyLength - 4);
                                Object[] name = new Object[1];
                                decodeName(keyLength, shifted, (byte) shifted, name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(1069134329, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
            }
            if (useCharDecode) {
                // Same reversed walk over the chars of textParam, except that intParam is
                // subtracted from each char before the lookup; textParam must be non-null on this
                // path.
                char[] decoded = new char[intPair.lo = chars.length];
                intPair.hi = 0;
                while (true) {
                    int index = intPair.hi;
                    int remaining = intPair.lo;
                    if ((index < remaining ? 91 : 67) != 67) {
                        int step = cursorA + 31;
                        cursorB = step % 128;
                        int parity = step % 2;
                        remaining--;
                        decoded[index] = (char) (tableToUse[chars[remaining - index] - intParam] - cachedOffset);
                        try {
                            Object[] args = new Object[2];
                            args[1] = intPair;
                            args[0] = intPair;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1069134329);
                            if (method == null) {
                                Class<?> target = (Class<?>) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0) + 53,
                                        (char) (KeyEvent.keyCodeFromString("") + 36677), Color.green(0) + 11);
                                byte keyLength = (byte) keyBytes.length;
                                byte shifted = (byte) (keyLength - 4);
                                Object[] name = new Object[1];
                                decodeName(keyLength, shifted, (byte) shifted, name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(1069134329, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
            }
            // Int-array path: the index is advanced locally and copied into intPair.hi, with no
            // helper call, and intParam is subtracted as in the char path.
            int position = 0;
            char[] decoded = new char[intPair.lo = intArrayParam.length];
            while (true) {
                intPair.hi = position;
                position = intPair.hi;
                int remaining = intPair.lo;
                if (position >= remaining) {
                    break;
                }
                remaining--;
                decoded[position] = (char) (tableToUse[intArrayParam[remaining - position] - intParam] - cachedOffset);
                position++;
            }
            result[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rebuilds a reflective member name from keyBytes into result[0]
    private static void decodeName(short base, byte xorMask, int maskOffset, Object[] result) {
        byte[] key = keyBytes;
        int byteIndex = 3 - xorMask * 4;
        int length = maskOffset * 4 + 1;
        int currentByte = 116 - base;
        byte[] decoded = new byte[length];
        int lastIndex = length - 1;
        int index;
        // When the key is null the first byte becomes byteIndex minus the original value; any
        // longer result would then fail on the first key read.
        if (key == null) {
            currentByte = -currentByte + byteIndex;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            decoded[index] = (byte) currentByte;
            if (index == lastIndex) {
                result[0] = new String(decoded, 0);
                return;
            }
            byteIndex++;
            index++;
            currentByte = -key[byteIndex] + currentByte;
        }
    }

    /**
     * The cast to T is erased at runtime, so the throwable is thrown unchanged even when checked,
     * without a throws clause; the RuntimeException return type lets callers write "throw
     * sneakyThrow(e)" so the compiler treats the path as ended.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
