/*
 * Abstract base that keeps the context, SessionListener2 callback and AccountManager a concrete
 * task needs, and requires subclasses to implement start, which takes a Request and may throw
 * ProtocolException. Subclasses reach the three final fields only through the final getters. Each
 * getter and each Object override also advances the static accessCounter and accessState by a
 * constant reduced mod 128, which keeps both in 0..127, and tests the parity of the sum. equals,
 * hashCode and toString defer to Object, so tasks compare by identity.
 */
package app.session9;

import android.content.Context;

import welvivik.session.AccountManager;

import vl.ProtocolException;

import vs.Request;

public abstract class BaseTask {
    /**
     * Shared by every instance and every method here; it is only ever written as a value mod 128.
     */
    private static int accessCounter;
    private static int accessState = 1;
    private final Context context;
    private final SessionListener2 listener;
    private final AccountManager session;

    protected BaseTask(Context context, SessionListener2 sessionListener2, AccountManager accountManager) {
        this.context = context;
        this.listener = sessionListener2;
        this.session = accountManager;
    }

    public final AccountManager getSession() {
        int state = accessState;
        // (a & b) + (a | b) always equals a + b, so with the initial state of 1 this is 1 + 0x79 =
        // 122, and 122 mod 128 stays 122.
        int next = (state & 0x79) + (state | 0x79);
        accessCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.session;
    }

    public final Context getContext() {
        int state = accessState;
        int next = state + 73;
        accessCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        Context context = this.context;
        state += 124;
        int after = state - 1;
        accessCounter = after % 128;
        int parity = after % 2;
        return context;
    }

    public abstract void start(Request request) throws ProtocolException;

    @Override
    protected final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    public final SessionListener2 getListener() {
        int state = accessState;
        // (a ^ b) + ((a & b) << 1) is another form of a + b, here state + 0x49.
        int next = (state ^ 0x49) + ((state & 0x49) << 1);
        int counter = next % 128;
        accessCounter = counter;
        int parity = next % 2;
        SessionListener2 sessionListener2 = this.listener;
        int after = (counter & 7) + (counter | 7);
        accessState = after % 128;
        if (after % 2 == 0) {
            int trap = 38 / 0;
        }
        return sessionListener2;
    }

    @Override
    public final boolean equals(Object obj) {
        int counter = accessCounter;
        int next = (counter ^ 0x7b) + ((counter & 0x7b) << 1);
        accessState = next % 128;
        int parity = next % 2;
        boolean equals = super.equals(obj);
        int counterAfter = accessCounter;
        int after = ((counterAfter | 0x1d) << 1) - (counterAfter ^ 0x1d);
        accessState = after % 128;
        if (after % 2 != 0) {
            return equals;
        }
        int trap = 72 / 0;
        return equals;
    }

    @Override
    protected final void finalize() {
        try {
            int next = accessCounter + 71;
            accessState = next % 128;
            int even = next % 2 == 0 ? 1 : 0;
            super.finalize();
            if (even != 0) {
                throw null;
            }
            int state = accessState;
            int after = ((state | 3) << 1) - (state ^ 3);
            accessCounter = after % 128;
            int parity = after % 2;
        } catch (Throwable thrown) {
            // Any failure, including one from super.finalize, is rethrown unchecked through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int hashCode() {
        int state = accessState;
        int fallback = 1;
        int next = ((state | 1) << 1) - (state ^ 1);
        accessCounter = next % 128;
        int hashCode;
        if (next % 2 == 0) {
            hashCode = super.hashCode();
        } else {
            hashCode = super.hashCode();
            int trap = 9 / 0;
        }
        int stateAfter = accessState;
        int after = (stateAfter ^ 0x4f) + ((stateAfter & 0x4f) << 1);
        accessCounter = after % 128;
        if ((after % 2 != 0 ? 0 : fallback) != 0) {
            return hashCode;
        }
        int trap = 50 / 0;
        return hashCode;
    }

    @Override
    public final String toString() {
        int next = accessState + 44 - 1;
        accessCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return super.toString();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable escapes unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler treats the branch as ending.
        throw (T) thrown;
    }
}
