/*
 * Starts and drops session work for one AccountManager. connect checks isAuthenticated: if true it
 * builds a SessionHandler around an adapter that forwards task callbacks to the current
 * SessionListener, stores it as the active task and starts it with the request; if false it throws
 * a ProtocolException with ErrorCode.WrongState whose two message strings come from decrypt.
 * disconnect clears the listener, and because the adapter reads the listener at call time, later
 * callbacks are then dropped. The static initializer fills the key chars and byte table that
 * decrypt and decodeName read, and the static counters are kept mod 128.
 */
package app.session9;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

import app.support2.FloatHelper;
import app.crypto7.IntHolder;

import welvivik.session.AccountManager;

import app.auth7.AuthMode;

import cr.ReflectionCache;

import vl.ErrorCode;
import vl.ProtocolException;

import vs.Request;

import app.transfer.Navigator;

public final class ConnectionManager {
    /**
     * Key halves mixed into each decrypt round; they are set only by initKeys.
     */
    private static char key2;
    private static char key3;
    private static char key0;
    private static char key1;
    public static byte[] encodedBytes = null;
    public static int encodedBase = 0;
    private static int decryptCounter;
    private static int decryptState;
    private static int callCounter;
    private static int callState;
    private BaseTask task;
    private final Context context;
    private final AccountManager session;
    /**
     * Package-private and non-final: disconnect sets it to null and the adapter built in connect
     * re-reads it on each callback.
     */
    SessionListener listener;

    static {
        // Runs before any static method can be called, so the byte table and keys are in place
        // before decrypt or decodeName run.
        initBytes();
        decryptCounter = 0;
        decryptState = 1;
        callCounter = 0;
        callState = 1;
        initKeys();
        SystemClock.currentThreadTimeMillis();
        int next = callState + 21;
        callCounter = next % 128;
        int parity = next % 2;
    }

    public ConnectionManager(Context context, SessionListener sessionListener, AccountManager accountManager) {
        this.context = context;
        this.listener = sessionListener;
        this.session = accountManager;
    }

    static void initKeys() {
        key3 = '\ua220';
        key0 = '\u81f5';
        key1 = '\u2a27';
        key2 = '\uead5';
    }

    static void initBytes() {
        encodedBytes = new byte[]{};
        encodedBase = 181;
    }

