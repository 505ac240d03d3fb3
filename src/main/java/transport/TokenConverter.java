/*
 * Turns an AuthenticationCallback into the ActionContext that fits its runtime type, stamping each
 * new context with ActionContext.Settings2.DEFAULT and the current date. convert tests the
 * subtypes in a fixed order, so an object of several of these types gets the first match. Null,
 * invalid or unknown input raises ProtocolException, whose message text decode builds pair by pair
 * from a character table passed through translate. The reflective helpers look up their static
 * methods once and keep them in ReflectionCache.methodCache. Throwables of any kind leave through
 * rethrow.
 */
package transport;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;

import javax.crypto.Cipher;

import app.crypto.DecodeState2;

import app.auth6.ActionContext;
import app.auth6.CipherToken;
import app.auth6.EncodedPayload;
import app.auth6.RefreshToken;
import app.auth6.SessionToken;
import app.auth6.SignedPayload;
import app.auth6.StringDecoder;

import cache.ReflectionCache;

import error.ErrorCode;
import error.ProtocolException;

import authentication.AuthenticationCallback;
import authentication.CipherCallback;
import authentication.DecoderCallback;
import authentication.EncodedCallback;
import authentication.RefreshCallback;
import authentication.SessionCallback;

/**
 * The {@code TokenConverter} class is a utility to convert from {@link AuthenticationCallback}
 * to {@link ActionContext}.
 */
final public class TokenConverter {
    private static int indexA;
    private static int indexB;
    private static int counterA;
    private static int counterB;
    /**
     * Source alphabet for decode; each entry is run through translate on every decode call, and
     * only the translated copy is read.
     */
    private static char[] table;
    /**
     * Translated by decode into the row width used to index the alphabet.
     */
    private static char pad;
    /**
     * Read by decodeMethodName to step each name byte after the first; set by initKeys.
     */
    public static byte[] keys;
    public static int offset;

