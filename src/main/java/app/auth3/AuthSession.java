/*
 * Holds five values for one authorization (token, cipher mode, refresh token, client id, redirect
 * URI), set once by the package-private constructor and read back through getters. Every accessor
 * also rewrites the static flagCounter and stateCounter, which all instances share without
 * synchronization, by adding a constant to one of them and storing the sum modulo 128 in the
 * other. getSettings reads the activation channel through the cipher mode, copy builds a new
 * session from the same five references, and get2 meets ValueProvider by wrapping this session in
 * a new EmvActivationMethod.
 */
package app.auth3;

import app.card.ActivationChannel;
import app.card.EmvActivationMethod;

import app.support2.ValueProvider;

public final class AuthSession implements ValueProvider {
    private final String token;
    private static int flagCounter = 0;
    private final CipherMode cipherMode;
    private final String refreshToken;
    private final String clientId;
    private final String redirectUri;
    private static int stateCounter = 1;

    public final String getToken() {
        int i = flagCounter;
        // (i ^ 49) + ((i & 49) << 1) equals i + 49, so a flagCounter of 0 sets stateCounter to 49;
        // the later (i | 121) form likewise adds 121, giving 121 from 0.
        int i3 = (i ^ 49) + ((i & 49) << 1);
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
        }
        String str = this.token;
        int i4 = ((i | 121) << 1) - (i ^ 121);
        stateCounter = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return str;
    }

    public final ActivationChannel getSettings() {
        int i = stateCounter;
        int i3 = ((i | 47) << 1) - (i ^ 47);
        flagCounter = i3 % 128;
        ActivationChannel channel;
        if (i3 % 2 == 0) {
            // The channel comes from the cipher mode, so a null cipherMode passed to the
            // constructor makes this throw NullPointerException.
            channel = this.cipherMode.getActivationChannel();
        } else {
            channel = this.cipherMode.getActivationChannel();
            int i4 = 70 / 0;
        }
        return channel;
    }

    public final AuthSession copy() {
        // The copy receives the same five references, not fresh instances of them.
        AuthSession authSession = new AuthSession(this.token, this.cipherMode, this.refreshToken, this.clientId, this.redirectUri);
        int i = flagCounter;
        int i3 = (i & 101) + (i | 101);
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
        }
        return authSession;
    }

    public final String getClientId() {
        int i = flagCounter;
        int i3 = i + 44 - 1;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        String str = this.clientId;
        int i5 = i + 90 - 1;
        stateCounter = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 82 / 0;
        }
        return str;
    }

    public final String getRedirectUri() {
        int i = stateCounter;
        int i3 = i + 12 - 1;
        flagCounter = i3 % 128;
        if (i3 % 2 != 0) {
        }
        String str = this.redirectUri;
        int i4 = ((i | 109) << 1) - (i ^ 109);
        flagCounter = i4 % 128;
        if (i4 % 2 != 0) {
        }
        return str;
    }

    @Override
    public Object get2() {
        int i = flagCounter;
        int i3 = (i & 27) + (i | 27);
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
        }
        // The returned object is constructed with this session as its argument.
        EmvActivationMethod method = newActivationMethod();
        int i4 = stateCounter;
        int i5 = (i4 & 37) + (i4 | 37);
        flagCounter = i5 % 128;
        if (i5 % 2 != 0) {
        }
        return method;
    }

    public final String getRefreshToken() {
        int i = flagCounter + 91;
        int i1 = stateCounter = i % 128;
        if (i % 2 != 0) {
        }
        String str = this.refreshToken;
        int i3 = i1 + 8 - 1;
        flagCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return str;
        }
        int i4 = 54 / 0;
        return str;
    }

    private EmvActivationMethod newActivationMethod() {
        EmvActivationMethod method = new EmvActivationMethod(this);
        int i3 = stateCounter + 35;
        flagCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return method;
    }

    AuthSession(String token, CipherMode cipherMode, String refreshToken, String clientId, String redirectUri) {
        this.token = token;
        this.cipherMode = cipherMode;
        this.refreshToken = refreshToken;
        this.clientId = clientId;
        this.redirectUri = redirectUri;
    }
}
