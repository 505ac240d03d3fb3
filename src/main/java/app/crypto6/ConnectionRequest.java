package app.crypto6;

import android.content.Context;

import app.account.Account;
import app.account.EntryGroup;
import app.connection.RequestChannel;
import app.crypto3.EmvTransaction;
import app.engine.Callback;
import app.hce.RequestSession;
import app.loader.SessionEntries;
import app.net2.ByteCodeTable;
import welvivik.session.AccountManager;
import app.session4.AuthManager;
import app.support2.DeviceInfo;
import app.tasks.TaskListener;

/**
 * EMV transaction request that holds the header, body, token, nonce, signature and flag data.
 * Every accessor also advances the shared parity counters.
 */
public final class ConnectionRequest extends EmvTransaction<RequestSession> {
    // counter and state drive parity checks that fail on unexpected values
    private static int counter;
    private static int state = 1;

    private FlagBytes callback;
    private byte[] headerBytes;
    private byte[] bodyBytes;
    private byte[] signature;
    private byte[] nonce;
    private byte[] token;
    private byte[] payload;
    private byte flags;
    private NibbleBuffer handler;
    private boolean active;
    private PacketSender.Callback observer;
    private SessionEntries channel;

    public ConnectionRequest(Context context, RequestChannel channel,
                             TaskListener listener, AuthManager authManager,
                             AccountManager accountManager, ByteCodeTable byteCodeTable,
                             Callback callback, Account account, EntryGroup group,
                             RequestSession session) {
        super(context, channel, listener, authManager, accountManager,
                byteCodeTable, callback, account, group, session);
    }

    public final FlagBytes getCallback() {
        int current = state;
        // This equals state + 0x17. It throws when state is even, for example the initial value of
        // 1 gives 24 and passes.
        int next = (current & 0x17) + (current | 0x17);
        int reduced = next % 128;
        counter = reduced;
        if (next % 2 != 0) {
            throw null;
        }
        FlagBytes result = callback;
        next = (reduced ^ 0x59) + ((reduced & 0x59) << 1);
        state = next % 128;
        return result;
    }

    public final void setHandler(NibbleBuffer handler) {
        int current = counter;
        int next = ((current | 0x23) << 1) - (current ^ 0x23);
        state = next % 128;
        // Parity is computed before the field is set, so the handler is stored even when the
        // division by zero then throws ArithmeticException.
        boolean even = next % 2 == 0;
        this.handler = handler;
        if (even) {
            int fault = 27 / 0;
        }
    }

    public final void setActive(boolean active) {
        int current = counter;
        int next = current + 43;
        state = next % 128;
        this.active = active;
        next = current + 97;
        state = next % 128;
    }

    public final void setNonce(byte[] nonce) {
        int current = counter;
        int next = (current & 0x5f) + (current | 0x5f);
        state = next % 128;
        boolean even = next % 2 == 0;
        // The field is assigned before the parity check, so a throw still leaves the new nonce
        // stored.
        this.nonce = nonce;
        if (even) {
            throw null;
        }
    }

    public final void setBodyBytes(byte[] bodyBytes) {
        int next = counter + 89;
        state = next % 128;
        boolean even = next % 2 == 0;
        this.bodyBytes = bodyBytes;
        if (even) {
            throw null;
        }
    }

    public final byte[] getPayload() {
        int next = state + 60 - 1;
        int reduced = next % 128;
        counter = reduced;
        byte[] p;
        // When state + 59 is odd, that is for even state, the payload is read and then the
        // division by zero throws.
        if (next % 2 != 0) {
            p = payload;
            int fault = 20 / 0;
        } else {
            p = payload;
        }
        next = reduced + 88 - 1;
        state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return p;
    }

    public final void setFlags(byte flags) {
        int next = state + 56 - 1;
        counter = next % 128;
        this.flags = flags;
        next = counter + 106 - 1;
        state = next % 128;
    }

    public final void setCallback(FlagBytes callback) {
        int current = state;
        int next = (current & 0x7d) + (current | 0x7d);
        counter = next % 128;
        boolean odd = next % 2 != 0;
        // The callback is stored even if the following check throws, which happens for even state.
        this.callback = callback;
        if (odd) {
            throw null;
        }
    }

    public final void setHeaderBytes(byte[] headerBytes) {
        int current = counter;
        int next = (current & 0x4f) + (current | 0x4f);
        state = next % 128;
        boolean even = next % 2 == 0;
        this.headerBytes = headerBytes;
        if (even) {
            throw null;
        }
    }

    public final byte[] getToken() {
        int current = counter;
        int next = (current & 0x61) + (current | 0x61);
        state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return token;
    }

    public final byte getFlags() {
        int current = state;
        int next = (current ^ 0xf) + ((current & 0xf) << 1);
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return flags;
    }

    public final void setChannel(SessionEntries channel) {
        int next = state + 41;
        int reduced = next % 128;
        counter = reduced;
        this.channel = channel;
        next = (reduced ^ 0x57) + ((reduced & 0x57) << 1);
        state = next % 128;
    }