    public static ActionContext convert(AuthenticationCallback t) {
        try {
            int i = counterB + 99;
            int i1 = i % 128;
            counterA = i1;
            if ((i % 2 != 0 ? '\f' : 'U') != 'U') {
                throw null;
            }
            // A null callback skips every type test and ends in a ProtocolException with
            // ErrorCode.Mandatory.
            if (t != null) {
                // Header and body are read before the validity check; a valid callback puts them,
                // with its data, into an EncodedPayload.
                if ((t instanceof EncodedCallback ? 'S' : 21) != 21) {
                    EncodedCallback v = (EncodedCallback) t;
                    SignedPayload header = v.getHeader();
                    SignedPayload body = v.getBody();
                    if ((v.isValid() ? '\f' : 'c') == '\f') {
                        ActionContext.Settings2 settings2 = ActionContext.Settings2.DEFAULT;
                        Date date = new Date();
                        return new EncodedPayload(settings2, date, header, body, v.getData());
                    }
                    // An encoded callback that fails isValid() is rejected as InvalidFormat;
                    // decode writes the message text into result[0], which is then cast and
                    // interned.
                    ErrorCode errorCode = ErrorCode.InvalidFormat;
                    byte shift = (byte) (121 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                    int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 33;
                    Object[] result = new Object[1];
                    decode("", shift, length, result);
                    throw new ProtocolException(errorCode, ((String) result[0]).intern());
                }
                // Only a valid RefreshCallback becomes a RefreshToken, built from the payload read
                // after the check; the earlier getPayload() result is unused.
                if ((t instanceof RefreshCallback ? 'C' : 27) == 'C') {
                    RefreshCallback refreshCallback = (RefreshCallback) t;
                    refreshCallback.getPayload();
                    if ((refreshCallback.isValid() ? (char) 16 : 29) == 16) {
                        ActionContext.Settings2 settings = ActionContext.Settings2.DEFAULT;
                        Date date2 = new Date();
                        SignedPayload payload = refreshCallback.getPayload();
                        RefreshToken refreshToken = new RefreshToken(settings, date2, payload);
                        int i7 = counterA + 31;
                        counterB = i7 % 128;
                        int i8 = i7 % 2;
                        return refreshToken;
                    }
                    ErrorCode errorCode2 = ErrorCode.InvalidFormat;
                    byte shift = (byte) (121 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                    int length = Drawable.resolveOpacity(0, 0) + 33;
                    Object[] result = new Object[1];
                    decode("", shift, length, result);
                    throw new ProtocolException(errorCode2, ((String) result[0]).intern());
                }
                // Nothing is read from a SessionCallback; the token holds only settings and date.
                if (t instanceof SessionCallback) {
                    ActionContext.Settings2 settings22 = ActionContext.Settings2.DEFAULT;
                    Date date3 = new Date();
                    return new SessionToken(settings22, date3);
                }
                // The DecoderCallback's data is not read; the StringDecoder always gets a new
                // SignedPayload over an empty byte array.
                if (t instanceof DecoderCallback) {
                    return new StringDecoder(ActionContext.Settings2.DEFAULT, new Date(), new SignedPayload(new byte[0]));
                }
                // Only the cipher is taken from the callback; the third CipherToken argument is
                // passed as null.
                if (t instanceof CipherCallback) {
                    Cipher cipher = ((CipherCallback) t).getCipher();
                    return new CipherToken(ActionContext.Settings2.DEFAULT, new Date(), null, cipher);
                }
                // This callback already holds a context, so that context is returned rather than a
                // new one with a fresh date.
                if (t instanceof ResponseWrapper) {
                    i1 += 3;
                    counterB = i1 % 128;
                    int i2 = i1 % 2;
                    ResponseWrapper responseWrapper = (ResponseWrapper) t;
                    if (i2 == 0) {
                        responseWrapper.getResponse();
                        throw null;
                    }
                    return responseWrapper.getResponse();
                }
                // Any other AuthenticationCallback subtype is rejected as InvalidFormat.
                ErrorCode errorCode3 = ErrorCode.InvalidFormat;
                byte shift = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 121);
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                // The sign of the packed position, as -1, 0 or 1, is subtracted from 32 to give
                // the decode length.
                int length = 32 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                Object[] result = new Object[1];
                decode("", shift, length, result);
                throw new ProtocolException(errorCode3, ((String) result[0]).intern());
            }
            ErrorCode errorCode5 = ErrorCode.Mandatory;
            byte shift = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 121);
            int length = 33 - View.resolveSizeAndState(0, 0, 0);
            Object[] result = new Object[1];
            decode("", shift, length, result);
            throw new ProtocolException(errorCode5, ((String) result[0]).intern());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated message into result[0] using the translated table.
    private static void decode(String text, byte shift, int length, Object[] result) {
        try {
            int i3 = indexA + 105;
            indexB = i3 % 128;
            int i4 = i3 % 2;
            char[] input = text != null ? text.toCharArray() : null;
            DecodeState2 state = new DecodeState2();
            char[] alphabet = table;
            // Each table entry is mapped through translate into a new array; the static table
            // itself is never changed.
            if (alphabet != null) {
                int tableLength = alphabet.length;
                char[] translated = new char[tableLength];
                int i5 = 0;
                while (i5 < tableLength) {
                    int i6 = indexB + 99;
                    indexA = i6 % 128;
                    if ((i6 % 2 != 0 ? 47 : 24) != 24) {
                        translated[i5] = translate(alphabet[i5]);
                        i5 %= 0;
                        continue;
                    }
                    translated[i5] = translate(alphabet[i5]);
                    i5++;
                }
                alphabet = translated;
            }
            // The translated pad is the alphabet's row width: the cell at row r and column c is at
            // r * padChar + c.
            char padChar = translate(pad);
            char[] output = new char[length];
            int count;
            // Pairs cover the input two chars at a time, so for an odd length the last char is
            // decoded alone by subtracting shift, and count drops to the even length below; for
            // length 7, count is 6 and output[6] is input[6] - shift.
            if (length % 2 != 0) {
                int i7 = indexB + 15;
                indexA = i7 % 128;
                if ((i7 % 2 != 0 ? 28 : 6) != 28) {
                    count = length - 1;
                    output[count] = (char) (input[count] - shift);
                } else {
                    count = length + 25;
                    output[count] = (char) (input[count] + shift);
                }
            } else {
                count = length;
            }
            // With count of 0 or 1 no pair is decoded.
            if ((count > 1 ? 'U' : 'c') == 'U') {
                state.high = 0;
                while (true) {
                    int high = state.high;
                    if ((high < count ? 85 : 99) != 85) {
                        break;
                    }
                    char head = input[high];
                    state.head = head;
                    char tail = input[high + 1];
                    state.tail = tail;
                    // Two equal chars are decoded independently, each by subtracting shift; the
                    // local high++ does not move state.high, so the loop still steps by two.
                    if (head == tail) {
                        int i9 = indexB + 121;
                        indexA = i9 % 128;
                        if (i9 % 2 != 0) {
                            output[high] = (char) (head % shift);
                            output[high >>> 1] = (char) (tail * shift);
                        } else {
                            output[high] = (char) (head - shift);
                            high++;
                            output[high] = (char) (tail - shift);
                        }
                    } else {
                        // state.base, low, mid and cursor are read only after this call, and its
                        // result is compared with state.base.
                        int position = (Integer) findPosition(new Object[]{state, state, (int) padChar, state, state, (int) padChar, state, state, (int) padChar, state, state, (int) padChar, state});
                        int base = state.base;
                        // When the position equals base, the first char comes from the index
                        // findIndex returns and the second from row mid, column base.
                        if (position == base) {
                            int index = (Integer) findIndex(new Object[]{state, state, (int) padChar, (int) padChar, state, state, (int) padChar, (int) padChar, state, (int) padChar, state});
                            int i10 = state.mid * padChar + state.base;
                            int pos = state.high;
                            output[pos] = alphabet[index];
                            output[pos + 1] = alphabet[i10];
                        } else {
                            int low = state.low;
                            int mid = state.mid;
                            // Same row: cursor and base each step back one column with
                            // wrap-around, (x + padChar - 1) % padChar, and are stored back in
                            // state; with padChar 5 a column of 0 becomes 4.
                            if (low == mid) {
                                int i11 = indexB + 7;
                                indexA = i11 % 128;
                                int i12 = i11 % 2;
                                int cursor = state.cursor = (state.cursor + padChar - 1) % padChar;
                                int newBase = state.base = (base + padChar - 1) % padChar;
                                int pos = state.high;
                                output[pos] = alphabet[low * padChar + cursor];
                                output[pos + 1] = alphabet[mid * padChar + newBase];
                            } else {
                                // Different rows: the columns cross over, so row low is read at
                                // column base and row mid at column cursor.
                                int i13 = mid * padChar + state.cursor;
                                int pos = state.high;
                                output[pos] = alphabet[low * padChar + base];
                                output[pos + 1] = alphabet[i13];
                            }
                        }
                    }
                    // Moves to the next pair; the loop stops once state.high reaches count.
                    state.high += 2;
                }
            }
            // Every output char, including a lone last one, is XORed with the same constant before
            // the string is built.
            for (int i15 = 0; i15 < length; i15++) {
                output[i15] = (char) (output[i15] ^ 13722);
            }
            String str2 = new String(output);
            int i16 = indexA + 91;
            indexB = i16 % 128;
            int i17 = i16 % 2;
            // The caller reads the text from result[0], casts it to String and interns it.
            result[0] = str2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from the key bytes into result[0].
    private static void decodeMethodName(byte b, short s, byte b2, Object[] result) {
        int i = b + 4;
        int i2 = (b2 * 3) + 65;
        // The name length is 1 - 4 * s: s of 0 gives one byte, s of -1 gives five.
        int length = 1 - (s * 4);
        byte[] keyBytes = keys;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int i3;
        // With no key bytes the starting value becomes b + 4 minus b2 * 3 + 65; with keys present
        // it stays b2 * 3 + 65.
        if (keyBytes == null) {
            i2 = i + -i2;
            i3 = 0;
        } else {
            i3 = 0;
        }
        // Each pass stores the low 8 bits of i2 and advances i; after the last byte it returns,
        // otherwise the next value is i2 minus keys[i].
        while (true) {
            bytes[i3] = (byte) i2;
            i++;
            if (i3 == last) {
                // new String(bytes, 0) uses 0 as the high byte, so each byte becomes one char from
                // 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            i3++;
            i2 += -keyBytes[i];
        }
    }

    /**
     * Maps one char through the reflected int-taking method and unboxes the Character it returns;
     * decode calls it on every table entry and on pad.
     */
    private static char translate(char c) throws Throwable {
        return (Character) invokeCharMethod(new Object[]{(int) c});
    }

    /**
     * Looks the method up on the first call, stores it in ReflectionCache.methodCache under a
     * fixed key and invokes it as static with args; later calls reuse the cached Method.
     */
    private static Object invokeCharMethod(Object[] args) throws Throwable {
        try {
            Map<Integer, Object> map = ReflectionCache.methodCache;
            Object obj = map.get(1100363013);
            if (obj == null) {
                obj = ((Class) ReflectionCache.loadClass((ViewConfiguration.getLongPressTimeout() >> 16) + 617, (char) (64812 + View.resolveSize(0, 0)), 58 - AndroidCharacter.getMirror('0'))).getMethod("", Integer.TYPE);
                map.put(1100363013, obj);
            }
            return ((Method) obj).invoke(null, args);
        } catch (Throwable th) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause, when present, is thrown instead of the wrapper.
            Throwable cause = th.getCause();
            if (cause == null) {
                throw th;
            }
            throw cause;
        }
    }

    /**
     * Same lookup-and-cache pattern as invokeCharMethod under its own key; the name comes from
     * decodeMethodName, and the thirteen parameter types must match the thirteen arguments decode
     * passes.
     */
    private static Object findPosition(Object[] args) throws Throwable {
        try {
            Map<Integer, Object> map = ReflectionCache.methodCache;
            Object obj = map.get(1013822362);
            if (obj == null) {
                Class owner = (Class) ReflectionCache.loadClass(315 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) (23921 - (android.os.Process.myPid() >> 22)), 11 - (ViewConfiguration.getLongPressTimeout() >> 16));
                byte b2 = (byte) -1;
                byte b3 = (byte) (b2 + 1);
                Object[] name = new Object[1];
                // b3 = b2 + 1 is 0, so decodeMethodName builds a one-byte name.
                decodeMethodName(b2, b3, (byte) (b3 + 1), name);
                obj = owner.getMethod((String) name[0], Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class);
                map.put(1013822362, obj);
            }
            return ((Method) obj).invoke(null, args);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
                throw cause;
            }
            throw th;
        }
    }

    /**
     * Cached under a separate key; its eleven parameter types match decode's eleven arguments,
     * with int wherever decode passes padChar.
     */
    private static Object findIndex(Object[] args) throws Throwable {
        try {
            Map<Integer, Object> map = ReflectionCache.methodCache;
            Object obj = map.get(-388863423);
            if (obj == null) {
                Class owner = (Class) ReflectionCache.loadClass(Color.blue(0) + 430, (char) (TextUtils.getOffsetAfter("", 0) + 2108), 10 + (android.os.Process.getThreadPriority(0) + 20 >> 6));
                byte b3 = (byte) -1;
                byte b4 = (byte) (b3 + 1);
                Object[] name = new Object[1];
                decodeMethodName(b3, b4, b4, name);
                obj = owner.getMethod((String) name[0], Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class, Integer.TYPE, Object.class);
                map.put(-388863423, obj);
            }
            return ((Method) obj).invoke(null, args);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
                throw cause;
            }
            throw th;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(x).
        throw (T) thrown;
    }

    static {
        // initKeys runs first, so keys and offset are set before the counters, table and pad get
        // their starting values.
        initKeys();
        indexA = 0;
        indexB = 1;
        counterA = 0;
        counterB = 1;
        table = new char[]{};
        pad = '\uc969';
    }

    /**
     * Sets keys, which decodeMethodName reads, and offset; called from the static initializer.
     */
    static void initKeys() {
        keys = new byte[0];
        offset = 118;
    }
}
