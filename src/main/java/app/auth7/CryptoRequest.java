/*
 * Handles the CRYPTO mode, backed by a BiometricKeyHelper. createCipher hands out the helper's key
 * cipher only while the store is ACTIVE, and gives null otherwise or on a key failure. initWith
 * takes the cipher out of a CipherToken, unwraps the key with it, and reports through the Logger2.
 * On success it passes a DECRYPTED CipherToken stamped with the current time. On failure it passes
 * an ErrorInfo code that names the kind of failure.
 */
package app.auth7;

import android.content.Context;
import android.view.ViewConfiguration;

import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import app.support2.FloatHelper;
import callback.ErrorInfo;
import callback.Logger2;
import app.auth6.ActionContext;
import app.auth6.CipherToken;
import app.auth6.SignedPayload;
import biometric.keystore.BiometricKeyHelper;
import keystore.CryptoException;

public final class CryptoRequest extends SecureStore<BiometricKeyHelper> {

    private static boolean initialized;
    private static int stateT = 1;
    private static char[] charTable7;
    private static int seedN;
    private static int stateR = 1;
    private static boolean enabled;
    public static byte[] keyBytes;
    public static int keyOffset2;
    private static int stateS = 0;
    private static int stateQ = 0;

    static {
        initConstants();
        stateS = 0;
        stateT = 1;
        stateQ = 0;
        stateR = 1;
        initTables6();
        ViewConfiguration.getJumpTapTimeout();
        int next = stateR + 121;
        stateQ = next % 128;

        int remaining = next % 2;
        if (remaining == 1) {
            throw null;
        }
    }

    public CryptoRequest() {
        // Each instance gets its own new BiometricKeyHelper, and the mode is fixed to CRYPTO.
        super(AuthMode.CRYPTO, new BiometricKeyHelper());
    }

    /**
     * Returns the key helper's cipher while the state is active, otherwise null.
     */
    public Cipher createCipher() {
        Cipher cipher;
        try {
            // An inactive store returns null at once, without touching the key helper.
            boolean scenario = getMode() == AuthState2.ACTIVE;
            if (!scenario) {
                int next = stateQ + 59;
                stateR = next % 128;
                return null;
            }
            getHelper();
            cipher = BiometricKeyHelper.getKeyCipher();
        } catch (CryptoException e) {
            FloatHelper.isReady();
            // A key failure is turned into null, the same value an inactive store gives, so
            // callers cannot tell the two cases apart.
            return null;
        }
        int next = stateQ + 123;
        stateR = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return cipher;
    }

    /**
     * Unwraps the key with the given cipher and reports the outcome to the callback.
     */
    @Override
    public void initWith(
        Context context, ActionContext data, Logger2 RequestState, CacheWriter settingsStorage, boolean force) {
        // The cast runs before the try, so an ActionContext that is not a CipherToken throws
        // ClassCastException to the caller instead of reaching onError.
        final Cipher cipher = ((CipherToken) data).getCipher();
        ErrorInfo errorInfo;
        try {
            // This local keyBytes hides the static field of the same name and holds the unwrapped
            // key.
            final byte[] keyBytes = getHelper().unwrapKey(cipher);
            // onSuccess is inside the try, so an IllegalArgumentException thrown by the callback
            // is reported as DECRYPT_ERROR.
            RequestState.onSuccess(
                new CipherToken(
                    ActionContext.Settings2.DECRYPTED,
                    new Date(),
                    new SignedPayload(keyBytes), null
                )
            );
            int next = stateR + 87;
            stateQ = next % 128;
            return;
        } catch (CryptoException e) {
            FloatHelper.isReady();
            errorInfo = ErrorInfo.KEY_ERROR;
        } catch (BadPaddingException | IllegalBlockSizeException | IllegalArgumentException e) {
            FloatHelper.isReady();
            errorInfo = ErrorInfo.DECRYPT_ERROR;
        }
        // Only the two catch paths reach this line, because the success path returns inside the
        // try.
        RequestState.onError(errorInfo);
    }

    static void initTables6() {
        charTable7 = new char[]{
                0xfd8c, 0xfc53, 0xfc42, 0xfc57, 0xfc6d, 0xfd8e, 0xfc59, 0xfc5b, 0xfc5c, 0xfc5e,
                0xfd8d, 0xfc43, 0xfc5d, 0xfd8f, 0xfc50, 0xfc5a, 0xfc6f, 0xfc7b, 0xfc6c, 0xfc6e,
                0xfc54, 0xfc78, 0xfc58, 0xfda8, 0xfd9b, 0xfc73, 0xfc40, 0xfc61, 0xfc51
        };
        initialized = true;
        enabled = true;
        seedN = -642712120;
    }

    static void initConstants() {
        keyBytes = new byte[]{9, -87, 124, -45};
        keyOffset2 = 0x90;
    }
}