    public final void setObserver(PacketSender.Callback observer) {
        int current = state;
        int next = (current & 0x65) + (current | 0x65);
        counter = next % 128;
        boolean odd = next % 2 != 0;
        this.observer = observer;
        if (odd) {
            int fault = 86 / 0;
        }
        next = (current & 0x59) + (current | 0x59);
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public final void setPayload(byte[] payload) {
        int current = counter;
        int next = (current ^ 0x19) + ((current & 0x19) << 1);
        state = next % 128;
        this.payload = payload;
        next = current + 25;
        state = next % 128;
    }

    public final void setToken(byte[] token) {
        int current = counter;
        int next = (current ^ 0x25) + ((current & 0x25) << 1);
        state = next % 128;
        // On a throw the field is already set, but state keeps the value from the first update.
        boolean even = next % 2 == 0;
        this.token = token;
        if (even) {
            throw null;
        }
        next = current + 122 - 1;
        state = next % 128;
    }

    public final byte[] getNonce() {
        int current = counter;
        int next = current + 10 - 1;
        state = next % 128;
        byte[] n = nonce;
        next = current + 33;
        state = next % 128;
        // Returns only when counter + 33 is odd. Otherwise the division by zero throws
        // ArithmeticException.
        if (next % 2 != 0) {
            return n;
        }
        int fault = 42 / 0;
        return n;
    }

    public final byte[] getHeaderBytes() {
        int current = counter;
        int next = (current & 0x3b) + (current | 0x3b);
        int reduced = next % 128;
        state = reduced;
        if (next % 2 == 0) {
            throw null;
        }
        byte[] hb = headerBytes;
        next = (reduced & 0x5d) + (reduced | 0x5d);
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return hb;
    }

    public final PacketSender.Callback getObserver() {
        int current = counter;
        int next = ((current | 0x27) << 1) - (current ^ 0x27);
        state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return observer;
    }

    public final NibbleBuffer getHandler() {
        int current = state;
        int next = (current ^ 0x45) + ((current & 0x45) << 1);
        counter = next % 128;
        NibbleBuffer h = handler;
        next = counter + 121;
        state = next % 128;
        return h;
    }

    public final byte[] getBodyBytes() {
        int current = counter;
        int next = ((current | 0x13) << 1) - (current ^ 0x13);
        state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return bodyBytes;
    }

    public final void setSignature(byte[] signature) {
        int current = counter;
        int next = (current & 0x19) + (current | 0x19);
        state = next % 128;
        this.signature = signature;
        next = (current ^ 0x25) + ((current & 0x25) << 1);
        state = next % 128;
        if (next % 2 == 0) {
            int fault = 26 / 0;
        }
    }

    public final byte[] getSignature() {
        int next = state + 63;
        int reduced = next % 128;
        counter = reduced;
        if (next % 2 != 0) {
            throw null;
        }
        byte[] sig = signature;
        next = (reduced ^ 0x77) + ((reduced & 0x77) << 1);
        state = next % 128;
        return sig;
    }

    /**
     * Builds a status byte: 0 for a zero service status, otherwise 25 or 64 by parity. Bit 8 is
     * added when the environment check fails, and device support then rewrites the value.
     */
    public final byte buildFlags() {
        int current = counter;
        int next = (current ^ 0x25) + ((current & 0x25) << 1);
        state = next % 128;

        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        Context ctx = this.getContext();
        int flags;

        // check 1: service status
        if (DeviceInfo.getServiceStatus() != 0) {
            int value = counter;
            // This equals counter + 0x3d. An odd counter gives an even sum and therefore 25, and
            // an even counter gives 64.
            int step = ((value | 0x3d) << 1) - (value ^ 0x3d);
            state = step % 128;
            if (step % 2 == 0) {
                flags = 25;
            } else {
                flags = 64;
            }
        } else {
            flags = 0;
        }

        // check 2: environment
        if (!DeviceInfo.checkEnvironment(ctx)) {
            // The environment bit is added after the service value, so 25 | 8 = 25 while 64 | 8 =
            // 72.
            flags |= 8;
            int step = state + 53;
            counter = step % 128;
        }

        // check 3: hardware support
        if (deviceInfo.isDeviceSupported(ctx)) {
            int value = state;
            int step = value + 97;
            counter = step % 128;
            // On an odd sum the value keeps only bit 2. Otherwise it is flags ^ 4 | flags & 4,
            // which sets bit 4. For example 72 becomes 0 or 76.
            flags = step % 2 != 0 ? flags & 2 : flags ^ 4 | flags & 4;
            step = (value & 3) + (value | 3);
            counter = step % 128;
        }

        // Narrowing to a byte keeps only the low 8 bits, and every value built here fits in that
        // range.
        byte result = (byte) flags;
        next = state + 82 - 1;
        counter = next % 128;
        if (next % 2 != 0) {
            int fault = 84 / 0;
        }
        return result;
    }

    public final SessionEntries getChannel() {
        int next = state + 36 - 1;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return channel;
    }

    public final boolean isActive() {
        int current = counter;
        int next = ((current | 0x65) << 1) - (current ^ 0x65);
        state = next % 128;
        boolean result = active;
        next = state + 7;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }
}
