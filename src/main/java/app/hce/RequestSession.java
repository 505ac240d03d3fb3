/*
 * Holds the state of an HCE VTS request session: keyed-byte handlers, raw body and payload arrays,
 * a header map, a callback, a config, an optional position code and enabled/closed flags, each
 * behind its own setter and getter. The constructor forwards to SecurePacket with Defaults.HCE_VTS
 * inserted. createSession builds a fresh instance of this class. createLoader yields an AdLoader
 * on the base source, positioned by the stored code when one is set. Every setter and getter also
 * advances the shared static counters flowCounter and flowCursor modulo 128, so whether a call
 * returns depends on the order of all earlier calls across every instance.
 */
package app.hce;

import android.text.TextUtils;

import app.ads.AdLoader;
import app.codec.KeyedBytes;
import app.core.Loader;
import app.emv.HceApplicationType;
import app.engine.Defaults;
import app.session.SessionCallback;
import app.session.SessionConfig;

import java.util.LinkedHashMap;

public final class RequestSession extends SecurePacket {
    /**
     * Assigned once, by initSeed from the static initializer, to a fixed constant.
     */
    private static long seed;
    // Counters advanced on every call; their parity picks paths that deliberately throw.
    private static int flowCounter = 1;
    /**
     * Starts at 0 and is set to 76 (1 + 75) by the static initializer. Both counters stay in
     * 0..127 because each write is reduced modulo 128, and each sum stays far below int overflow.
     */
    private static int flowCursor;
    private KeyedBytes errorHandler;
    /**
     * Optional position for loaders built by newRequest; null leaves each loader at whatever
     * position AdLoader gives it.
     */
    private Integer code;
    private SessionCallback callback;
    private boolean enabled;
    private LinkedHashMap<String, Integer> headers;
    private byte[] payload;
    private KeyedBytes fallback;
    private KeyedBytes readyHandler;
    private KeyedBytes retryHandler;
    private byte[] body;
    private SessionConfig config;
    private KeyedBytes secondary;
    private KeyedBytes cancelHandler;
    private KeyedBytes timeoutHandler;
    private KeyedBytes primary;
    private KeyedBytes successHandler;
    private boolean closed;

    static {
        // Runs once at class load, before any instance method can touch the counters.
        initSeed();
        TextUtils.lastIndexOf("", '0', 0);
        int step = flowCounter + 75;
        flowCursor = step % 128;
        int parity = step % 2;
    }

    /**
     * Passes both ids, the pattern and the path to SecurePacket, with Defaults.HCE_VTS as the
     * second argument. No field of this class is set here, so every handler, array and flag starts
     * null or false.
     */
    public RequestSession(String vtsSessionId, String vtsPasswordId, int pattern, String path) {
        super(vtsSessionId, Defaults.HCE_VTS, vtsPasswordId, pattern, path);
    }

    /**
     * Builds the loader from getSource() of the base class, the given path and false, then applies
     * code when present.
     */
    private AdLoader newRequest(String path) {
        AdLoader loader = new AdLoader(getSource(), path, false);
        // The field is read once so the null check and intValue() see the same value.
        Integer code = this.code;
        if (code != null) {
            int step = flowCursor + 89;
            flowCounter = step % 128;
            int parity = step % 2;
            loader.setPosition(code.intValue());
        }
        // Example: with flowCounter at 1 the sum is 54, which is even, so the loader is returned
        // and flowCursor becomes 54. An odd sum ends the call with a NullPointerException instead.
        int step = flowCounter + 53;
        flowCursor = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return loader;
    }

    static void initSeed() {
        seed = -6395636924555893858L;
    }