    // Decodes an obfuscated string; the cipher rounds run through reflectively resolved helpers.
    private static void decrypt(String input, int length, Object[] out) {
        try {
            int counter = decryptCounter;
            int first = counter + 79;
            decryptState = first % 128;
            if (first % 2 == 0) {
                throw null;
            }
            Object source;
            // A null input stays null, so the cast below yields null and reading its length
            // throws, which sneakyThrow passes on.
            if (input != null) {
                counter += 59;
                decryptState = counter % 128;
                int parity = counter % 2;
                source = input.toCharArray();
            } else {
                source = input;
            }
            char[] chars = (char[]) source;
            IntHolder holder = new IntHolder();
            // Output buffer is as long as the input; the final String keeps only its first length
            // chars, so length must not exceed the input length.
            char[] result = new char[chars.length];
            holder.index = 0;
            char[] pair = new char[2];
            // Works on the input two chars at a time and leaves only when holder.index reaches the
            // input length; with an odd-length input the second char of the last pair is read past
            // the end.
            while (true) {
                int position = holder.index;
                if (position >= chars.length) {
                    out[0] = new String(result, 0, length);
                    return;
                }
                int step = decryptCounter + 57;
                decryptState = step % 128;
                int branch = step % 2 == 0 ? 0 : 1;
                // Round constant, reset for every pair; each of the 16 rounds subtracts 40503, so
                // after the last round it has gone from 58224 to 58224 - 16 × 40503 = -589824.
                int sum = 58224;
                if (branch != 0) {
                    pair[0] = chars[position];
                    position++;
                    pair[1] = chars[position];
                } else {
                    pair[1] = chars[position];
                    pair[0] = chars[position / 0];
                }
                // Each round replaces both halves: first pair[1] is recomputed from pair[0], then
                // pair[0] from the new pair[1], each through the same reflective four-int helper.
                for (int round = 0; round < 16; round++) {
                    int roundStep = decryptCounter + 55;
                    decryptState = roundStep % 128;
                    int roundParity = roundStep % 2;
                    char high = pair[1];
                    char low = pair[0];
                    // By Java precedence this is (low + sum) ^ ((low << 4) + k), where k is key0
                    // XORed with a long mask and cut back to 16 bits by the char cast.
                    int mixed = low + sum ^ (low << 4) + (char) (int) (key0 ^ 0x762d22e93c0fbdacL);
                    int shifted = low >>> 5;
                    char keyPart = key1;
                    Map<Integer, Object> cache;
                    char charValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyPart;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) high;
                        cache = ReflectionCache.cache;
                        // Reflective helpers are cached in ReflectionCache.cache under fixed int
                        // keys, so the class load and method-name decoding happen only on the
                        // first lookup and later calls reuse the stored Method.
                        Object method = cache.get(60390832);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration() >> 16) + 243,
                                    (char) (45686 - TextUtils.getOffsetAfter("", 0)), TextUtils.indexOf("", "", 0) + 10);
                            byte lengthSeed = (byte) 0;
                            byte offsetSeed = (byte) lengthSeed;
                            Object[] nameOut = new Object[1];
                            decodeName(lengthSeed, offsetSeed, (byte) (offsetSeed + 1), nameOut);
                            String name = (String) nameOut[0];
                            Class[] paramTypes = new Class[4];
                            Class<Integer> intType = int.class;
                            paramTypes[0] = intType;
                            paramTypes[1] = intType;
                            paramTypes[2] = intType;
                            paramTypes[3] = intType;
                            method = helperClass.getMethod(name, paramTypes);
                            cache.put(60390832, method);
                        }
                        // The helper is static, hence the null receiver; its boxed Character
                        // result becomes the new half.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[1] = charValue;
                    char other = pair[0];
                    // Mirrors the first half-round with the new pair[1] as input and key2 in place
                    // of key0; precedence makes it ((v << 4) + k) ^ (v + sum).
                    int mixedSecond = (charValue << 4) + (char) (int) (key2 ^ 0x762d22e93c0fbdacL) ^ charValue + sum;
                    int shiftedSecond = charValue >>> 5;
                    char keyPartSecond = key3;
                    char charValueSecond;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyPartSecond;
                        args[2] = shiftedSecond;
                        args[1] = mixedSecond;
                        args[0] = (int) other;
                        // Same cache key as the first half-round, so this lookup finds the Method
                        // stored there.
                        Object method = cache.get(60390832);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass(243 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                    (char) (45685 - TextUtils.lastIndexOf("", '0')),
                                    10 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte lengthSeed = (byte) 0;
                            byte offsetSeed = (byte) lengthSeed;
                            Object[] nameOut = new Object[1];
                            decodeName(lengthSeed, offsetSeed, (byte) (offsetSeed + 1), nameOut);
                            String name = (String) nameOut[0];
                            Class[] paramTypes = new Class[4];
                            Class<Integer> intType = int.class;
                            paramTypes[0] = intType;
                            paramTypes[1] = intType;
                            paramTypes[2] = intType;
                            paramTypes[3] = intType;
                            method = helperClass.getMethod(name, paramTypes);
                            cache.put(60390832, method);
                        }
                        charValueSecond = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = charValueSecond;
                    sum -= 40503;
                }
                // The finished pair is written back at the same index it was read from.
                int target = holder.index;
                result[target] = pair[0];
                result[target + 1] = pair[1];
                try {
                    Object[] args = new Object[2];
                    // holder is passed as both arguments; nothing else in the loop changes
                    // holder.index, so this call is what moves the read position on to the next
                    // pair.
                    args[1] = holder;
                    args[0] = holder;
                    Map<Integer, Object> cache = ReflectionCache.cache;
                    Object method = cache.get(-1173172528);
                    if (method == null) {
                        int classSeed = 53 - (ViewConfiguration.getEdgeSlop() >> 16);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                        Class helperClass = (Class) ReflectionCache.loadClass(classSeed,
                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 36676),
                                12 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1));
                        byte lengthSeed = (byte) 0;
                        byte offsetSeed = (byte) lengthSeed;
                        Object[] nameOut = new Object[1];
                        decodeName(lengthSeed, offsetSeed, (byte) offsetSeed, nameOut);
                        method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        cache.put(-1173172528, method);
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
        } catch (Throwable thrown) {
            // Any failure, including a helper exception unwrapped above, leaves decrypt unchecked.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a short method name from the encoded byte table.
    private static void decodeName(byte lengthSeed, int offsetSeed, int valueSeed, Object[] out) {
        // The name length is 1 - 4 × lengthSeed, so the seed 0 passed by decrypt gives a one-byte
        // name.
        int length = 1 - lengthSeed * 4;
        // First byte value; each later byte subtracts the next table byte, read from offset 2 ×
        // offsetSeed + 4 onward.
        int value = 71 - valueSeed;
        byte[] bytes = ConnectionManager.encodedBytes;
        int offset = offsetSeed * 2 + 4;
        byte[] buffer = new byte[length];
        int last = length - 1;
        int index;
        if (bytes == null) {
            index = 0;
            value = offset++ + -value;
        } else {
            index = 0;
        }
        while (true) {
            buffer[index] = (byte) value;
            // Stops right after writing the last byte, so a one-byte name never reads the table.
            if (index == last) {
                // The String(byte[], int) constructor puts 0 in each char's high byte, so every
                // byte maps to one char in 0..255.
                out[0] = new String(buffer, 0);
                return;
            }
            index++;
            int delta = -bytes[offset];
            offset++;
            value += delta;
        }
    }

    /**
     * flag is captured by the adapter and handed back on every callback; authMode goes only to
     * SessionHandler.
     */
    public final void connect(final AuthMode authMode, final boolean flag, Request request) {
        try {
            int next = callCounter + 77;
            callState = next % 128;
            if (next % 2 == 0) {
                this.session.isAuthenticated();
                throw null;
            }
            // Only an authenticated session gets a task; otherwise nothing is stored and the call
            // throws.
            if (this.session.isAuthenticated()) {
                // Anonymous adapter turns SessionListener2 callbacks into SessionListener calls,
                // so the task never holds the manager's listener directly.
                this.task = new SessionHandler(this.context, new SessionListener2() {
                    private static int callbackCounter;
                    private static int callbackState = 1;

                    @Override
                    public final void onClose() {
                        int step = callbackCounter + 65;
                        callbackState = step % 128;
                        int parity = step % 2;
                        FloatHelper.check();
                        // Read on each callback rather than captured, so after disconnect current
                        // is null and the notification is skipped.
                        SessionListener current = ConnectionManager.this.listener;
                        if (current != null) {
                            int innerStep = callbackCounter + 27;
                            callbackState = innerStep % 128;
                            if (innerStep % 2 == 0) {
                                current.onStateChanged(flag);
                                int trap = 77 / 0;
                            } else {
                                current.onStateChanged(flag);
                            }
                        }
                    }

                    @Override
                    public final void onData(Navigator navigator) {
                        int step = callbackState + 83;
                        callbackCounter = step % 128;
                        int parity = step % 2;
                        FloatHelper.check();
                        SessionListener current = ConnectionManager.this.listener;
                        if (current != null) {
                            // Passes the task's Navigator on together with the flag given to
                            // connect.
                            current.onResult(navigator, flag);
                            int innerStep = callbackState + 29;
                            callbackCounter = innerStep % 128;
                            int innerParity = innerStep % 2;
                        }
                    }
                }, this.session, flag, authMode);
                // The task is stored before start runs, so the field stays set even if start
                // throws ProtocolException.
                this.task.start(request);
                int after = callCounter + 119;
                callState = after % 128;
                if (after % 2 == 0) {
                    int trap = 5 / 0;
                }
                return;
            } else {
                // Unauthenticated path: the exception carries a wrong-state code and two messages,
                // both built by decrypt before it is thrown.
                ErrorCode code = ErrorCode.WrongState;
                int firstLength = 5 - TextUtils.indexOf("", '0', 0);
                Object[] firstOut = new Object[1];
                decrypt("", firstLength, firstOut);
                String message = ((String) firstOut[0]).intern();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int secondLength = 43 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                Object[] secondOut = new Object[1];
                decrypt("", secondLength, secondOut);
                throw new ProtocolException(code, message, ((String) secondOut[0]).intern());
            }
        } catch (Throwable thrown) {
            // A ProtocolException from start or from the branch above reaches the caller
            // undeclared.
            throw sneakyThrow(thrown);
        }
    }

    public final void disconnect() {
        int next = callCounter + 37;
        callState = next % 128;
        int parity = next % 2;
        FloatHelper.check();
        if (parity == 0) {
            throw null;
        }
        // The task is only checked here, not stopped or cleared; cutting the listener link below
        // is the whole effect on the session.
        if (this.task != null) {
            int step = callState + 89;
            callCounter = step % 128;
            if (step % 2 != 0) {
                int trap = 69 / 0;
            }
        }
        // After this, callbacks from a still-running task find a null listener and forward
        // nothing.
        this.listener = null;
        int after = callState + 11;
        callCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