    /**
     * enabled is stored before the parity check, so the new value is kept even when the call ends
     * in an exception. Both sums start from the same snapshot of flowCounter, so the second write
     * to flowCursor replaces the first. With flowCounter 1, next is 2 and the call returns
     * normally.
     */
    public final void setEnabled(boolean z) {
        int counter = flowCounter;
        int step = counter + 115;
        flowCursor = step % 128;
        int parity = step % 2;
        enabled = z;
        int next = counter + 1;
        flowCursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public final void setRetryHandler(KeyedBytes by) {
        int counter = flowCounter;
        int step = counter + 47;
        flowCursor = step % 128;
        int parity = step % 2;
        retryHandler = by;
        int next = counter + 105;
        flowCursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * This setter never throws, since both parities are computed and discarded. Passing null
     * removes the position applied by later loaders.
     */
    public final void setCode(Integer di) {
        int step = flowCounter + 107;
        int cursor = flowCursor = step % 128;
        int parity = step % 2;
        code = di;
        int next = cursor + 65;
        flowCounter = next % 128;
        int nextParity = next % 2;
    }

    /**
     * The caller's array is kept by reference, not copied. It is written before either division,
     * so an ArithmeticException still leaves the new body in place.
     */
    public final void setBody(byte[] bArr) {
        int step = flowCounter + 9;
        int cursor = step % 128;
        flowCursor = cursor;
        boolean odd = step % 2 != 0;
        body = bArr;
        if (odd) {
            int trap = 34 / 0;
        }
        cursor += 113;
        flowCounter = cursor % 128;
        if (cursor % 2 == 0) {
            int trap = 9 / 0;
        }
    }

    /**
     * The new instance copies none of this instance's handlers, arrays or flags, but it shares the
     * same static counters.
     */
    @Override
    protected final SecurePacket createSession(String vtsSessionId, String vtsPasswordId, int pattern, String path) {
        RequestSession session = new RequestSession(vtsSessionId, vtsPasswordId, pattern, path);
        int step = flowCursor + 87;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return session;
    }

    public final void setCancelHandler(KeyedBytes cancel_handler) {
        int counter = flowCounter;
        int step = counter + 77;
        flowCursor = step % 128;
        int parity = step % 2;
        cancelHandler = cancel_handler;
        int next = counter + 99;
        flowCursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * There is a single check: the call throws ArithmeticException when flowCounter + 81 is odd,
     * after closed has already been stored.
     */
    public final void setClosed(boolean z) {
        int step = flowCounter + 81;
        flowCursor = step % 128;
        boolean odd = step % 2 != 0;
        closed = z;
        if (odd) {
            int trap = 11 / 0;
        }
    }

    public final void setSecondary(KeyedBytes by) {
        int step = flowCounter + 91;
        flowCursor = step % 128;
        boolean odd = step % 2 != 0;
        secondary = by;
        if (odd) {
            int trap = 79 / 0;
        }
    }

    /**
     * Because 128 is even, cursor has the same parity as step, so the second check fires only when
     * the first would not have been reached. Example: flowCounter 1 gives 116 (even, no throw),
     * then 131 (odd, no throw), leaving flowCounter at 3.
     */
    public final void setCallback(SessionCallback callback2) {
        int step = flowCounter + 115;
        int cursor = step % 128;
        flowCursor = cursor;
        boolean odd = step % 2 != 0;
        callback = callback2;
        if (odd) {
            throw null;
        }
        cursor += 15;
        flowCounter = cursor % 128;
        if (cursor % 2 == 0) {
            throw null;
        }
    }

    public final void setConfig(SessionConfig cc) {
        int counter = flowCounter;
        int step = counter + 117;
        flowCursor = step % 128;
        int parity = step % 2;
        config = cc;
        int next = counter + 117;
        flowCursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * This setter reads flowCursor and writes flowCounter, the reverse of most setters. Example:
     * flowCursor 76 gives 137, which is odd, so no trap and flowCounter becomes 9. Then 9 + 13 =
     * 22 sets flowCursor.
     */
    public final void setSuccessHandler(KeyedBytes success_handler) {
        int step = flowCursor + 61;
        int counter = step % 128;
        flowCounter = counter;
        boolean even = step % 2 == 0;
        successHandler = success_handler;
        if (even) {
            int trap = 52 / 0;
        }
        counter += 13;
        flowCursor = counter % 128;
        int parity = counter % 2;
    }

    public final void setReadyHandler(KeyedBytes callback_handler) {
        int step = flowCounter + 65;
        int cursor = flowCursor = step % 128;
        int parity = step % 2;
        readyHandler = callback_handler;
        int next = cursor + 107;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 24 / 0;
        }
    }

    /**
     * This setter never throws. The array is stored by reference.
     */
    public final void setPayload(byte[] bArr) {
        int counter = flowCounter;
        int step = counter + 27;
        flowCursor = step % 128;
        int parity = step % 2;
        payload = bArr;
        int next = counter + 15;
        flowCursor = next % 128;
        int nextParity = next % 2;
    }

    public final void setPrimary(KeyedBytes by) {
        int step = flowCursor + 119;
        flowCounter = step % 128;
        boolean even = step % 2 == 0;
        primary = by;
        if (even) {
            throw null;
        }
    }

    public final void setTimeoutHandler(KeyedBytes timeout_handler) {
        int step = flowCounter + 73;
        flowCursor = step % 128;
        boolean odd = step % 2 != 0;
        timeoutHandler = timeout_handler;
        if (odd) {
            throw null;
        }
    }

    /**
     * Both sums use the same snapshot plus 35, so the second write to flowCounter repeats the
     * first value.
     */
    public final boolean isEnabled() {
        int cursor = flowCursor;
        int step = cursor + 35;
        flowCounter = step % 128;
        int parity = step % 2;
        boolean z = enabled;
        int next = cursor + 35;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 77 / 0;
        }
        return z;
    }

    /**
     * This getter never throws. It returns the stored array itself, so a caller's changes to it
     * alter the session's body.
     */
    public final byte[] getBody() {
        int counter = flowCounter;
        int step = counter + 15;
        flowCursor = step % 128;
        int parity = step % 2;
        byte[] bArr = body;
        int next = counter + 73;
        flowCursor = next % 128;
        int nextParity = next % 2;
        return bArr;
    }

    public final SessionCallback getCallback() {
        int counter = flowCounter;
        int step = counter + 93;
        flowCursor = step % 128;
        int parity = step % 2;
        SessionCallback callback2 = callback;
        int next = counter + 91;
        flowCursor = next % 128;
        if (next % 2 != 0) {
            int trap = 19 / 0;
        }
        return callback2;
    }

    /**
     * The result is always HceApplicationType.HceVts. The second sum reads flowCursor after it was
     * just updated, so next equals (flowCounter + 121) % 128 + 27.
     */
    @Override
    public final HceApplicationType getMode() {
        int step = flowCounter + 121;
        flowCursor = step % 128;
        int parity = step % 2;
        HceApplicationType mode = HceApplicationType.HceVts;
        int next = flowCursor + 27;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return mode;
    }

    /**
     * Both branches read the same field and return the stored map itself, not a copy. The odd
     * branch reaches the division and never returns.
     */
    public final LinkedHashMap<String, Integer> getHeaders() {
        int step = flowCounter + 65;
        flowCursor = step % 128;
        LinkedHashMap<String, Integer> hashMap;
        if (step % 2 == 0) {
            hashMap = headers;
        } else {
            hashMap = headers;
            int trap = 8 / 0;
        }
        return hashMap;
    }

    /**
     * The field is read on both branches, but only the odd branch returns it. Because cursor is a
     * snapshot, the final write uses the old flowCursor plus 5, not step.
     */
    public final Integer getCode() {
        int cursor = flowCursor;
        int step = cursor + 81;
        flowCounter = step % 128;
        Integer d;
        if (step % 2 == 0) {
            d = code;
            int trap = 37 / 0;
        } else {
            d = code;
        }
        cursor += 5;
        flowCounter = cursor % 128;
        int parity = cursor % 2;
        return d;
    }

    /**
     * The second counter update reads flowCounter as newRequest left it, so the result depends on
     * that call's own update.
     */
    @Override
    public final Loader createLoader(String path) {
        int step = flowCounter + 7;
        flowCursor = step % 128;
        int parity = step % 2;
        AdLoader loader = newRequest(path);
        int next = flowCounter + 107;
        flowCursor = next % 128;
        int nextParity = next % 2;
        return loader;
    }

    public final KeyedBytes getFallback() {
        int step = flowCursor + 57;
        int counter = flowCounter = step % 128;
        int parity = step % 2;
        KeyedBytes by5 = fallback;
        int next = counter + 31;
        flowCursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return by5;
    }

    /**
     * The parity check comes before the read, so on an odd step the field is never read. The
     * second check uses the original snapshot plus 91, not the new flowCursor.
     */
    public final KeyedBytes getCancelHandler() {
        int counter = flowCounter;
        int step = counter + 29;
        flowCursor = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        KeyedBytes by = cancelHandler;
        counter += 91;
        flowCursor = counter % 128;
        if (counter % 2 != 0) {
            int trap = 68 / 0;
        }
        return by;
    }

    public final boolean isClosed() {
        int step = flowCursor + 63;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return closed;
    }

    /**
     * This getter never throws. Both parity values are discarded.
     */
    public final KeyedBytes getRetryHandler() {
        int step = flowCursor + 43;
        int counter = flowCounter = step % 128;
        int parity = step % 2;
        KeyedBytes bytes = retryHandler;
        int next = counter + 21;
        flowCursor = next % 128;
        int nextParity = next % 2;
        return bytes;
    }

    /**
     * This getter never throws. errorHandler changes only through setErrorHandler.
     */
    public final KeyedBytes getErrorHandler() {
        int cursor = flowCursor;
        int step = cursor + 77;
        flowCounter = step % 128;
        int parity = step % 2;
        KeyedBytes by4 = errorHandler;
        int next = cursor + 41;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return by4;
    }

    public final KeyedBytes getSecondary() {
        int step = flowCursor + 65;
        int counter = flowCounter = step % 128;
        int parity = step % 2;
        KeyedBytes bytes = secondary;
        int next = counter + 69;
        flowCursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return bytes;
    }

    public final byte[] getPayload() {
        int step = flowCounter + 9;
        int cursor = step % 128;
        flowCursor = cursor;
        if (step % 2 != 0) {
            throw null;
        }
        byte[] bArr = payload;
        cursor += 43;
        flowCounter = cursor % 128;
        if (cursor % 2 == 0) {
            int trap = 35 / 0;
        }
        return bArr;
    }

    public final SessionConfig getConfig() {
        int cursor = flowCursor;
        int step = cursor + 29;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        SessionConfig cc = config;
        cursor += 103;
        flowCounter = cursor % 128;
        int parity = cursor % 2;
        return cc;
    }

    /**
     * The field is returned only when flowCounter + 49 is even, which means flowCounter is odd.
     */
    public final KeyedBytes getTimeoutHandler() {
        int step = flowCounter + 49;
        flowCursor = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return timeoutHandler;
    }

    public final KeyedBytes getReadyHandler() {
        int cursor = flowCursor;
        int step = cursor + 57;
        flowCounter = step % 128;
        int parity = step % 2;
        KeyedBytes bytes = readyHandler;
        int next = cursor + 83;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return bytes;
    }

    public final KeyedBytes getPrimary() {
        int step = flowCursor + 5;
        int counter = flowCounter = step % 128;
        int parity = step % 2;
        KeyedBytes bytes = primary;
        int next = counter + 29;
        flowCursor = next % 128;
        int nextParity = next % 2;
        return bytes;
    }

    /**
     * This setter never throws. The second sum builds on the cursor value just written, not on
     * flowCounter.
     */
    public final void setFallback(KeyedBytes by) {
        int step = flowCounter + 73;
        int cursor = flowCursor = step % 128;
        int parity = step % 2;
        fallback = by;
        int next = cursor + 61;
        flowCounter = next % 128;
        int nextParity = next % 2;
    }

    public final KeyedBytes getSuccessHandler() {
        int step = flowCursor + 45;
        int counter = step % 128;
        flowCounter = counter;
        if (step % 2 == 0) {
            throw null;
        }
        KeyedBytes bytes = successHandler;
        counter += 125;
        flowCursor = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return bytes;
    }

    /**
     * The handler is stored before the check. The call returns normally only when flowCursor + 1
     * is odd after the update.
     */
    public final void setErrorHandler(KeyedBytes error_handler) {
        int step = flowCounter + 113;
        int cursor = flowCursor = step % 128;
        int parity = step % 2;
        errorHandler = error_handler;
        int next = cursor + 1;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Both checks depend on flowCursor's parity: an even flowCursor passes both and returns, and
     * an odd one reaches a division. Example: flowCursor 76 gives 201 (odd, stored, no trap), then
     * 81 (odd, return). The later write leaves flowCounter at 81 instead of 73.
     */
    public final void setHeaders(LinkedHashMap<String, Integer> headers2) {
        int cursor = flowCursor;
        int step = cursor + 125;
        flowCounter = step % 128;
        boolean even = step % 2 == 0;
        headers = headers2;
        if (even) {
            int trap = 11 / 0;
        }
        cursor += 5;
        flowCounter = cursor % 128;
        if (cursor % 2 != 0) {
            return;
        }
        int trap = 30 / 0;
    }
}
